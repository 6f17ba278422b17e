/*
 * Shows a centered popup whose title and body text come from the DeclareEnum passed to the
 * constructor. onCreate binds the two TextViews through ButterKnife and only then copies the
 * enum's title and content into them.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.emun.DeclareEnum;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * description : 声明
 */

public class DeclarePopupWindow extends CenterPopupView {

    TextView tvTitle;
    TextView tvContent;
    private Context mContext;
    private DeclareEnum declareEnum;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initView, since tvTitle and tvContent are null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText(declareEnum.getTitle());
        tvContent.setText(declareEnum.getContent());
    }

    public DeclarePopupWindow(Context context, DeclareEnum declareEnum) {
        super(context);
        this.mContext = context;
        this.declareEnum = declareEnum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.help_popupwindow;
    }
}
