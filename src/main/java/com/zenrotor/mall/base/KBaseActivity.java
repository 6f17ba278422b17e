package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.example.baiqiujie.baiqiujie.R;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;

/**
 * Base screen: sets the layout from setLayoutId, binds the views, then calls initPresenter,
 * initView and initData in that order. It is kept in ActivityStackManager while it exists.
 */
public abstract class KBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IKBaseView {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStackManager.getAppInstance().addActivity(this);
        beforeSetContentView();
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = initPresenter();
        initView();
        initData();
    }

    /**
     * Runs before the content view is set, e.g. for status bar settings.
     */
    protected void beforeSetContentView() {

    }

    protected abstract int setLayoutId();

    public abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Sets the title of the layout's tool_bar / tv_title; with showBack the navigation icon
     * closes the screen.
     */
    protected void initToolBar(boolean showBack, String title) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        TextView tvTitle = findViewById(R.id.tv_title);
        toolbar.setTitle("");
        tvTitle.setText(title);
        if (showBack) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void showLoadingDialog(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setLoadingText(text);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lets the first click through and drops repeats within one second.
     */
    protected <T> ObservableTransformer<T, T> reClick2() {
        return upstream -> upstream.throttleFirst(1, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStackManager.getAppInstance().removeActivity(this);
        super.onDestroy();
    }
}
