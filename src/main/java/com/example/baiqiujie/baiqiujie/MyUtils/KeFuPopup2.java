/*
 * Shows a centred form for asking to change the assigned customer-service staff, with a required
 * reason and an optional staff id. onCreate reads the user id from the "baiqiujie" preferences and
 * wires focus handling that hides the keyboard when either field loses focus. It also sets the
 * submit listener. On submit the fields go into a KeFuPutBean, which is sent as JSON through
 * ModuleUserApi.modifyClientService. The popup closes only when the reply reports success.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.KeFuPutBean;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

public class KeFuPopup2 extends CenterPopupView  {
    private EditText editText,editText2;
    private AutoLinearLayout autoRelativeLayout;
    private String id,token,token_type;
    private  SharedPreferencesHelper sharedPreferencesHelper;
    public KeFuPopup2(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp2;
    }
    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        editText = (EditText)findViewById(R.id.kefupp2_edt1);
        editText2 = (EditText)findViewById(R.id.kefupp2_edt2);
        autoRelativeLayout = (AutoLinearLayout)findViewById(R.id.kefupp2_rl);
        // Touching the background makes the layout focusable and gives it focus. This takes focus
        // from the edit texts and fires their listeners below. Returning false leaves the touch
        // unconsumed.
        autoRelativeLayout.setOnTouchListener((view, motionEvent) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });
        // When a field loses focus, the keyboard is hidden using this popup's window token.
        editText.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);  // 强制隐藏键盘
            }
        });
        editText2.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);  // 强制隐藏键盘
            }
        });
        // One bean per onCreate is shared by every click. A staffId set on an earlier click is
        // cleared when editText2 is empty.
        KeFuPutBean keFuPutBean = new KeFuPutBean();
        findViewById(R.id.kefupp2_btn).setOnClickListener(v -> {
            // Only an exactly empty reason is rejected; a reason made of spaces is sent as typed.
            if ("".equals(editText.getText().toString())) {
                Toast.makeText(getContext(), "修改原因不能为空", Toast.LENGTH_LONG).show();
            }else{
                keFuPutBean.setReason(editText.getText().toString());
                // staffId is set when editText2 has text and cleared otherwise.
                if (!IsEmpty.isEmpty(editText2.getText().toString())){
                    keFuPutBean.setStaffId(editText2.getText().toString());
                } else {
                    keFuPutBean.setStaffId(null);
                }
                // Gson leaves null fields out by default, so a null staffId drops the key from the
                // JSON rather than sending null.
                ModuleUserApi.modifyClientService(id,new Gson().toJson(keFuPutBean),new JsonCallback<BQJResponse<String>>(getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        // Success needs both code 0 and status 200. Otherwise the server message
                        // is shown and the popup stays open, so the user can edit and resend.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            ToastUtils.showShortToast(KeFuPopup2.this.getContext(), response.body().getMessage());
                            KeFuPopup2.this.dismiss();
                        } else {
                            ToastUtils.showShortToast(KeFuPopup2.this.getContext(), response.body().getMessage());
                        }
                    }
                });
            }
        });
    }
}
