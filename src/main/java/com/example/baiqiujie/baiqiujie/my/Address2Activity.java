/*
 * Lets the user enter or edit a delivery address made of receiver name, phone, region and detail
 * line, plus a default flag. The address id passed in the intent picks the mode: "newaddress",
 * "eventbus" or "order" start an empty form that is saved by a form POST, and any other id
 * prefills the form and saves it by a JSON PUT to the same member address URL. The region comes
 * either from a bottom popup of three wheels, loaded level by level from /system/address, or from
 * a server-side parse of pasted text. Both routes write the shared province, city and district
 * fields that the save step sends. Request callbacks update these fields and views, and a
 * non-empty save reply closes the screen one second later.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Address2Bean;
import com.example.baiqiujie.baiqiujie.bean.AddressJsonBean;
import com.example.baiqiujie.baiqiujie.bean.Address_GetBean;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * One instance edits one address. The auth values are read from preferences once in onCreate, and
 * every request after that reuses them.
 */
public class Address2Activity extends AppCompatActivity {

    @BindView(R.id.address2_goback)
    ImageView address2Goback;
    @BindView(R.id.address2_toolbar)
    Toolbar address2Toolbar;
    @BindView(R.id.address2_edt1)
    EditText address2Edt1;
    @BindView(R.id.address2_edt2)
    EditText address2Edt2;
    /**
     * A TextView, not an EditText: it only shows the chosen region and opens the picker popup when
     * tapped.
     */
    @BindView(R.id.address2_edt3)
    TextView address2Edt3;
    @BindView(R.id.address2_edt4)
    EditText address2Edt4;
    @BindView(R.id.address2_check)
    ImageView address2Check;
    @BindView(R.id.address2_btn)
    Button address2Btn;
    @BindView(R.id.address2_wy1)
    TextView address2Wy1;
    @BindView(R.id.address2_wy2)
    TextView address2Wy2;
    @BindView(R.id.address2_bc)
    AutoRelativeLayout address2Bc;
    @BindView(R.id.address2_edtjson)
    EditText address2Edtjson;
    @BindView(R.id.address2_jsonbtn)
    TextView address2Jsonbtn;
    @BindView(R.id.address2_rljson)
    AutoRelativeLayout address2Rljson;
    TextView registWyxian1;
    @BindView(R.id.address2_wy3)
    TextView address2Wy3;
    @BindView(R.id.address2_wy4)
    TextView address2Wy4;
    @BindView(R.id.address2_wy5)
    TextView address2Wy5;
    /**
     * Sent as the def parameter or field. The switch image flips it, and in edit mode it is loaded
     * from the intent.
     */
    private boolean isDefault = false;

    private Intent intent2;
    private PutAddressBean putAddressBean;
    /**
     * Selects the mode. The three literal ids "newaddress", "eventbus" and "order" mean add, and
     * any other value is treated as the id of the address being edited.
     */
    private String addressId;
    /**
     * The user id forms the /member/{id}/address path. token_type followed directly by token, with
     * nothing between them, is the auth header value on every request.
     */
    private String userid;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Bound to the main looper, so the delayed finish after a save runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wheel data for province, city and district. Each Items list runs parallel to its id list:
     * index i in options1Items names the division whose id is at index i in options1id, and that
     * id is the parentId for the next level.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    private ArrayList<String> options1id = new ArrayList<>();
    private ArrayList<String> options2id = new ArrayList<>();
    private ArrayList<String> options3id = new ArrayList<>();
    /**
     * Track the current wheel positions while the popup is open. They reach province, city and
     * district only when the confirm view is tapped, so cancelling leaves the saved region
     * unchanged.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict;
    /**
     * Counts city requests. Each call to loadCityOptions takes the next number, so a reply can
     * tell whether a newer province choice has replaced it.
     */
    private int cityRequest;

    /**
     * Start as "" rather than null, so in add mode an untouched region is sent as empty strings
     * instead of the text "null".
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address2);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        // The defaults are "", so with no stored login the path and header are built from empty
        // strings.
        sharedPreferencesHelper=new SharedPreferencesHelper(this,"baiqiujie");
        userid=(String)sharedPreferencesHelper.getSharedPreference("id","");
        token=(String)sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String)sharedPreferencesHelper.getSharedPreference("token_type","");
        // Returning false lets the touch continue to its normal handling. The listener only moves
        // focus onto the container, which takes focus away from the edit texts.
        address2Bc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                address2Bc.setFocusable(true);
                address2Bc.setFocusableInTouchMode(true);
                address2Bc.requestFocus();

                return false;
            }
        });


        //获得传送值存到 putAddressBean里
        putAddressBean = new PutAddressBean();
        // The intent must carry a Serializable PutAddressBean under "putAddressBean" with a
        // non-null address id, because the id is read and compared with equals right away.
        intent2 = getIntent();
        putAddressBean = (PutAddressBean) intent2.getSerializableExtra("putAddressBean");
        //判断是不是对地址进行添加操作
        addressId = putAddressBean.getAddressId();
        // Only an id that is none of the three add markers prefills the form. The add modes leave
        // every view empty and the switch showing its layout default.
        if (!addressId.equals("newaddress")) {

            if (!addressId.equals("eventbus")) {
                if(!addressId.equals("order")) {
                    address2Edt1.setText(putAddressBean.getReceiveName());
                    address2Edt2.setText(putAddressBean.getReceivePhone());
                    // Concatenating a null String in Java yields the text "null", so each missing
                    // part would show up as the word "null". Removing it leaves only the parts
                    // that are present. The province, city and district fields take the stored
                    // values, with null read as "", until the picker or the parser sets them.
                    address2Edt3.setText((putAddressBean.getProvince() + putAddressBean.getCity() + putAddressBean.getArea() + putAddressBean.getStreet()).replace("null",""));
                    province = putAddressBean.getProvince() == null ? "" : putAddressBean.getProvince();
                    city = putAddressBean.getCity() == null ? "" : putAddressBean.getCity();
                    district = putAddressBean.getArea() == null ? "" : putAddressBean.getArea();
                    address2Edt4.setText(putAddressBean.getAddress());
                    // Sets the switch image to match the stored flag: true shows kaiguan, false
                    // shows kaiguan1. The toggle in onViewClicked uses the same pairing.
                    isDefault=putAddressBean.getDef();
                    if(isDefault==true){

                        address2Check.setBackgroundResource(R.drawable.kaiguan);
                    }else{

                        address2Check.setBackgroundResource(R.drawable.kaiguan1);
                    }



                }

            }

        }

    }

    /**
     * One handler for the back icon, the default switch, the save button, the parse button and the
     * region view, dispatched on the view id.
     */
    @OnClick({R.id.address2_goback, R.id.address2_check, R.id.address2_btn,R.id.address2_jsonbtn,R.id.address2_edt3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address2_goback:
                finish();
                break;
            case R.id.address2_check:
                // Flips the flag and swaps the image together, so the picture always matches the
                // value that will be sent.
                if (isDefault == true) {
                    isDefault = false;
                    address2Check.setBackgroundResource(R.drawable.kaiguan1);

                } else {
                    isDefault = true;
                    address2Check.setBackgroundResource(R.drawable.kaiguan);
                }
                break;
            case R.id.address2_btn:
                // 用户选择地址之后  要判断用户填写的信息 是否满足要求，  然后点击按钮之后   用户地址就会被更新。
                if (TextUtils.isEmpty(address2Edt1.getText())) {

                    ToastUtils.showShortToast(this,"请输入收件人姓名");
                    break;

                }
                // Only the length is checked, so any 11 characters pass. For example, a 10-digit
                // entry such as 1380013800 stops here.
                if(address2Edt2.getText().length() != 11){
                    ToastUtils.showShortToast(this,"请输入11位手机号码");
                    break;
                }
                // address2Edt3 is filled only by the prefill, the picker confirm or the parse
                // reply. An empty region label therefore means none of these has set it.
                if (TextUtils.isEmpty(address2Edt3.getText())) {
                    ToastUtils.showShortToast(this, "请选择所在地区");
                    break;

                }
                if (TextUtils.isEmpty(address2Edt4.getText())) {

                    ToastUtils.showShortToast(this, "请填写详细地址");
                    break;

                }
                //判断 address2_btn点击之后是更改地址还是 put 地址
                if (addressId.equals("eventbus") || addressId.equals("newaddress") || addressId.equals("order")) {
                    addAddress();

                } else {
                    // Edit mode builds a fresh bean instead of reusing the one from the intent.
                    // Only the fields set here are serialized, and street is never set.
                    PutAddressBean addressBean = new PutAddressBean();

                    addressBean.setReceivePhone(address2Edt2.getText().toString());
                    addressBean.setReceiveName(address2Edt1.getText().toString());
                    addressBean.setAddressId(addressId);
                    // These values come from the picker or the parser. If neither was used on this
                    // screen, they are the values loaded from the intent.
                    addressBean.setProvince(province);
                    addressBean.setArea(district);
                    addressBean.setCity(city);
                    addressBean.setAddress(address2Edt4.getText().toString());
                    addressBean.setDef(isDefault);

                    updateAddress(addressBean);

                }

                break;
            case R.id.address2_edt3:
                popuinit();
                break;
            case R.id.address2_jsonbtn:

                // Sends the pasted free text to the server's address parser, tagged with this
                // activity so onDestroy can cancel it.
                OkGo.<String>get(StringUtils.jiekouqianzui+"/analy/address")
                        .tag(this)
                        .headers(StringUtils.head,token_type+token)
                        .params("addressInfo",address2Edtjson.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if(response.code()==200){
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                            new GsonTypeAdapterFactory()).create();
                                    AddressJsonBean addressJsonBean=gson.fromJson(response.body(),AddressJsonBean.class);
                                    // Each parsed field overwrites the form only when it is
                                    // non-empty. Blank parts of the reply keep what the user
                                    // already had.
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getName())){

                                        address2Edt1.setText(addressJsonBean.getData().getName());
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getMobile())){

                                        address2Edt2.setText(addressJsonBean.getData().getMobile());
                                    }
                                    // A partial parse mixes old and new values. For example, if
                                    // the reply has a province and a city but no area, district
                                    // keeps its earlier value, and the label at the end joins the
                                    // new province and city with that old district.
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getProvince())){

                                        province=addressJsonBean.getData().getProvince();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getCity())){

                                        city=addressJsonBean.getData().getCity();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getArea())){

                                        district=addressJsonBean.getData().getArea();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getAddr())){

                                        address2Edt4.setText(addressJsonBean.getData().getAddr());
                                    }
                                    // Rebuilt from the three fields, not from the reply, so the
                                    // label always shows exactly what a save would send.
                                    address2Edt3.setText(province+city+district);

                                }else{
                                    // A non-200 reply that still reaches onSuccess is read as an
                                    // ErrorBean, and its message is shown.
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                            new GsonTypeAdapterFactory()).create();
                                    ErrorBean errorBean=gson.fromJson(response.body(),ErrorBean.class);
                                    Toast.makeText(Address2Activity.this,errorBean.getMessage(),Toast.LENGTH_SHORT).show();


                                }

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // The error body is parsed the same way. A toast appears only when
                                // parsing yields a bean.
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                        new GsonTypeAdapterFactory()).create();
                                ErrorBean errorBean=gson.fromJson(response.body(),ErrorBean.class);
                                if(errorBean!=null){
                                    Toast.makeText(Address2Activity.this,errorBean.getMessage(),Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                break;
        }
    }


    /**
     * Posts the form as URL-encoded parameters. The region parts come from the shared fields, not
     * from the label text.
     */
    private void addAddress() {
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/member/"+userid+"/address")
                .addHeader("Authorization", token_type + token)
                .addParams("receiveName", address2Edt1.getText().toString())
                .addParams("receivePhone", address2Edt2.getText().toString())
                .addParams("province", province)
                .addParams("city", city)
                .addParams("area", district)
                .addParams("address", address2Edt4.getText().toString())
                .addParams("def", "" + isDefault)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("read", response);
                        // An empty reply body does nothing: no toast is shown and the screen stays
                        // open.
                        if (!TextUtils.isEmpty(response)) {
                            Address2Bean address2Bean = new Gson().fromJson(response, Address2Bean.class);
                            if (address2Bean != null) {

                                ToastUtils.showShortToast(Address2Activity.this, address2Bean.getMessage());
                            }
                            // The finish runs 1000 ms after the reply, while the server message
                            // toast is still on screen.
                            handler.postDelayed(() -> finish()
                                    , 1000);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Opens the region picker. Each call starts from empty lists and empty selections, then fills
     * the province wheel from the network, which cascades into the city and district wheels.
     */
    private void popuinit() {

        // Clears all six lists in place, because the wheel adapters and listeners reference these
        // same list objects.
        options1Items.clear();
        options1id.clear();
        options2Items.clear();
        options2id.clear();
        options3Items.clear();
        options3id.clear();

        selectedProvince="";
        selectedCity="";
        selectedDistrict="";
        View contentView = LayoutInflater.from(this).inflate(R.layout.getaddress, null);
        //整个背景色变成灰色
        backgroundAlpha(0.2f);
        TextView tv1 = contentView.findViewById(R.id.getadd_tv1);
        TextView tv2 = contentView.findViewById(R.id.getadd_tv2);

        WheelView wheelView1 = (WheelView) contentView.findViewById(R.id.getadd_wheelview1);
        WheelView wheelView2 = (WheelView) contentView.findViewById(R.id.getadd_wheelview2);
        WheelView wheelView3 = (WheelView) contentView.findViewById(R.id.getadd_wheelview3);
        // The wheels start with empty adapters, so the popup can appear before any request
        // returns.
        wheelView1.setAdapter(new ArrayWheelAdapter(options1Items));
        wheelView2.setAdapter(new ArrayWheelAdapter(options2Items));
        wheelView3.setAdapter(new ArrayWheelAdapter(options3Items));

        // The final true makes the popup focusable. Together with outside touch it lets a tap
        // outside close it, which triggers the dismiss listener.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A separate inflation of the activity layout, used only as the parent view passed to
        // showAtLocation.
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_address2, null);


        wheelView1.setCyclic(false);
        wheelView2.setCyclic(false);
        wheelView3.setCyclic(false);

        // No parentId is sent, and the reply is read as the top-level list of provinces.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                    new GsonTypeAdapterFactory()).create();
                            Address_GetBean address_getBean = gson.fromJson(response.body(), Address_GetBean.class);
                            // Appends to options1Items and options1id at the same index, which
                            // keeps the name and id lists aligned.
                            for (int k = 0; k < address_getBean.getData().size(); k++) {
                                options1Items.add(address_getBean.getData().get(k).getDivisionAbbName());
                                options1id.add(address_getBean.getData().get(k).getDivisionId());
                            }
                            wheelView1.setAdapter(new ArrayWheelAdapter(options1Items));
                            //一级联动效果示范
                            loadCityOptions(wheelView2,0,wheelView3);
                            // Reading index 0 needs at least one province in the reply.
                            selectedProvince=options1Items.get(0);
                            // Each scroll of the province wheel records the new name and reloads
                            // cities for that index. The city reload then reloads districts.
                            wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {

                                    selectedProvince=options1Items.get(index);
                                    loadCityOptions(wheelView2,index,wheelView3);

                                }
                            });
                        }
                    }
                });


        // Cancel closes the popup without touching province, city or district.
        tv1.setOnClickListener(v -> {
            backgroundAlpha(1);
            popupWindow.dismiss();
        });

        // Confirm commits whatever the three wheels last reported. A district may still be "" if
        // the chosen city has no districts or their reply has not arrived yet.
        tv2.setOnClickListener(v -> {
            province=selectedProvince;
            city=selectedCity;
            district=selectedDistrict;
            address2Edt3.setText(province+city+district);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        //popupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // Anchored to the bottom of the screen with no offset.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0	, 0);


    }

    /**
     * Loads the cities under province index k. It resets the city and district lists first, so
     * wheel 2 empties at once while the request is in flight.
     */
    private void loadCityOptions(WheelView wheelView2,int k, WheelView wheelView3) {
        options2Items.clear();
        options2id.clear();
        options3Items.clear();
        options3id.clear();
        wheelView2.setAdapter(new ArrayWheelAdapter(options2Items));
        // Captures this request's number. Each call increases cityRequest, so only the newest
        // call's number matches it later.
        final int request = ++cityRequest;

        OkGo.<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .params("parentId", options1id.get(k))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                new GsonTypeAdapterFactory()).create();
                        Address_GetBean address_getBean = gson.fromJson(response.body(), Address_GetBean.class);
                        // Drops stale replies. For example, if the user scrolls to province 0 and
                        // then to province 3, requests 1 and 2 are in flight; if reply 1 arrives
                        // last, 1 != 2 and it is ignored, so province 3's cities are not
                        // overwritten.
                        if (request != cityRequest) return;

                        for (int j = 0; j < address_getBean.getData().size(); j++) {
                            options2Items.add(address_getBean.getData().get(j).getDivisionAbbName());
                            options2id.add(address_getBean.getData().get(j).getDivisionId());
                        }
                        wheelView2.setAdapter(new ArrayWheelAdapter(options2Items));
                        // Chains the districts of the first city, the same way the province step
                        // chains cities. Reading index 0 next needs a non-empty city list.
                        loadDistrictOptions(wheelView3,0);
                        selectedCity=options2Items.get(0);
                        // A new listener replaces the old one on each load, so the index always
                        // refers to the current options2Items.
                        wheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {

                            @Override
                            public void onItemSelected(int index) {

                                loadDistrictOptions(wheelView3,index);
                                selectedCity=options2Items.get(index);
                            }
                        });

                    }
                });


    }

    /**
     * Loads the districts under city index k. selectedDistrict is cleared first, so a city without
     * districts commits an empty district.
     */
    private void loadDistrictOptions(WheelView wheelView3,int k) {
        options3Items.clear();
        selectedDistrict="";
        options3id.clear();
        // Empties the third wheel straight away so the districts of the previous city do not stay
        // visible.
        wheelView3.setAdapter(new ArrayWheelAdapter(options3Items));

        OkGo.<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .params("parentId", options2id.get(k))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(
                                new GsonTypeAdapterFactory()).create();
                        Address_GetBean address_getBean = gson.fromJson(response.body(), Address_GetBean.class);
                        // When a city has no districts, the third wheel stays empty and
                        // selectedDistrict stays empty.
                        if(!IsEmpty.isEmpty(address_getBean.getData())){

                            for (int m = 0; m < address_getBean.getData().size(); m++) {
                                // Districts use the full division name, while provinces and cities
                                // use the abbreviated name.
                                options3Items.add(address_getBean.getData().get(m).getDivisionName());
                                options3id.add(address_getBean.getData().get(m).getDivisionId());
                            }
                            Log.d("imopt",options3Items.toString());
                            // Defaults to the first district so that confirming without scrolling
                            // still commits a value.
                            selectedDistrict=options3Items.get(0);
                            wheelView3.setAdapter(new ArrayWheelAdapter(options3Items));
                            wheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    selectedDistrict=options3Items.get(index);
                                }
                            });
                        }

                    }
                });

    }

    /**
     * Sets the whole activity window's alpha, where 1 is fully opaque, and keeps the dim-behind
     * flag set. The popup code calls it with 0.2 and with 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Sends the bean as a JSON body to the same URL that addAddress posts to. Gson builds the body
     * from the bean's fields, with unset ones left at their defaults.
     */
    private void updateAddress(PutAddressBean addressBean) {
        String json = new Gson().toJson(addressBean);
        OkHttpUtils.put()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, json))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every transport or HTTP failure reported to onError shows the same fixed
                        // failure message.
                        Toast.makeText(Address2Activity.this, "添加地址失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // As in addAddress, an empty reply leaves the screen open. Any non-empty
                        // reply shows its message and closes the screen after one second.
                        if (!TextUtils.isEmpty(response)) {
                            Address2Bean msgBean = new Gson().fromJson(response, Address2Bean.class);

                            if (msgBean != null) {
                                ToastUtils.showShortToast(Address2Activity.this, msgBean.getMessage());
                            }
                            handler.postDelayed(() -> finish()
                                    , 1000);
                        }
                    }
                });
    }


    //#################隐藏键盘################
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, so each gesture is checked at most once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();        //获取当前获得焦点的View
            // When both helper calls return true, the touch is consumed here and never reaches the
            // views below.
            if (SfyC.isShouldHideInput(v, ev) && SfyC.hideInputMethod(this, v, this)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity (the parse, province, city and
        // district loads) before it is destroyed, so their callbacks do not update views that are
        // gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
