/*
 * Checks the withdrawal-account form and sends it, and requests a verification code for a mobile
 * number. Invalid input is reported by a toast and stops before any request. On status 200 and
 * code 0 the view is told the account was bound or the code was sent.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class BindWithDrawAccountPresenter extends KBasePresenter<BindWithDrawAccountView> {

    public BindWithDrawAccountPresenter(BindWithDrawAccountView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void bindWithDrawAccount(String mobile, String code,String realname,String payPassword,String weixin,String imgWechat,String nicknameWechat) {
        // Checks run in order and stop at the first failure with its own toast; mobile, weixin and
        // the two WeChat fields are not checked here.
        if(TextUtils.isEmpty(code)){
            ToastUtils.showShortToast(view.getContext(),"请输入验证码");
            return;
        }
        if(TextUtils.isEmpty(realname)){
            ToastUtils.showShortToast(view.getContext(),"请输入真实姓名");
            return;
        }
        // Only emptiness and a length of exactly 6 are checked; the characters themselves are not.
        if( TextUtils.isEmpty(payPassword)||payPassword.length()!=6){
            ToastUtils.showShortToast(view.getContext(),"请输入6位数字支付密码");
            return;
        }
        // Every form field is copied into a PutBean2, which is sent in one request with the member
        // id.
        PutBean2 bean = new PutBean2();
        bean.setMobile(mobile);
        bean.setCode(code);
        bean.setRealname(realname);
        bean.setPayPassword(payPassword);
        bean.setWeixin(weixin);
        bean.setImgWechat(imgWechat);
        bean.setNicknameWechat(nicknameWechat);
        ModuleUserApi.bindWithDrawAccount(BQJSPUtils.getMemberId(view.getContext()),bean,new DialogCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view==null){
                    return;
                }
                if(response.body().getStatus()==200&&response.body().getCode()==0){
                    view.bindWithDrawAccountSuccess();
                }
            }
        });
    }

    /**
     * Sends the mobile as given, with no check in this method.
     */
    public void getAuthCode(String mobile) {
        ModuleUserApi.getAuthCode(mobile,new DialogCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view!=null&&response.body().getCode()==0&&response.body().getStatus()==200){
                    view.sendAuthCodeSuccess();
                }
            }
        });
    }
}
