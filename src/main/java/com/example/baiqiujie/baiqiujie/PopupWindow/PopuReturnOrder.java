/*
 * A centered dialog that sends two typed values for a refund to the server. onCreate reads the
 * user id, token and token type from the baiqiujie shared preferences and wires up the two text
 * fields, the two buttons and a touch handler on the container. On submit, the field text and the
 * refund id given to setContent are copied into one PutReOrder, serialized with Gson and sent as a
 * JSON PUT, and a toast reports the result. setContent must be called before submit, or refundId
 * is sent as null.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PutReOrder;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

public class PopuReturnOrder extends CenterPopupView {

    private EditText editText, editText2;
    private AutoLinearLayout autoRelativeLayout;
    private Button button, button2;
    /**
     * All three values come from shared preferences and default to "" when missing.
     */
    private String userid, token, token_type;//获取存储的身份标识id
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Created once in onCreate and reused, so each submit overwrites the same object's three
     * fields.
     */
    private PutReOrder putReOrder;
    private String refundid;

    public PopuReturnOrder(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ordreturnpp;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");//用户ID
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        editText = findViewById(R.id.ordrepp_edt1);
        editText2 = findViewById(R.id.ordrepp_edt2);
        autoRelativeLayout = findViewById(R.id.ordrepp_rl);
        button = findViewById(R.id.ordrepp_btn1);
        button2 = findViewById(R.id.ordrepp_btn2);
        putReOrder = new PutReOrder();

        // Taking focus on the container pulls focus away from both edit texts, so their focus
        // listeners hide the keyboard. Returning false leaves the touch unconsumed, so the views
        // below still receive it.
        autoRelativeLayout.setOnTouchListener((v, event) -> {

            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });

        // 设置点击完成后隐藏键盘
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // This runs only when the field loses focus, not when it gains it.
                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        });
        // 设置点击完成后隐藏键盘
        editText2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
        });

        // Cancel closes the dialog and sends nothing.
        button.setOnClickListener(v -> {
            dismiss();
        });


        button2.setOnClickListener(v -> {
            // Nothing is validated, so empty fields are sent as empty strings.
            putReOrder.setExpressName(editText.getText().toString());
            putReOrder.setSendcode(editText2.getText().toString());
            putReOrder.setRefundId(refundid);
            String json = new Gson().toJson(putReOrder);

            OkHttpUtils
                    .put()
                    .url(StringUtils.jiekouqianzui+"/apply/"+userid+"/writeExpress")
                    .addHeader(StringUtils.head, token_type+token)
                    .requestBody(RequestBody.create(StringUtils.JSON, json))
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog stays open after either outcome, and the user can submit
                            // again.
                            Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The response body is not read; reaching this callback alone shows
                            // the success toast.
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getMaxHeight() {
        return -2;
    }

    /**
     * The id is read only when submit is clicked, so it may be set before or after the dialog is
     * shown.
     */
    public void setContent(String refundid) {
        this.refundid = refundid;
    }
}
