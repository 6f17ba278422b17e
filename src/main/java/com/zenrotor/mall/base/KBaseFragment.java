/*
 * Three lifecycle callbacks each run onVisible under their own checks and share one firstVisible
 * flag; views are bound and the presenter is made in onCreateView, and both are released when the
 * view is destroyed.
 */
package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base page: inflates setLayoutId, binds the views, then calls initPresenter, initView and
 * initData. Each time the page becomes visible (resumed, not hidden, visible in a pager)
 * visibleToUser runs, and the first time firstLoad runs before it.
 */
public abstract class KBaseFragment<P extends BasePresenter> extends Fragment implements IKBaseView {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Never reset, so a view rebuilt after onDestroyView does not run firstLoad again.
     */
    private boolean firstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Made before initView and initData so that both can use it.
        presenter = initPresenter();
        initView();
        initData();
        return view;
    }

    protected abstract int setLayoutId();

    public abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected void firstLoad() {

    }

    protected void visibleToUser() {

    }

    private void onVisible() {
        if (firstVisible) {
            firstVisible = false;
            firstLoad();
        }
        visibleToUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager page resumed while offscreen has its hint set to false and is skipped here; it
        // is reached later through setUserVisibleHint.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks the hidden state and whether the page is resumed, but not the pager hint.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the page is resumed; that case is left to onResume.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        // detachView may run twice for one presenter, here and in onDestroyView, so
        // implementations must allow a repeated call.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
