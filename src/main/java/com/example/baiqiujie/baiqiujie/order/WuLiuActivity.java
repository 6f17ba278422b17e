/*
 * Shows shipment tracking for one order. onCreate reads the user id, token and token type from the
 * "baiqiujie" shared preferences and the order id from the intent. It then prepares a horizontal
 * image list backed by the allows list and starts two independent GET requests. loadLogistics
 * fills in the carrier, the tracking number, the copy action and the trace list. loadDeliveryGoods
 * fills the goods image strip and the item total. Both requests send token_type + token in the
 * header named by StringUtils.head and parse JSON with Gson plus GsonTypeAdapterFactory; the views
 * must be bound before either starts, since the callbacks write to them.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.LogisGoodsImgAdapter;
import com.example.baiqiujie.baiqiujie.adapter.WuLiuAdapter;
import com.example.baiqiujie.baiqiujie.bean.LogisGoodsImgBean;
import com.example.baiqiujie.baiqiujie.bean.WuLiuBean;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class WuLiuActivity extends AppCompatActivity {

    /**
     * View fields are assigned by WuLiuActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate.
     */
    ImageView wuliuGoback;
    Toolbar wuliuToolbar;
    CircleImageView wuliuImg;
    TextView wuliuTv1;
    TextView wuliuTv3;
    TextView wuliuWytv;
    TextView wuliuWytv2;
    RecyclerView wuliuRv;
    TextView wuliuFuzhi;
    /**
     * 多个商品的图片列表
     */
    RecyclerView mGoodImgRv;
    AutoRelativeLayout mGoodsImgRl;
    TextView mGoodsAllAmountTv;
    /**
     * Taken from the "orderId" intent extra; if the extra is absent it is null and both request
     * URLs contain the text null in its place.
     */
    private String orderId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * user_id, token_type and token are read once in onCreate and default to an empty string when
     * the preference is not stored.
     */
    private String user_id;
    private String token_type;
    private String token;
    /**
     * Field initializer referring to the activity itself, used inside the request callbacks and
     * the copy lambda.
     */
    private Context context = this;
    private String kd_name;
    /**
     * Backing list shared with logisGoodsImgAdapter; loadDeliveryGoods appends to it and hands the
     * same list back to the adapter.
     */
    private List<LogisGoodsImgBean.DataBean> allows = new ArrayList<>();
    /**
     * 存放图片
     */
    private LogisGoodsImgAdapter logisGoodsImgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        // Must run before anything touches the view fields, since the binding assigns them here.
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        /**
         * 刚进来设置多个产品的图片列表
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The goods images scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGoodImgRv.setLayoutManager(linearLayoutManager);
        // The inner list stops passing nested scroll events to its parent, so a scrolling
        // container around it handles the scroll by itself.
        mGoodImgRv.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not change its own size, so data updates skip
        // a relayout of the list.
        mGoodImgRv.setHasFixedSize(true);
        mGoodImgRv.setFocusable(false);
        // The adapter is created over allows while it is still empty; rows appear once
        // loadDeliveryGoods fills it.
        logisGoodsImgAdapter = new LogisGoodsImgAdapter(R.layout.goods_img_item, allows);
        mGoodImgRv.setAdapter(logisGoodsImgAdapter);

        // The two loads are started back to back and finish in any order; each touches only its
        // own views.
        loadLogistics();
        /**
         * 多个物流图片详情加载
         */
        loadDeliveryGoods();
    }

    /**
     * Wired by the binding to the back image; closes the screen.
     */
    public void onViewClicked() {

        finish();

    }

    /**
     * 物流请求
     */
    private void loadLogistics() {
        // URL is the base prefix plus /system/deliveryInfo/{orderId}/{user_id}; a fixed mailNo
        // query parameter is sent with every request.
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/system/deliveryInfo/" + orderId + "/" + user_id)
                .addHeader(StringUtils.head, token_type + token)
                .addParams("mailNo", "()")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    // Failures are only logged, so the carrier, number and trace views keep
                    // whatever the layout shows by default.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wuliu", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wuliu", response);
                        // Gson returns null for an empty body, which the next check catches along
                        // with a missing data object.
                        WuLiuBean wuLiuBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, WuLiuBean.class);
                        if (wuLiuBean == null || wuLiuBean.getData() == null) {
                            return;
                        }
                        wuliuTv1.setText(wuLiuBean.getData().getCpCode());
                        wuliuTv3.setText("快递单号：" + wuLiuBean.getData().getMailNo());
                        // The copy action is installed only after a successful response; until
                        // then tapping the copy view does nothing.
                        wuliuFuzhi.setOnClickListener(v -> {
                            //复制
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the tracking number held by this response's bean to the
                            // clipboard as plain text.
                            ClipData mClipData = ClipData.newPlainText("Label", wuLiuBean.getData().getMailNo());
                            cm.setPrimaryClip(mClipData);
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        });
                        // The server's trace list is reversed in place before display, for example
                        // server order A, B, C is shown as C, B, A.
                        if (!IsEmpty.isEmpty(wuLiuBean.getData().getTraceDetailDO())) {
                            List<WuLiuBean.DataBean.TraceDetailDOBean> traceDetailDOBeanList = wuLiuBean.getData().getTraceDetailDO();
                            Collections.reverse(traceDetailDOBeanList);
                            WuLiuAdapter wuLiuAdapter = new WuLiuAdapter(R.layout.wuliu_item, traceDetailDOBeanList);
                            wuliuRv.setLayoutManager(new LinearLayoutManager(context));
                            wuliuRv.setAdapter(wuLiuAdapter);
                        } else {
                            // Without trace entries, two placeholder rows are built, both stamped
                            // with the order's insertedOn time.
                            List<WuLiuBean.DataBean.TraceDetailDOBean> traceDetailDOBeanList = new ArrayList<>();

                            WuLiuBean.DataBean.TraceDetailDOBean traceDetailDOBean = new WuLiuBean.DataBean.TraceDetailDOBean();
                            traceDetailDOBean.setRemark("暂不支持物流查询");
                            traceDetailDOBean.setTime(wuLiuBean.getData().getInsertedOn());

                            WuLiuBean.DataBean.TraceDetailDOBean traceDetailDOBean2 = new WuLiuBean.DataBean.TraceDetailDOBean();
                            traceDetailDOBean2.setRemark("商品发货时间");
                            traceDetailDOBean2.setTime(wuLiuBean.getData().getInsertedOn());
                            traceDetailDOBeanList.add(traceDetailDOBean);
                            traceDetailDOBeanList.add(traceDetailDOBean2);
                            // After the reverse, the row with remark "商品发货时间" is shown above the
                            // "暂不支持物流查询" row.
                            Collections.reverse(traceDetailDOBeanList);
                            WuLiuAdapter wuLiuAdapter = new WuLiuAdapter(R.layout.wuliu_item, traceDetailDOBeanList);
                            // A fresh layout manager and adapter are attached on each response
                            // rather than reused.
                            wuliuRv.setLayoutManager(new LinearLayoutManager(context));
                            wuliuRv.setAdapter(wuLiuAdapter);

                        }
                    }
                });
    }

    /**
     * 每个商品的物流图片
     */
    private void loadDeliveryGoods() {

        // The path here puts user_id before orderId, the reverse of the deliveryInfo request.
        OkHttpUtils
                .get()
                .addHeader(StringUtils.head, token_type + token)
                .url(StringUtils.jiekouqianzui + "/order/deliveryGoods/" + user_id + "/" + orderId)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    // Errors are ignored, so the image strip keeps its layout default visibility
                    // and stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("goodsimg", response);
                        LogisGoodsImgBean logisGoodsImgBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, LogisGoodsImgBean.class);
                        // A non-empty goods list makes the image section visible and fills it;
                        // otherwise the section is hidden.
                        if (!IsEmpty.isEmpty(logisGoodsImgBean.getData())) {
                            /**
                             * 显示可视
                             */
                            mGoodsImgRl.setVisibility(View.VISIBLE);
                            /**
                             * 显示所有的产品数目
                             */
                            int amount = 0;
                            // Sums the amount of every goods entry, for example amounts 2 and 3
                            // give "共5件商品".
                            for (int i = 0; i < logisGoodsImgBean.getData().size(); i++) {
                                amount = amount + logisGoodsImgBean.getData().get(i).getAmount();
                            }
                            // With a total of zero or less the count text is left as the layout
                            // set it.
                            if (amount > 0) {
                                mGoodsAllAmountTv.setText("共" + amount + "件商品");
                            }

                            // allows is the list the adapter already holds, so the entries are
                            // appended and the same list is passed to setNewData to refresh the
                            // rows.
                            allows.addAll(logisGoodsImgBean.getData());
                            logisGoodsImgAdapter.setNewData(allows);
                        } else {
                            mGoodsImgRl.setVisibility(View.GONE);
                        }

                    }
                });

    }
}
