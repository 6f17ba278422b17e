/*
 * Lets a reviewer accept or refuse an agent application, which the caller passes in the starting
 * Intent under "rowsBean". initView shows the applicant's nickname, time and reason, and the radio
 * group shows or hides the refusal-reason field. onClick, wired by the binding, checks the input
 * and sends the decision through the presenter. The modifyAgentSuccess callback then toasts and
 * closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.presenter.ModifyAgentPresenter;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

public class ModifyAgentActivity extends KBaseActivity<ModifyAgentPresenter> implements ModifyAgentView {

    /**
     * The row goes into the Intent under "rowsBean", the key getApplyData reads back.
     */
    public static void jumpModifyAgentActivity(Activity activity, ApplyAgentBean.RowsBean applyData) {
        Intent intent = new Intent(activity,ModifyAgentActivity.class);
        intent.putExtra("rowsBean",applyData);
        activity.startActivity(intent);
    }

    /**
     * Reads the row from the Intent again on each call rather than keeping it in a field.
     */
    private ApplyAgentBean.RowsBean getApplyData(){
        Intent intent = getIntent();
        ApplyAgentBean.RowsBean applyData = (ApplyAgentBean.RowsBean) intent.getSerializableExtra("rowsBean");
        return applyData;
    }

    TextView tvApplyUser;
    TextView tvApplyDate;
    TextView tvApplyReason;
    RadioButton rbYes;
    RadioButton rbNo;
    RadioGroup rgAgree;
    EditText etRefuseReason;
    LinearLayout llRefuseReason;
    TextView tvSubmit;

    /**
     * Starts true, so a submit before any radio change is sent as agreement with no reason check.
     */
    private boolean isAgree = true;

    @Override
    protected void initView() {
        initToolBar(true,"修改申请客服");
        tvApplyUser.setText(getApplyData().getNickName());
        tvApplyDate.setText(getApplyData().getApplyTime());
        tvApplyReason.setText(getApplyData().getReason());
        rgAgree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing yes hides the reason field and choosing no shows it; any other id
                // changes nothing.
                switch (checkedId){
                    case R.id.rb_yes:
                        isAgree = true;
                        llRefuseReason.setVisibility(View.GONE);
                        break;
                    case R.id.rb_no:
                        isAgree = false;
                        llRefuseReason.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_agent;
    }

    @Override
    public ModifyAgentPresenter initPresenter() {
        return new ModifyAgentPresenter(this);
    }

    public void onClick() {
        // The reason is read and sent even when agreeing, so text typed before switching back to
        // yes still goes out.
        String reason = etRefuseReason.getText().toString();
        // Only a refusal needs a reason; empty text shows a toast and stops the submit.
        if (!isAgree && TextUtils.isEmpty(reason)){
            ToastUtils.showShortToast(this,"请填写拒绝原因");
            return;
        }
        presenter.modifyAgent(getApplyData().getApplyId(),reason,isAgree);
    }

    @Override
    public void modifyAgentSuccess() {
        ToastUtils.showShortToast(this,"操作成功");
        finish();
    }
}
