/*
 * Shows an order confirmation screen for goods passed in by Intent, works out shipping, discounts
 * and the payable total from server replies, and submits the order. In onCreate it reads the
 * stored user id and token, shows the goods, and calls loadDefaultAddress. That method chains
 * three requests: the user's first address, the freight fee for that address and the joined goods
 * IDs, and a POST of each item's amount, id and price that returns an activity name, commission
 * and discount. Two EventBus subscribers run the same freight-and-discount chain for an address
 * delivered by event, and a third reloads the default address. Shared fields carry these results
 * to submitOrder, which posts the order, removes cart rows and opens PayActivity, either at once
 * or after a low-stock popup.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.PutddMjBean;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ConfirmbzAdapter;
import com.example.baiqiujie.baiqiujie.adapter.OrderAdapter;
import com.example.baiqiujie.baiqiujie.bean.AddressBean;
import com.example.baiqiujie.baiqiujie.bean.DDmJBean;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.Event_Address2;
import com.example.baiqiujie.baiqiujie.bean.PostBiaodan;
import com.example.baiqiujie.baiqiujie.bean.XiaDanBean;
import com.example.baiqiujie.baiqiujie.bean.YunFeiBean;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The bound views are filled by ButterKnife.bind in onCreate and are null before that call, so no
 * view access may come earlier.
 */
public class ConfirmOrderActivity extends AppCompatActivity {

    /**
     * Holds the activity as a Context for toasts, inflation and Intents, so inner callbacks can
     * use it where a plain this would be the callback object.
     */
    private Context context = this;
    @BindView(R.id.confirmo_goback)
    ImageView confirmoGoback;
    @BindView(R.id.confirmo_toolbar)
    Toolbar confirmoToolbar;
    @BindView(R.id.confirmo_zanwu)
    TextView confirmoZanwu;
    @BindView(R.id.confirmo_name)
    TextView confirmoName;
    @BindView(R.id.confirmo_dizhi)
    TextView confirmoDizhi;
    @BindView(R.id.confirmo_phone)
    TextView confirmoPhone;
    @BindView(R.id.confirmo_wyimg)
    ImageView confirmoWyimg;
    @BindView(R.id.confirmo_wytv2)
    TextView confirmoWytv2;
    @BindView(R.id.confirmo_wygoback2)
    ImageView confirmoWygoback2;
    @BindView(R.id.confirmo_wyrl2)
    AutoRelativeLayout confirmoWyrl2;
    @BindView(R.id.confirmo_wytv3)
    TextView confirmoWytv3;
    @BindView(R.id.confirmo_wygoback)
    ImageView confirmoWygoback;
    @BindView(R.id.confirmo_wyrl3)
    AutoRelativeLayout confirmoWyrl3;
    @BindView(R.id.confirmo_wytv4)
    EditText confirmoWytv4;
    @BindView(R.id.confirmo_wyrl4)
    AutoRelativeLayout confirmoWyrl4;
    @BindView(R.id.confirmo_wyrfxs)
    AutoRelativeLayout confirmoWyrfxs;
    @BindView(R.id.confirmo_wygongji)
    TextView confirmoWygongji;
    @BindView(R.id.confirmo_wygobackfxs)
    ImageView confirmoWygobackfxs;
    @BindView(R.id.confirmo_wytvfxs)
    TextView confirmoWytvfxs;
    /**
     * Shows the discount line. It is made visible only when a reply names an activity, but its
     * text is set on every successful discount reply.
     */
    @BindView(R.id.confirmo_wytvdmd)
    TextView tvDiscountAmount;
    @BindView(R.id.confirmo_wyrl5)
    AutoRelativeLayout confirmoWyrl5;
    @BindView(R.id.confirmo_wytv5)
    TextView confirmoWytv5;
    @BindView(R.id.confirmo_rv)
    RecyclerView confirmoRv;
    @BindView(R.id.confirmo_zongji)
    TextView confirmoZongji;
    @BindView(R.id.confirmo_btn)
    Button confirmoBtn;

    @BindView(R.id.confirmo_bottomrl)
    AutoRelativeLayout confirmoBottomRl;
    @BindView(R.id.confirmo_price)
    TextView confirmoPrice;
    @BindView(R.id.confirmo_count)
    TextView confirmoCount;
    @BindView(R.id.confirmo_gege)
    TextView confirmoGege;
    @BindView(R.id.confirmo_wyrl1)
    AutoRelativeLayout confirmoWyrl1;

    /**
     * intent is rebuilt for each jump to PayActivity; intent2 keeps the launching Intent read in
     * onCreate.
     */
    private Intent intent, intent2;

    /**
     * Replaced in onCreate by the list from the launching Intent. The adapter, every request body
     * and the cart cleanup all read this same list in the same order.
     */
    private List<ShoppingCartBean.RowsBean.GoodsListBean> listBeans = new ArrayList<>();
    /**
     * State shared between callbacks. The address parts are set by loadDefaultAddress or the
     * address subscribers and read later by submitOrder. userid, token and token_type come from
     * preferences. total_price and total_num come from the Intent, and total_price must parse as a
     * double for the totals to be computed.
     */
    private String phone, name, address_id, userid, token, province, city, area, houseNumber, token_type,
            total_price, total_num;
    /**
     * Gate for submitting. It is set true once an address has been loaded or received, and false
     * when the default-address query returns no rows.
     */
    private boolean address_boolean = false;
    /**
     * Last values from a discount reply. A reply whose field is empty leaves the earlier value in
     * place, so after an address change an old commission or discount can carry into the new
     * total.
     */
    private double discountPrice = 0.0, commission = 0.0;
    /**
     * Label shown in the activity row until a discount reply supplies a non-empty activity name.
     */
    private String activityName = "暂无优惠";
    /**
     * Goods IDs joined with commas. Every freight request sends this string as its model
     * parameter.
     */
    private String modleString = "";
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * True when a submit may start. submitOrder clears it, and the order callbacks set it back.
     */
    private boolean adianji = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding must follow setContentView, because ButterKnife looks up the ids in the layout
        // that has just been inflated.
        ButterKnife.bind(this);
        // Registers the activity with both ActivityManager instances.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        // Registration lets the tagged @Subscriber methods below receive address events; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // The user id and both token parts default to empty strings when nothing is stored.
        // token_type followed by token forms the authorization header on every request.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // When the remark field loses focus, the soft keyboard is hidden using both the decor
        // view's window token and the field's own token.
        confirmoWytv4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ConfirmOrderActivity.this.getWindow().
                            getDecorView().
                            getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }
        });
        // The goods list does no nested scrolling and takes no focus, and its size is declared
        // fixed because the item list does not change on this screen.
        confirmoRv.setHasFixedSize(true);
        confirmoRv.setNestedScrollingEnabled(false);
        confirmoRv.setFocusable(false);
        intent2 = getIntent();
        // The caller must put "listobj" as an ArrayList of GoodsListBean and "total_price" and
        // "total_num" as strings. The list is cast straight to that type.
        listBeans = (ArrayList<ShoppingCartBean.RowsBean.GoodsListBean>) intent2.getSerializableExtra("listobj");
        total_price = intent2.getStringExtra("total_price");
        total_num = intent2.getStringExtra("total_num");
        // Until a discount reply arrives, the bottom price shows the goods total passed in, and
        // the count line shows the item total.
        confirmoPrice.setText("" + total_price);
        confirmoCount.setText("共" + total_num + "件,");

        // Builds a leading-comma list, then drops the first character. For example, ids 12 and 34
        // give ",12,34" and then "12,34". At least one item is required, because substring(1) of
        // an empty string throws.
        for (int i = 0; i < listBeans.size(); i++)
            modleString += "," + listBeans.get(i).getGoodsId();
        modleString = modleString.substring(1);

        Log.d("ssfsdad", modleString);

        // The goods are shown first, so they appear while the address requests are still pending.
        setupOrderList();

        loadDefaultAddress();
    }

    /**
     * Shows the passed-in goods with OrderAdapter. The adapter gets the same list instance that
     * the request builders later read.
     */
    private void setupOrderList() {
        OrderAdapter orderAdapter = new OrderAdapter(R.layout.order_item, listBeans);
        confirmoRv.setLayoutManager(new LinearLayoutManager(context));
        confirmoRv.setAdapter(orderAdapter);
    }

    /**
     * Asks for page 1 with page size 1 of the user's order addresses and treats row 0 as the
     * default. When a row exists it stores the address, then starts the freight request and,
     * inside that reply, the discount request, because the totals need both results together.
     * Called from onCreate and from the "address2" subscriber.
     */
    private void loadDefaultAddress() {
        // 默认地址
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address/for/order")
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", 1 + "")
                .addParams("pageSize", 1 + "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("addressde", response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        AddressBean addressBean = gson.fromJson(response, AddressBean.class);
                        // The activity label is set before the address check, so it shows even
                        // when the user has no address.
                        confirmoWytv5.setText(activityName);
                        // With no address, address_boolean stays false so submitting is blocked,
                        // and the total line shows a prompt instead of an amount.
                        if (IsEmpty.isEmpty(addressBean.getData().getRows())) {
                            confirmoZongji.setText("未填写地址，请填写地址");
                            address_boolean = false;
                            confirmoZanwu.setText("请填写您的收货地址!");
                        } else {
                            address_boolean = true;
                            confirmoZanwu.setText("");
                            List<AddressBean.DataBean.RowsBean> rowsBeans =
                                    addressBean.getData().getRows();
                            // Only the first row is used; its fields fill the shared address state
                            // that submitOrder later sends.
                            name = rowsBeans.get(0).getReceiveName();
                            phone = rowsBeans.get(0).getReceivePhone();
                            address_id = rowsBeans.get(0).getAddressId();
                            province = rowsBeans.get(0).getProvince();
                            city = rowsBeans.get(0).getCity();
                            area = rowsBeans.get(0).getArea();
                            houseNumber = rowsBeans.get(0).getAddress();
                            confirmoName.setText(name);
                            confirmoPhone.setText(phone);
                            // replace removes every literal "null" text inside houseNumber, so
                            // "Room 8null" becomes "Room 8". houseNumber itself must be non-null
                            // here.
                            confirmoDizhi.setText(province + city + area +
                                    houseNumber.replace("null", ""));
                            Log.d("confiemodde_yunfei", "111");
                            // Freight lookup for the chosen address and every goods ID. Its reply,
                            // yunFeiBean, is captured by the nested discount callback below.
                            OkHttpUtils.get()
                                    .url(StringUtils.jiekouqianzui + "/new/postFeeNameFee")
                                    .addHeader(StringUtils.head, token_type + token)
                                    .addParams("addressId", address_id)
                                    .addParams("model", modleString)
                                    .build()
                                    .execute(new GaiUitls.MyStringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Gson gson = new GsonBuilder()
                                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                    .create();
                                            // The toast text comes from errorMessage, which falls
                                            // back to the exception text.
                                            Toast.makeText(context, errorMessage(gson, e), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String responses, int id) {
                                            Gson gson = new GsonBuilder()
                                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                    .create();
                                            YunFeiBean yunFeiBean =
                                                    gson.fromJson(responses, YunFeiBean.class);
                                            // The discount request body has one entry per item in
                                            // list order. Each entry holds the item's count as
                                            // amount, its goods id, and its unit price as a
                                            // string.
                                            PutddMjBean putddMjBean = new PutddMjBean();

                                            List<PutddMjBean.ListBean> putdata = new ArrayList<>();

                                            for (int i = 0; i < listBeans.size(); i++) {
                                                PutddMjBean.ListBean kaitouListbean = new PutddMjBean.ListBean();
                                                kaitouListbean.setAmount(listBeans.get(i).getCount() + "");
                                                kaitouListbean.setGoodsId(listBeans.get(i).getGoodsId());
                                                kaitouListbean.setPrice("" + listBeans.get(i).getPrice());
                                                putdata.add(kaitouListbean);
                                            }
                                            putddMjBean.setList(putdata);

                                            // Posts the body as JSON to
                                            // /order/fullActivity/{userid}. The body is serialized
                                            // with a plain Gson that has no adapter factory.
                                            OkGo.<String>post(StringUtils.jiekouqianzui+
                                                    "/order" + "/fullActivity" + "/" +userid)
                                                    .tag(this)
                                                    .isSpliceUrl(true)
                                                    .headers(StringUtils.head, token_type + token)
                                                    .upRequestBody(RequestBody.create
                                                            (StringUtils.JSON, new Gson().toJson(putddMjBean)))
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(Response<String> response) {
                                                            int code = response.code();
                                                            // Only HTTP 200 updates the screen. Any other code
                                                            // leaves the previous totals and labels in place.
                                                            if (code == 200) {
                                                                Gson gson = new GsonBuilder()
                                                                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                                        .create();
                                                                DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                                                // The discount row becomes visible only when the
                                                                // reply names an activity. Otherwise the earlier
                                                                // label stays.
                                                                if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName()))
                                                                {
                                                                    tvDiscountAmount.setVisibility(View.VISIBLE);
                                                                    activityName = dDmJBean.getData().getActivityName();
                                                                }
                                                                if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission()))
                                                                    commission = dDmJBean.getData().getCommission();
                                                                if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice()))
                                                                    discountPrice = dDmJBean.getData().getDiscountPrice();

                                                                // a is the payable total, (total_price + postFee) −
                                                                // (commission + discountPrice), and b is the
                                                                // combined saving. For example, total_price "100",
                                                                // postFee 10, commission 5 and discountPrice 15 give
                                                                // b = 20 and a = 110 − 20 = 90.
                                                                double price = Double.parseDouble(total_price);
                                                                Log.d("pricewfla",price+"");
                                                                double a =  DoubleArith.sub(DoubleArith.add
                                                                        (price,yunFeiBean.getData().getPostFee()),DoubleArith.add(commission,discountPrice));
                                                                double b = DoubleArith.add(commission,discountPrice);
                                                                confirmoWytv5.setText(activityName);
                                                                // Commission is shown as a deduction. The summary
                                                                // line shows the combined saving b.
                                                                confirmoWytvfxs.setText("- ¥" + commission);
                                                                confirmoWygongji.setText("优惠¥ " + b + " 合计：¥");
                                                                confirmoZongji.setText("总计(含运费)：¥" + a);
                                                                // Prints the raw discountPrice from the reply, not
                                                                // the stored field, so an empty value in the reply
                                                                // is printed as it is.
                                                                tvDiscountAmount.setText(" -¥"+dDmJBean.getData().getDiscountPrice());
                                                                // 运费是否为 0
                                                                if (yunFeiBean.getData().getPostFee() == 0.0)
                                                                    confirmoWytv3.setText("卖家承担");
                                                                else
                                                                    confirmoWytv3.setText(yunFeiBean.getData().getPostFee() + "");
                                                                // The freight template title goes in its own row,
                                                                // next to the fee or the seller-pays label.
                                                                confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                                                // The bottom price now shows the payable total a
                                                                // instead of the goods-only total from onCreate.
                                                                confirmoPrice.setText("" + a);
                                                            }
                                                        }
                                                    });
                                        }
                                    });
                        }

                    }

                    // A failure on the address request is parsed with a plain Gson, without the
                    // adapter factory used elsewhere.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, errorMessage(new Gson(), e), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    // 接收地址管理传回
    @Subscriber(mode = ThreadMode.POST, tag = "adress")
    private void updateUserWithTag(Event_Address event_address) {
        // Handles events tagged "adress". It copies the event's address into the shared fields,
        // shows it, and reruns the freight and discount chain for it. address_boolean becomes true
        // only after the freight reply arrives, so a failed freight request keeps the previous
        // gate value.
        address_id = event_address.address_id;
        name = event_address.name;
        phone = event_address.phone;
        province = event_address.province;
        city = event_address.city;
        area = event_address.area;
        houseNumber = event_address.houseNumber;
        confirmoName.setText(name);
        confirmoPhone.setText(phone);
        confirmoDizhi.setText(province + city + area +
                houseNumber.replace("null", ""));
        // Same freight request as in loadDefaultAddress, now with the address id from the event.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/new/postFeeNameFee")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("addressId", address_id)
                .addParams("model", modleString)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        Toast.makeText(context, errorMessage(gson, e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        YunFeiBean yunFeiBean =
                                gson.fromJson(response, YunFeiBean.class);
                        // An address is now known, so submitting is unblocked and the
                        // empty-address prompt is cleared.
                        address_boolean = true;
                        confirmoZanwu.setText("");



                        // Builds the same per-item body as loadDefaultAddress, from the same list
                        // and in the same order.
                        PutddMjBean putddMjBean = new PutddMjBean();

                        List<PutddMjBean.ListBean> putdata = new ArrayList<>();

                        for (int i = 0; i < listBeans.size(); i++) {
                            PutddMjBean.ListBean kaitouListbean = new PutddMjBean.ListBean();
                            kaitouListbean.setAmount(listBeans.get(i).getCount() + "");
                            kaitouListbean.setGoodsId(listBeans.get(i).getGoodsId());
                            kaitouListbean.setPrice("" + listBeans.get(i).getPrice());
                            putdata.add(kaitouListbean);
                        }
                        putddMjBean.setList(putdata);

                        Log.d("loglujing",StringUtils.jiekouqianzui+
                                "/order" + "/fullActivity" + "/" +userid);

                        // Same discount POST as in loadDefaultAddress. Its reply drives the same
                        // total formula.
                        OkGo.<String>post(StringUtils.jiekouqianzui+
                                "/order" + "/fullActivity" + "/" +userid)
                                .tag(this)
                                .isSpliceUrl(true)
                                .headers(StringUtils.head, token_type + token)
                                .upRequestBody(RequestBody.create
                                        (StringUtils.JSON, new Gson().toJson(putddMjBean)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        int code = response.code();
                                        // Non-200 replies are ignored, and the totals from the
                                        // earlier address stay on screen.
                                        if (code == 200) {
                                            Gson gson = new GsonBuilder()
                                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                    .create();
                                            DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                            // Fields missing from this reply keep their previous
                                            // values, including values from another address.
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName()))
                                            {
                                                tvDiscountAmount.setVisibility(View.VISIBLE);
                                                activityName = dDmJBean.getData().getActivityName();
                                            }
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission()))
                                                commission = dDmJBean.getData().getCommission();
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice()))
                                                discountPrice = dDmJBean.getData().getDiscountPrice();

                                            // Same computation as in loadDefaultAddress:
                                            // (total_price + postFee) − (commission +
                                            // discountPrice). For example, 50 + 8 − (0 + 5) = 53.
                                            final double price = Double.parseDouble(total_price);
                                            Log.d("pricewfla",price+"");
                                            double a =  DoubleArith.sub(DoubleArith.add
                                                    (price,yunFeiBean.getData().getPostFee()),DoubleArith.add(commission,discountPrice));
                                            double b = DoubleArith.add(commission,discountPrice);
                                            confirmoWytv5.setText(activityName);
                                            tvDiscountAmount.setText(" -¥"+dDmJBean.getData().getDiscountPrice());
                                            confirmoWytvfxs.setText("- ¥" + commission);
                                            confirmoWygongji.setText("优惠¥ " + b + " 合计：¥");
                                            confirmoZongji.setText("总计(含运费)：¥" + a);
                                            // 运费是否为 0
                                            if (yunFeiBean.getData().getPostFee() == 0.0)
                                                confirmoWytv3.setText("卖家承担");
                                            else
                                                confirmoWytv3.setText(yunFeiBean.getData().getPostFee() + "");
                                            confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                            confirmoPrice.setText("" + a);
                                        }
                                    }

                                    // Failure only goes to the library's default handling; no
                                    // toast is shown for this request.
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                           }
                });
    }

    // 重新加载默认地址
    @Subscriber(mode = ThreadMode.POST, tag = "address2")
    private void updateUserWithTag2(Event_Address2 event_address) {
        // Handles "address2" events by querying the server's first address again. The event's
        // fields are not read.
        loadDefaultAddress();
    }

    // 接收地址传回
    @Subscriber(mode = ThreadMode.POST, tag = "adress3")
    private void updateUserWithTagord(Event_Address event_address) {
        // Handles events tagged "adress3" with the same steps as the "adress" handler: store and
        // show the address, then fetch freight and discount.
        Log.d("ssstag33", "1");
        address_id = event_address.address_id;
        name = event_address.name;
        phone = event_address.phone;
        province = event_address.province;
        city = event_address.city;
        area = event_address.area;
        houseNumber = event_address.houseNumber;
        confirmoName.setText(name);
        confirmoPhone.setText(phone);
        confirmoDizhi.setText(province + city + area +
                houseNumber.replace("null", ""));

        // Freight request for the event's address, using the same goods ID string as the other
        // paths.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/new/postFeeNameFee")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("addressId", address_id)
                .addParams("model", modleString)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        Toast.makeText(context, errorMessage(gson, e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        YunFeiBean yunFeiBean =
                                gson.fromJson(response, YunFeiBean.class);
                        // Unblocks submitting once the freight reply is in, as in the "adress"
                        // handler.
                        address_boolean = true;
                        confirmoZanwu.setText("");
                        PutddMjBean putddMjBean = new PutddMjBean();
                        List<PutddMjBean.ListBean> putdata = new ArrayList<>();

                        for (int i = 0; i < listBeans.size(); i++) {
                            PutddMjBean.ListBean kaitouListbean = new PutddMjBean.ListBean();
                            kaitouListbean.setAmount(listBeans.get(i).getCount() + "");
                            kaitouListbean.setGoodsId(listBeans.get(i).getGoodsId());
                            kaitouListbean.setPrice("" + listBeans.get(i).getPrice());
                            putdata.add(kaitouListbean);
                        }

                        putddMjBean.setList(putdata);
                        // Discount POST. Unlike the "adress" handler, this callback has no onError
                        // override.
                        OkGo.<String>post(StringUtils.jiekouqianzui+
                                "/order" + "/fullActivity" + "/" +userid)
                                .tag(this)
                                .isSpliceUrl(true)
                                .headers(StringUtils.head, token_type + token)
                                .upRequestBody(RequestBody.create
                                        (StringUtils.JSON, new Gson().toJson(putddMjBean)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        int code = response.code();
                                        // Only HTTP 200 replies change the screen.
                                        if (code == 200) {
                                            Gson gson = new GsonBuilder()
                                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                    .create();
                                            DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName()))
                                            {
                                                tvDiscountAmount.setVisibility(View.VISIBLE);
                                                activityName = dDmJBean.getData().getActivityName();
                                            }
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission()))
                                                commission = dDmJBean.getData().getCommission();
                                            if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice()))
                                                discountPrice = dDmJBean.getData().getDiscountPrice();

                                            // Same payable-total formula as the other two paths.
                                            final double price = Double.parseDouble(total_price);
                                            Log.d("pricewfla",price+"");
                                            double a =  DoubleArith.sub(DoubleArith.add
                                                    (price,yunFeiBean.getData().getPostFee()),DoubleArith.add(commission,discountPrice));
                                            double b = DoubleArith.add(commission,discountPrice);
                                            confirmoWytv5.setText(activityName);
                                            tvDiscountAmount.setText(" -¥"+dDmJBean.getData().getDiscountPrice());
                                            confirmoWytvfxs.setText("- ¥" + commission);
                                            confirmoWygongji.setText("优惠¥ " + b + " 合计：¥");
                                            confirmoZongji.setText("总计(含运费)：¥" + a);
                                            // 运费是否为 0
                                            if (yunFeiBean.getData().getPostFee() == 0.0)
                                                confirmoWytv3.setText("卖家承担");
                                            else
                                                confirmoWytv3.setText(yunFeiBean.getData().getPostFee() + "");
                                            confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                            confirmoPrice.setText("" + a);
                                        }
                                    }
                                });

                    }

                });
    }

    /**
     * One handler for the back icon, the address row and the submit button, chosen by view id.
     */
    @OnClick({R.id.confirmo_goback, R.id.confirmo_wyrl1, R.id.confirmo_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.confirmo_goback:
                finish();
                break;
            // Opens the address manager with argument "1". No result is read back here; this
            // activity learns of a new address only through its tagged subscribers.
            case R.id.confirmo_wyrl1:
                AddressManagerActivity.jumpAddressManagerActivity(this, "1");
                break;
            case R.id.confirmo_btn:
                // The button is disabled as soon as an address exists and is enabled again only by
                // submitOrder's callbacks. adianji stops a second submit while one is in flight.
                if (address_boolean){
                    confirmoBtn.setEnabled(false);
                    if (adianji) submitOrder();
                }
                else
                    Toast.makeText(context, "请填写收货地址", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    // 提交订单
    private void submitOrder() {
        // Cleared first, so onViewClicked skips further calls until one of the callbacks below
        // sets it back.
        adianji = false;
        PostBiaodan postBiaodan = new PostBiaodan();

        List<PostBiaodan.GoodsListBeanX> goodsListBeans = new ArrayList<>();
        List<PostBiaodan.DiscountGoodsListBean> mYouhuiNames = new ArrayList<>();
        List<PostBiaodan.DiscountGoodsListBean.GoodsListBean> mGoodsListBeans = new ArrayList<>();
        PostBiaodan.DiscountGoodsListBean discountGoodsListBean = new PostBiaodan.DiscountGoodsListBean();
        PostBiaodan.DiscountGoodsListBean.GoodsListBean goodsListBean = new PostBiaodan.DiscountGoodsListBean.GoodsListBean();

        // The address comes from the shared fields last set by loadDefaultAddress or a subscriber.
        // Street is always empty.
        postBiaodan.setProvince(province);
        postBiaodan.setCity(city);
        postBiaodan.setArea(area);
        postBiaodan.setStreet("");
        // postFee is sent as the literal "0", and price is the total_price string from the Intent,
        // not the discounted total a.
        postBiaodan.setPostFee("0");
        postBiaodan.setHouseNumber(houseNumber);
        postBiaodan.setReceiverName(name);
        postBiaodan.setReceiverPhone(phone);
        // The remark is whatever text the remark field holds when the button is pressed.
        postBiaodan.setRemark(confirmoWytv4.getText().toString());
        postBiaodan.setProvince(province);
        postBiaodan.setPrice(total_price);


        // Each item is added twice: to goodsList with its image, and to the single discount
        // group's goodsList without one. Both copies get the same split spec values.
        for (int i = 0; i < listBeans.size(); i++) {
            PostBiaodan.GoodsListBeanX goodsBeanX = new PostBiaodan.GoodsListBeanX();
            String spec1 = "", spec2 = "", spec3 = "";
            // A null spec title leaves all three spec parts empty.
            String spec = listBeans.get(i).getSpecTitle();
            if (spec != null) {
                // Each case treats the returned value as the number of ';' separators. "red;XL"
                // takes case 1 and gives spec1 "red", spec2 "XL". "red;XL;cotton" takes case 2 and
                // gives "red", "XL" (between the first and last ';') and "cotton". Any other value
                // leaves all three parts empty.
                switch (StringUtils.getKeyTime(spec, ";")) {
                    case 0:
                        spec1 = spec;
                        break;
                    case 1:                                     // 2个
                        spec1 = spec.substring(0, spec.indexOf(";"));
                        spec2 = spec.substring(spec.indexOf(";") + 1);
                        break;
                    case 2:                                     // 3个
                        spec1 = spec.substring(0, spec.indexOf(";"));
                        spec2 = spec.substring(spec.indexOf(";") + 1, spec.lastIndexOf(";"));
                        spec3 = spec.substring(spec.lastIndexOf(";") + 1);
                        break;
                }
            }

            // Count and id are written as strings. The name and image come straight from the cart
            // bean.
            goodsBeanX.setCount("" + listBeans.get(i).getCount());
            goodsBeanX.setGoodId(listBeans.get(i).getGoodsId());
            goodsBeanX.setName(listBeans.get(i).getGoodsName());

            goodsBeanX.setSpec1(spec1);
            goodsBeanX.setSpec2(spec2);
            goodsBeanX.setSpec3(spec3);
            goodsBeanX.setImage(listBeans.get(i).getPic());

            goodsListBeans.add(goodsBeanX);


            // A fresh bean is needed for each item; reusing one instance would put the same object
            // in the list many times.
            goodsListBean = new PostBiaodan.DiscountGoodsListBean.GoodsListBean();
            goodsListBean.setCount("" + listBeans.get(i).getCount());
            goodsListBean.setGoodId(listBeans.get(i).getGoodsId());
            goodsListBean.setName(listBeans.get(i).getGoodsName());
            goodsListBean.setSpec1(spec1);
            goodsListBean.setSpec2(spec2);
            goodsListBean.setSpec3(spec3);

            mGoodsListBeans.add(goodsListBean);

        }

        // All items go into one DiscountGoodsListBean, so discountGoodsList always holds exactly
        // one group.
        postBiaodan.setGoodsList(goodsListBeans);
        discountGoodsListBean.setGoodsList(mGoodsListBeans);
        mYouhuiNames.add(discountGoodsListBean);
        postBiaodan.setDiscountGoodsList(mYouhuiNames);


        // Serialized with a plain Gson, without the adapter factory used for parsing replies.
        String postdata = new Gson().toJson(postBiaodan);      // 转化为json

        // Posts the order as JSON to /order. The callbacks below reset adianji and the button.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/order")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, postdata))
                .execute(new StringCallback() {
                    // Resets the submit flag when the request finishes, whatever the outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        adianji = true;
                    }

                    // Also resets the flag if a cached reply is delivered.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        adianji = true;
                    }

                    // Resets the flag when a network response is converted, and keeps the default
                    // string conversion.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        adianji = true;
                        return super.convertResponse(response);
                    }

                    // A failed request re-enables the button and always shows the same fixed
                    // server-error toast, whatever the body holds.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        confirmoBtn.setEnabled(true);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        ErrorBean errorBean =
                                gson.fromJson(response.body(), ErrorBean.class);
                        Log.d("kbhoutai1", response.code() + "");
                        Toast.makeText(context, "下单失败，服务器异常", Toast.LENGTH_SHORT).show();
                        adianji = true;
                    }

                    // Handles any delivered reply. Only code 200 counts as a placed order; other
                    // codes show the server's error message.
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("kbhoutai", response.code() + "");
                        int code = response.code();
                        if (code == 200) {         // 下单成功
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            // The reply carries the order id, the price to pay and any goods ids
                            // without enough stock.
                            XiaDanBean xiaDanBean =
                                    gson.fromJson(response.body(), XiaDanBean.class);
                            // 移除购物车数据
                            if (listBeans.get(0).getCartId() != null){
                                // Runs only when the first item has a cart id. Every item's cart
                                // id is then collected, null or not.
                                List cartIdArray = new ArrayList();
                                for (int i=0;i<listBeans.size();i++)
                                    cartIdArray.add(listBeans.get(i).getCartId());
                                Log.d("cartIdArrayhelp",cartIdArray.toString());
                                // Cart removal is started and not waited for; navigation below
                                // goes ahead at once.
                                deleteCartItems(cartIdArray);                       // 移除购物车数据
                            }

                            // 是否库存不足
                            if (IsEmpty.isEmpty(xiaDanBean.getData().getNotEnoughGoodsIds())) {
                                // Stock was enough. Payment opens with the server's order id and
                                // price plus a fixed paytime value, and this screen closes so Back
                                // does not return to it.
                                intent = new Intent(context, PayActivity.class);
                                intent.putExtra("orderId", xiaDanBean.getData().getOrderId());
                                intent.putExtra("paytime", 900000);
                                intent.putExtra("price", xiaDanBean.getData().getPrice() + "");
                                startActivity(intent);
                                ConfirmOrderActivity.this.finish();
                            } else {
                                // Some goods lack stock. The popup lists them, and its confirm
                                // button still leads to payment for the same order.
                                popuinit(xiaDanBean.getData()); // 显示库存不足的窗口
                            }
                        } else {
                            // A non-200 reply must hold an ErrorBean; its message becomes the
                            // toast.
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            ErrorBean errorBean =
                                    gson.fromJson(response.body(), ErrorBean.class);
                            Log.d("kbhoutai1", response.code() + "");
                            Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // The button and flag are restored on every onSuccess path. On the paid
                        // path the activity is already finishing.
                        confirmoBtn.setEnabled(true);
                        adianji = true;
                    }
                });
    }
    // 删除购物车
    private void deleteCartItems(List<String> cartIdArray) {
        // Sends a DELETE to /shoppingCart/{userid} with one comma-joined cartIdArray parameter.
        // For example, toString of ["7", "9"] is "[7, 9]", and stripping brackets and spaces gives
        // "7,9". The reply body is not read.
        OkGo.<String>delete(StringUtils.jiekouqianzui +
                "/shoppingCart"+"/"+userid)
                .tag(this)
                .isSpliceUrl(true)
                .headers("Authorization",
                        token_type + token)
                .params("cartIdArray",
                        cartIdArray.toString().replace("[","")
                                .replace("]","").replace(" ",""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
    // 库存不足的窗口
    private void popuinit(XiaDanBean.DataBean data) {
        // Builds the low-stock popup from its own layout and dims the activity window while it is
        // shown.
        View view = LayoutInflater.from(context).inflate(R.layout.confirmbzpp, null);
        backgroundAlpha(0.2f);
        ImageView guanbiImg = view.findViewById(R.id.confirmbzpp_xxx);
        RecyclerView bzrv = view.findViewById(R.id.confirmbzpp_rv);
        Button queding =view.findViewById(R.id.confirmbzpp_btn);
        // Full width and wrap-content height. The final true makes the popup focusable, so it
        // receives key events such as Back.
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // The transparent background together with outside touch lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A separately inflated copy of the activity layout is passed as the parent view to
        // showAtLocation.
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_confirm_order, null);
        // 设置适配器
        ConfirmbzAdapter bzall = new ConfirmbzAdapter(R.layout.confirmbz_item, data.getNotEnoughGoodsIds());
        bzrv.setHasFixedSize(true);
        bzrv.setNestedScrollingEnabled(false);
        bzrv.setLayoutManager(new LinearLayoutManager(this));
        bzrv.setAdapter(bzall);

        // 点击关闭图片
        guanbiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the icon only restores the window alpha and dismisses the popup;
                // the user stays on this screen with the order already created.
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // 点击确定按钮
        queding.setOnClickListener(v -> {
            // Confirming goes to payment with the same extras as the in-stock path, then finishes
            // this activity.
            backgroundAlpha(1f);
            popupWindow.dismiss();
            intent = new Intent(context, PayActivity.class);
            intent.putExtra("orderId", data.getOrderId());
            intent.putExtra("paytime", 900000);
            intent.putExtra("price", data.getPrice() + "");
            startActivity(intent);
            ConfirmOrderActivity.this.finish();
        });


        // Restores full alpha however the popup closes, including outside taps and Back.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Anchored to the bottom with no offset.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    // 蒙板
    public void backgroundAlpha(float bgAlpha)
    {
        // Writes the alpha into this activity's window attributes: 0.2f while the stock popup is
        // shown, 1f to restore. FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }




    /**
     * Picks the toast text for a failed request. It uses the message GaiUitls.parseError reads
     * from the exception text, then the exception text itself, then a fixed network-error string.
     * The gson passed in decides how the error body is parsed.
     */
    private String errorMessage(Gson gson, Exception e) {
        ErrorBean errorBean = GaiUitls.parseError(gson, e.getMessage(), ErrorBean.class);
        if (errorBean != null && errorBean.getMessage() != null)
            return errorBean.getMessage();
        return e.getMessage() != null ? e.getMessage() : "网络异常";
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register in onCreate, so the subscribers stop getting address
        // events once the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
