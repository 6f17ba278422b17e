/*
 * Collects a user's personal details for an agent application and sends them to the server.
 * onCreate reads two image URLs, a mode string and an apply id from the launching Intent, and
 * reads credentials from shared preferences. It then requests the user's agent process. Tapping a
 * selectable field opens a bottom popup: a two-option chooser, a wheel list or a city picker. The
 * popup writes the chosen text back into that TextView. The submit button reads these texts, maps
 * the gender and marriage labels to request values, and either POSTs form parameters (type "0") or
 * PUTs a JSON body (type "1"). Each popup dims the window through backgroundAlpha and restores it
 * when closed.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.CxFxsLcBean;
import com.example.baiqiujie.baiqiujie.bean.PutXgFxsBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 基本信息
 */
public class SqFxs2Activity extends AppCompatActivity {

    @BindView(R.id.fxssq2_goback)
    ImageView fxssq2Goback;
    @BindView(R.id.fxssq2_toolbar)
    Toolbar fxssq2Toolbar;
    @BindView(R.id.fxssq2_wyimg1)
    ImageView fxssq2Wyimg1;
    @BindView(R.id.fxssq2_tabrl1)
    AutoRelativeLayout fxssq2Tabrl1;
    @BindView(R.id.fxssq2_wyimg2)
    ImageView fxssq2Wyimg2;
    @BindView(R.id.fxssq2_tabrl2)
    AutoRelativeLayout fxssq2Tabrl2;
    @BindView(R.id.fxssq2_wyimg3)
    ImageView fxssq2Wyimg3;
    @BindView(R.id.fxssq2_tabrl3)
    AutoRelativeLayout fxssq2Tabrl3;
    @BindView(R.id.fxssq2_wyrl1)
    AutoRelativeLayout fxssq2Wyrl1;
    @BindView(R.id.fxssq2_edt1)
    EditText fxssq2Edt1;
    @BindView(R.id.fxssq2_edt2)
    TextView fxssq2Edt2;
    @BindView(R.id.fxssq2_edt3)
    EditText fxssq2Edt3;
    @BindView(R.id.fxssq2_edt4)
    TextView fxssq2Edt4;
    @BindView(R.id.fxssq2_edt5)
    TextView fxssq2Edt5;
    @BindView(R.id.fxssq2_edt6)
    TextView fxssq2Edt6;
    @BindView(R.id.fxssq2_edt7)
    TextView fxssq2Edt7;
    @BindView(R.id.fxssq2_edt8)
    TextView fxssq2Edt8;
    @BindView(R.id.fxssq2_wyll)
    AutoLinearLayout fxssq2Wyll;
    @BindView(R.id.fxssq2_btn)
    Button fxssq2Btn;
    private Context context = this;
    private Intent intent;
    /**
     * Holds url1 and url2, each wrapped in double quotes, so that its toString() yields a
     * bracketed list such as ["a.png", "b.png"]. That list is sent as idCardPic.
     */
    private List<String> imgurllist = new ArrayList<>();
    private String url1;
    private String url2;
    /**
     * "0" makes submit create a new application with POST; "1" makes it update one with PUT. Any
     * other value makes the submit button do nothing.
     */
    private String type;
    private Intent intent2;
    private String applyId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    private String phone;
    /**
     * Index of the wheel item currently under the selector. popuinit resets it to 0 each time it
     * opens.
     */
    private int opint;
    private CityPicker cityPicker;
    private String province;
    private String city;
    private String district;
    /**
     * 1 means the first option and 2 the second. The value persists between popup openings, so
     * confirming without tapping reuses the last choice; the initial 1 gives "男".
     */
    private int sexbl = 1;
    /**
     * Same 1/2 scheme as sexbl, but for the marriage chooser; the initial 1 gives "未婚".
     */
    private int married = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs2);
        ButterKnife.bind(this);
        intent2 = getIntent();
        url1 = intent2.getStringExtra("url1");
        url2 = intent2.getStringExtra("url2");
        type = intent2.getStringExtra("type");
        applyId = intent2.getStringExtra("applyId");
        // The quotes are added here so the list's toString() produces quoted entries without any
        // JSON library.
        imgurllist.add("\"" + url1 + "\"");
        imgurllist.add("\"" + url2 + "\"");
        // Reads the "baiqiujie" preferences file. Each lookup falls back to an empty string when
        // the key is absent.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        phone = (String) sharedPreferencesHelper.getSharedPreference("phone", "");
        // The mobile field is filled from the stored phone. The POST branch of gip sends it as
        // "mobile".
        fxssq2Edt4.setText(phone);
        gi();
    }

    private void gi() {
        // GETs /apply/{userid}/agent/process. The auth header value is token_type and token joined
        // with no separator.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent/process")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP 200 reply is parsed. Other codes fall through with no
                        // action.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            // Parses with the GsonTypeAdapterFactory-configured Gson into
                            // CxFxsLcBean.
                            CxFxsLcBean cxFxsLcBean = gson.fromJson(response.body(), CxFxsLcBean.class);
                        }
                    }
                });
    }


    /**
     * Each listed id is routed here by the binding class. The gender and marriage fields share
     * popuinitsex (0 and 1), and the education and industry fields share popuinit (0 and 1).
     */
    @OnClick({R.id.fxssq2_goback, R.id.fxssq2_edt2, R.id.fxssq2_edt5, R.id.fxssq2_edt6, R.id.fxssq2_edt7, R.id.fxssq2_edt8, R.id.fxssq2_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq2_goback:
                finish();
                break;
            case R.id.fxssq2_edt2:
                popuinitsex(0);//0：性别；1：婚姻状况
                break;
            case R.id.fxssq2_edt5:
                popuinitsex(1);
                break;
            case R.id.fxssq2_edt6:
                popuinit(0);//0：学历；1：行业
                break;
            case R.id.fxssq2_edt7:
                popuinit(1);
                break;
            case R.id.fxssq2_edt8:
                // A new picker is built on every tap before show(), so its listener always writes
                // into fxssq2Edt8.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.fxssq2_btn:
                gip();
                break;
        }
    }

    //提交申请
    private void gip() {
        // Gender is "male" only when the field reads exactly "男". Any other text, including an
        // empty field, sends "female".
        String sext = "female";
        boolean isMarrytext = false;
        if (fxssq2Edt2.getText().toString().equals("男")) {
            sext = "male";
        }
        // isMarry becomes true only for exactly "已婚". "未婚" or any other text leaves it false.
        if (fxssq2Edt5.getText().toString().equals("未婚")) {
            isMarrytext = false;
        } else if (fxssq2Edt5.getText().toString().equals("已婚")) {
            isMarrytext = true;
        }

        if (type.equals("0")) {
            // The create path sends every field as a form parameter, including the mobile number
            // and the quoted image list.
            OkGo.<String>post(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent")  //添加申请
                    .tag(this)
                    .headers(StringUtils.head, token_type + token)
                    .params("realName", fxssq2Edt1.getText().toString() //真实姓名
                    )
                    .params("gender", sext) //性别
                    .params("idCard", fxssq2Edt3.getText().toString()) //证件号码
                    .params("mobile", fxssq2Edt4.getText().toString()) //注册时的手机号
                    .params("isMarry", isMarrytext) //婚姻状况
                    .params("education", fxssq2Edt6.getText().toString())//学历
                    .params("job", fxssq2Edt7.getText().toString()) //行业
                    .params("location", fxssq2Edt8.getText().toString()) //所在城市
                    .params("idCardPic", imgurllist.toString())//图片地址
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On 200 the activity opens SqFxs3Activity and finishes itself, so
                            // Back from the next page skips this form.
                            if (response.code() == 200) {
                                intent = new Intent(context, SqFxs3Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Failures are only logged under the tag "cwyy"; the user stays on
                            // this page with the form intact.
                            Log.d("cwyy", String.valueOf(response.message()));
                        }
                    });
        } else if (type.equals("1")) {
            // The update body carries applyId plus the editable fields. It has no mobile number
            // and no image list, unlike the POST branch.
            PutXgFxsBean putXgFxsBean = new PutXgFxsBean();
            putXgFxsBean.setApplyId(applyId);
            putXgFxsBean.setRealName(fxssq2Edt1.getText().toString());
            putXgFxsBean.setGender(sext);
            putXgFxsBean.setIdCard(fxssq2Edt3.getText().toString());
            putXgFxsBean.setMarry(isMarrytext);
            putXgFxsBean.setEducation(fxssq2Edt6.getText().toString());
            putXgFxsBean.setJob(fxssq2Edt7.getText().toString());
            putXgFxsBean.setLocation(fxssq2Edt8.getText().toString());

            OkGo.<String>put(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head, token_type + token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putXgFxsBean)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                intent = new Intent(context, SqFxs3Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Log.d("cwyy", String.valueOf(response.message()));
                        }
                    });
        }
    }


    /**
     * item 0 fills the wheel with education levels and writes to fxssq2Edt6; any other value fills
     * it with industries and writes to fxssq2Edt7.
     */
    private void popuinit(final int item) {
        // 利用layoutInflater获得View
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.wheelview_jc, null);
        // The window is dimmed before the popup appears. The confirm button and the dismiss
        // listener both restore alpha 1.
        backgroundAlpha(0.4f);
        TextView queding;
        final WheelView wlv;
        queding = view.findViewById(R.id.wheelview_queren);
        wlv = view.findViewById(R.id.wheelview_wlv);

        // The final true makes the popup focusable. Together with the transparent background and
        // setOutsideTouchable, this lets an outside tap or Back dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 我自己的页面Activity
        View jksz = LayoutInflater.from(context).inflate(R.layout.activity_sq_fxs2, null);
        final List<String> list = new ArrayList<String>();
        wlv.setCyclic(false);

        if (item == 0) {
            list.add("小学");
            list.add("高中");
            list.add("大专");
            list.add("本科");
            list.add("硕士");
            list.add("博士");
        } else {
            list.add("学生");
            list.add("宝妈");
            list.add("销售专员");
            list.add("教师");
            list.add("文员");
        }

        // Resetting to 0 means confirming without scrolling takes the first entry, e.g. "小学" for
        // item 0.
        opint = 0;
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<String>(list);
        wlv.setAdapter(arrayWheelAdapter);
        wlv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                opint = index;
            }
        });

        // Confirm writes list.get(opint). The list and item are captured per popup, so each
        // opening writes to its own target field.
        queding.setOnClickListener(v -> {
            if (item == 0) {
                fxssq2Edt6.setText(list.get(opint));
            } else {
                fxssq2Edt7.setText(list.get(opint));
            }
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Covers dismissal by outside touch or Back, so the dimmed alpha never outlives the popup.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(jksz, Gravity.BOTTOM, 0, 0);
    }

    private void initCityPicker() {
        // Builds a three-level, non-cyclic province/city/district picker that shows 7 rows.
        cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xA0000000)
                .titleBackgroundColor("#0CB6CA")
                .titleTextColor("#000000")
                .backgroundPop(0xA0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // citySelected carries the province, city, district and code at indices 0 to 3. The field
        // shows the first three joined with no separator.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                String code = citySelected[3];
                fxssq2Edt8.setText(province + city + district);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    //选择性别或婚姻状况
    private void popuinitsex(final int item) {
        // 利用layoutInflater获得View
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.sex_select_dialog, null);
        backgroundAlpha(0.4f);
        TextView quxiao, queding;
        ImageView sex_nanimg, sex_nvimg;
        TextView wytv1, wytv2;
        AutoRelativeLayout sex_select_nan_button, sex_select_nv_button;

        quxiao = view.findViewById(R.id.sex_quxiao);
        queding = view.findViewById(R.id.sex_queren);
        sex_nanimg = view.findViewById(R.id.sex_dialog_nanimg);
        sex_nvimg = view.findViewById(R.id.sex_dialog_nvimg);
        wytv1 = view.findViewById(R.id.sex_select_wytv1);
        wytv2 = view.findViewById(R.id.sex_select_wytv2);
        sex_select_nan_button = view.findViewById(R.id.sex_select_nan_button);
        sex_select_nv_button = view.findViewById(R.id.sex_select_nv_button);

        if (item == 1) {
            wytv1.setText("未婚");
            wytv2.setText("已婚");
        }
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // 我自己的页面Activity
        View jksz = LayoutInflater.from(context).inflate(R.layout.activity_sq_fxs2, null);

        // The first option stores 1 and highlights its icon. The icons reflect only taps in this
        // popup, not the value carried over from earlier openings.
        sex_select_nan_button.setOnClickListener(v -> {
            if (item == 1) {
                married = 1;
            } else {
                sexbl = 1;
            }

            sex_nanimg.setImageResource(R.drawable.sex1);
            sex_nvimg.setImageResource(R.drawable.sex2);
        });
        sex_select_nv_button.setOnClickListener(v -> {
            if (item == 1) {
                married = 2;
            } else {
                sexbl = 2;
            }

            sex_nanimg.setImageResource(R.drawable.sex2);
            sex_nvimg.setImageResource(R.drawable.sex1);
        });
        // Cancel closes the popup without touching the field; the tapped value still stays stored
        // in sexbl or married.
        quxiao.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Maps the stored value to a label: 1 gives the first option ("男" or "未婚") and anything
        // else gives the second.
        queding.setOnClickListener(v -> {
            if (item == 1) {
                if (married == 1) {
                    fxssq2Edt5.setText("未婚");
                } else {
                    fxssq2Edt5.setText("已婚");
                }
            } else {
                if (sexbl == 1) {
                    fxssq2Edt2.setText("男");
                } else {
                    fxssq2Edt2.setText("女");
                }
            }

            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(jksz, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the whole window's alpha: 0.4 while a popup is shown and 1 to restore it.
     * FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    /**
     * 处理软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. SfyC decides whether the touch falls outside the focused
        // view and hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View, 一般情况下都是EditText
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                // 调用方法判断是否需要隐藏键盘
                boolean hideSoft = SfyC.hideInputMethod(context, v, this);
                // When the keyboard was actually hidden, the down event is consumed so the tap
                // does not also reach the view beneath. Otherwise normal dispatch runs.
                if (hideSoft) // 隐藏了软键盘则消费此事件
                    return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
