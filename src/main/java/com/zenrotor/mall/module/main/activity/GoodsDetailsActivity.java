/*
 * Shows one product's detail screen. initData asks the presenter for details of the goods id in
 * the launch intent, and the presenter calls back this view's set methods to fill the banner,
 * prices, labels, review, circle material, recommendations, description and activity text.
 * setGoodsInfoData stores goodsDetailResultBean, and most click handlers wired in initView read
 * it, so those buttons do nothing until it has arrived. Follow, cart and buy actions first check
 * for a stored "id" key and otherwise send the user to login; cart and buy requests come back
 * through getGoodsSpaceSuccess, which opens the SKU dialog. Sharing uses a bottom popup that sends
 * a WeChat mini-program or webpage message or copies the link to the clipboard.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.base.KSimpleObserver;
import com.zenrotor.mall.module.main.adapter.BannerAdapter;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsDetailsPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GridSpacingItemDecoration;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.DerailsAdapter;
import com.example.baiqiujie.baiqiujie.adapter.DetailsAdapter2;
import com.example.baiqiujie.baiqiujie.adapter.DetailsAdapter3;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.ipdiary.FbLbActivity;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.PingJiaActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5ArticleBean;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GoodsDetailsActivity extends KBaseActivity<GoodsDetailsPresenter> implements GoodsDetailsView {

    @BindView(R.id.tv_pager_indicator)
    TextView tvPagerIndicator;
    /**
     * Not bound from the layout. It is created only when the goods data has a video URL, so it
     * stays null otherwise, and onPause and onBackPressed check for that.
     */
    JzvdStd jzvdStd;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.rcy_goods_lable)
    RecyclerView rcyGoodsLable;
    @BindView(R.id.img_details_share)
    ImageView imgDetailsShare;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.arl_goods_evaluate)
    AutoLinearLayout arlGoodsEvaluate;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.details_headimg)
    CircleImageView detailsHeadimg;
    @BindView(R.id.details_headtv)
    TextView detailsHeadtv;
    @BindView(R.id.details_headtv2)
    TextView detailsHeadtv2;
    @BindView(R.id.details_fqscimg)
    CircleImageView detailsFqscimg;
    @BindView(R.id.details_fqsctv)
    TextView detailsFqsctv;
    @BindView(R.id.details_fqsctv2)
    TextView detailsFqsctv2;
    @BindView(R.id.details_fqscshu)
    TextView detailsFqscshu;
    @BindView(R.id.details_fqscrl)
    AutoRelativeLayout detailsFqscrl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.rcy_recommend)
    NoConflictRecyclerView rcyRecommend;
    @BindView(R.id.al_recommend_more)
    AutoLinearLayout alRecommendMore;
    @BindView(R.id.rcv_details_desc)
    NoConflictRecyclerView rcvDetailsDesc;
    @BindView(R.id.scroller_details)
    NestedScrollView scrollerDetails;
    @BindView(R.id.img_clien_servic)
    ImageView imgClienService;
    @BindView(R.id.btn_buying_now)
    Button btnBuyingNow;
    @BindView(R.id.al_add_shop_cat_now)
    LinearLayout alAddShopCatNow;
    @BindView(R.id.btn_add_shop_cat_now)
    Button btnAddShopCatNow;
    @BindView(R.id.all_buying_now)
    LinearLayout allBuyingNow;
    @BindView(R.id.btn_panic_buying)
    Button btnPanicBuying;
    @BindView(R.id.all_panic_buying)
    LinearLayout allPanicBuying;
    @BindView(R.id.al_add_shop_cat_panic)
    LinearLayout alAddShopCatPanic;
    @BindView(R.id.al_bottom)
    RelativeLayout alBottom;
    @BindView(R.id.al_content)
    RelativeLayout alContent;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_price_flag)
    TextView tvPriceFlag;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    /**
     * Pages of the banner pager in display order: the optional video page first, then one page per
     * banner image. Its size is the total in the "n/total" indicator.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Created only for off_shift goods that have stock and a positive countdown. onDestroy cancels
     * it so no tick updates the views after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set to true once a video page has been added at index 0. onPageSelected uses it to pause
     * playback when the user swipes away from that page.
     */
    private boolean sfspo = false;
    /**
     * Full-size banner image paths, one per image page; the video page has no entry. The whole
     * list goes to the full-screen image viewer.
     */
    private ArrayList<String> urlimgs = new ArrayList<>();
    /**
     * Stays null until setGoodsInfoData receives non-null data. Click handlers and
     * getGoodsSpaceSuccess test it before reading goods fields.
     */
    private GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean = null;
    /**
     * Comma-joined activity contents built by setActvityInfoUIData and shown in tvActivity.
     */
    private String activityDetails = "";
    /**
     * Recreated on every share call by wechatShare and shareMiniProgram, so it holds the instance
     * from the most recent share.
     */
    IWXAPI wxApi;

    /**
     * Starts this screen. The "goodsId" extra is read back by getGoodsId when initData requests
     * the details.
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, String pic) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    public void getGoodsSpaceSuccess(SpeceSkuBean bean, int type) {
        // Hides the soft keyboard before the SKU dialog appears over the window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // If the detail data has not arrived, no dialog opens, because the dialog needs the goods
        // id, name, price and inventory.
        if (goodsDetailResultBean == null) return;

        ChooseSpeceBean chooseBean = new ChooseSpeceBean();
        // type is 1 when the add-to-cart button made the request and 2 when buy-now did, as passed
        // to getGoodsSspace in initView.
        chooseBean.setType(type);
        chooseBean.setGoodsId(goodsDetailResultBean.getGoodsId());
        // The dialog image is the first banner's full image path. The null and size checks leave
        // it unset when there are no banners.
        if (goodsDetailResultBean.getBanner() != null && goodsDetailResultBean.getBanner().size() > 0) {
            chooseBean.setGoodsImg(goodsDetailResultBean.getBanner().get(0).getImagePath());
        }
        chooseBean.setGoodsName(goodsDetailResultBean.getName());
        chooseBean.setPrice(String.valueOf(goodsDetailResultBean.getPrice()));
        chooseBean.setTotalInventory(goodsDetailResultBean.getInventory());
        chooseBean.setSpaceSkuBean(bean);
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(this, chooseBean);
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        if (jzvdStd != null) {
            // Runs only when a video page was built; Jzvd.releaseAllVideos above has already
            // stopped playback in any case.
            JzvdStd.releaseAllVideos();//释放所有
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops onTick and onFinish from touching views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Gives the video player the first chance at the back key, for example to leave full
        // screen. When backPress returns true the activity stays open.
        if (jzvdStd != null && JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void attentionStateChanged(String changed) {
        // Presenter callback after a follow toggle. The text matters beyond display: the follow
        // click handler compares it with "+关注" to choose which request to send.
        tvAttention.setText(changed);
    }

    @Override
    public void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean data) {
        // With null data nothing on the screen changes and goodsDetailResultBean stays null, so
        // the guarded buttons remain inactive.
        if (data != null) {
            goodsDetailResultBean = data;
            // The market price is shown only when present and greater than zero; otherwise the
            // view keeps its layout default.
            if (!IsEmpty.isEmpty(goodsDetailResultBean.getMkPrice()) && goodsDetailResultBean.getMkPrice() > 0) {
                tvMarketPrice.setText("( 市场价 ¥ " + data.getMkPrice() + " )");
            }

            // The follow button is hidden for goods in "previous" or "off_shift" status and shown
            // for every other status.
            if ("previous".equals(goodsDetailResultBean.getGoodsStatus()) || "off_shift".equals(goodsDetailResultBean.getGoodsStatus())) {
                tvAttention.setVisibility(View.GONE);
            } else {
                tvAttention.setVisibility(View.VISIBLE);
            }

            // The video page is added before any image, so it is always index 0. onPageSelected
            // depends on that when it pauses on any other position.
            if (!TextUtils.isEmpty(data.getVideoUrl())) {
                sfspo = true;
                View view = View.inflate(this, R.layout.layout_guide_one, null);
                jzvdStd = (JzvdStd) view.findViewById(R.id.jz_video);
                // Set up with an empty title and started at once, so playback begins as soon as
                // the details load.
                jzvdStd.setUp(data.getVideoUrl(), "");
                jzvdStd.startVideo();
                views.add(view);
            }


            // Each page shows the middle-size image to keep the pager light, while the full-size
            // path goes into urlimgs for the viewer.
            for (int i = 0; i < data.getBanner().size(); i++) {
                View view = View.inflate(this, R.layout.layout_guide_two, null);
                ImageView banner_item2_img = (ImageView) view.findViewById(R.id.banner_item2_img);
                banner_item2_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(data.getBanner().get(i).getImagePathMiddle()).into(banner_item2_img);
                views.add(view);
                urlimgs.add(data.getBanner().get(i).getImagePath());
                // The loop index is copied into a final so each listener sends its own banner's
                // path. The "position" extra carries that image path, not a numeric index.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, ShowItemsPicActivity.class);
                        intent.putStringArrayListExtra("imageUrls", urlimgs);
                        intent.putExtra("position", data.getBanner().get(finalI).getImagePath());
                        startActivity(intent);
                    }
                });
            }

            // The indicator starts at page 1. With a video and three banner images, views holds 4
            // pages and the text reads "1/4".
            tvPagerIndicator.setText("1" + "/" + views.size());
            vpBanner.setAdapter(new BannerAdapter(views));
            tvGoodsName.setText(data.getName());
            tvEvaluateCount.setText("全部评论(" + data.getCtotal() + ")");

            // Equal max and min prices show the single price. Otherwise a range is shown, for
            // example min 9.9 and max 19.9 give "9.9—19.9".
            if (data.getMaxPrice() == data.getMinPrice()) {
                tvPrice.setText(data.getPrice() + "");
            } else {
                tvPrice.setText(data.getMinPrice() + "—" + data.getMaxPrice());
            }
            tvExpressPrice.setText("快递:" + data.getPostFee());
            tvSales.setText("销售:" + data.getSoldOut());
            tvStock.setText("库存:" + data.getInventory());


            // Bottom bar choice: on_shift shows the buy bar unless inventory is below 1. off_shift
            // with stock shows the panic bar and a timer when the countdown is positive, and the
            // buy bar otherwise. off_shift without stock, and every other status, hides the whole
            // bar.
            if ("on_shift".equals(data.getGoodsStatus())) {
                alBottom.setVisibility(View.VISIBLE);
                allBuyingNow.setVisibility(View.VISIBLE);
                allPanicBuying.setVisibility(View.GONE);
                if (data.getInventory() < 1) {
                    alBottom.setVisibility(View.GONE);
                    allBuyingNow.setVisibility(View.GONE);
                    allPanicBuying.setVisibility(View.GONE);
                }
            } else if ("off_shift".equals(data.getGoodsStatus())) {
                if (data.getInventory() > 0) {
                    if (data.getCountdown() > 0) {
                        alBottom.setVisibility(View.VISIBLE);
                        allPanicBuying.setVisibility(View.VISIBLE);
                        allBuyingNow.setVisibility(View.GONE);
                        // The countdown value is passed as millisInFuture, so it is in
                        // milliseconds, with one tick per second. A value of 90000 gives about 90
                        // label updates, then onFinish.
                        countDownTimer = new CountDownTimer(data.getCountdown(), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The remaining time, formatted by TimeTools, follows the "还剩"
                                // prefix on the panic button.
                                btnPanicBuying.setText("还剩" +
                                        TimeTools.getCountTimeByLong(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out the panic bar is swapped for the buy bar in
                                // place, without reloading the details.
                                alBottom.setVisibility(View.VISIBLE);
                                allBuyingNow.setVisibility(View.VISIBLE);
                                allPanicBuying.setVisibility(View.GONE);
                            }
                        }.start();
                    } else {
                        alBottom.setVisibility(View.VISIBLE);
                        allBuyingNow.setVisibility(View.VISIBLE);
                        allPanicBuying.setVisibility(View.GONE);
                    }
                } else {
                    alBottom.setVisibility(View.GONE);
                    allBuyingNow.setVisibility(View.GONE);
                    allPanicBuying.setVisibility(View.GONE);
                }
            } else {
                alBottom.setVisibility(View.GONE);
                allBuyingNow.setVisibility(View.GONE);
                allPanicBuying.setVisibility(View.GONE);
            }

            Logger.d("是否关注" + data.isFocusGoods());
            if (data.isFocusGoods()) {
                // The label set here is the state the follow handler reads on its next click.
                tvAttention.setText("已关注");
            } else {
                tvAttention.setText("+关注");
            }

            // The label grid is built only when labels exist: four columns with zero spacing. With
            // no labels the RecyclerView gets no adapter.
            if (goodsDetailResultBean != null && goodsDetailResultBean.getGoodsLabel() != null && goodsDetailResultBean.getGoodsLabel().size() > 0) {
                DerailsAdapter adapter = new DerailsAdapter(goodsDetailResultBean.getGoodsLabel(), this);
                rcyGoodsLable.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
                rcyGoodsLable.setLayoutManager(new GridLayoutManager(this, 4));
                rcyGoodsLable.setAdapter(adapter);
            }


        }


    }

    private String getGoodsId() {
        // Returns null if the screen was started without the extra, and that null is what initData
        // passes to the presenter.
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "商品详情");
        // The page listener keeps the indicator and video state in sync with the pager.
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page into the 1-based indicator; position 2 of 4 pages
                // reads "3/4".
                tvPagerIndicator.setText((position + 1) + "/" + views.size());
                // Pauses the video only when one exists and the user has moved off page 0, where
                // the video always sits.
                if (sfspo == true && position != 0 && jzvdStd != null) {
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Each click stream goes through the base class's reClick2() before reaching success. This
        // one posts an Event_Easy(1) tagged "my_tag" on the EventBus and closes this screen.
        RxView.clicks(alRecommendMore).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        EventBus.getDefault().register(this);
                        EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                        finish();
                    }
                });

        //查看评论
        RxView.clicks(arlGoodsEvaluate).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // Opens reviews for this goods under the "mainGoodsId" key; before the
                        // details load, the tap does nothing.
                        if (goodsDetailResultBean != null) {
                            Intent intent = new Intent(GoodsDetailsActivity.this, PingJiaActivity.class);
                            intent.putExtra("mainGoodsId", goodsDetailResultBean.getGoodsId());
                            startActivity(intent);
                        }
                    }
                });


        //跳转到发圈素材列表
        RxView.clicks(detailsFqscrl).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // The material list receives the id under "goods_id", a different key from
                        // the review screen's.
                        if (goodsDetailResultBean != null) {
                            Intent intent = new Intent(GoodsDetailsActivity.this, FbLbActivity.class);
                            intent.putExtra("goods_id", goodsDetailResultBean.getGoodsId());
                            startActivity(intent);
                        }
                    }
                });


        RxView.clicks(imgDetailsShare).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // The share sheet gets the name, the first banner image, the WeChat share
                        // URL, the sold count and the price. It opens only after the details have
                        // loaded.
                        if (goodsDetailResultBean != null) {
                            popuinit(goodsDetailResultBean.getName(), goodsDetailResultBean.getBanner().get(0).getImagePath(), goodsDetailResultBean.getShareUrlWx(), goodsDetailResultBean.getSoldOut(), goodsDetailResultBean.getPrice());

                        }
                    }
                });


        RxView.clicks(tvAttention).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        if (goodsDetailResultBean != null) {
                            // A stored "id" preference is the login check used by every purchase
                            // and follow action in this screen.
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                // The request direction follows the current label: "+关注" sends
                                // goodsAttention with false, and any other text sends true. The
                                // price goes along as a string in both cases.
                                if ("+关注".equals(tvAttention.getText().toString())) {
                                    //关注
                                    presenter.goodsAttention(false, goodsDetailResultBean.getGoodsId(), String.valueOf(goodsDetailResultBean.getPrice()));
                                } else {
                                    presenter.goodsAttention(true, goodsDetailResultBean.getGoodsId(), String.valueOf(goodsDetailResultBean.getPrice()));
                                }
                            } else {
                                // Without a stored "id", goToLogin clears preferences and opens
                                // login instead of sending the request.
                                goToLogin();
                            }
                        }
                    }
                });

        RxView.clicks(alAddShopCatNow).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // A logged-in tap posts Event_Easy(3) tagged "my_tag", then calls both
                        // activity-stack helpers to close screens. Otherwise it goes to login.
                        if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(3), "my_tag");
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                            ActivityManager.getInstance2().exit2();
                        } else {
                            goToLogin();
                        }
                    }
                });
        RxView.clicks(btnAddShopCatNow).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        if (goodsDetailResultBean != null) {
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                // Requests specs with type 1; the reply returns through
                                // getGoodsSpaceSuccess, which opens the SKU dialog in add-to-cart
                                // mode.
                                presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 1);
                            } else {
                                goToLogin();
                            }
                        }

                    }
                });
        RxView.clicks(btnBuyingNow).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        if (goodsDetailResultBean != null) {
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                // Same request as add-to-cart but with type 2, so the SKU dialog
                                // opens in buy-now mode.
                                presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2);
                            } else {
                                goToLogin();
                            }
                        }

                    }
                });


        RxView.clicks(alAddShopCatPanic).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // Identical to the alAddShopCatNow handler: post Event_Easy(3) tagged
                        // "my_tag", then close the stacked screens.
                        if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(3), "my_tag");
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                            ActivityManager.getInstance2().exit2();
                        } else {
                            goToLogin();
                        }
                    }
                });


        RxView.clicks(imgClienService).compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object s) {
                        // Asks the presenter for user info for this goods. The chat connection
                        // callback onChatActivityConnect then sends the goods card.
                        if (goodsDetailResultBean != null) {
                            presenter.getUserInfo(goodsDetailResultBean);
                        }
                    }
                });


    }

    @Override
    protected void initData() {
        // This single request starts all the presenter callbacks that fill the screen.
        presenter.getGoodsDetails(getGoodsId());
    }

    @Override
    public GoodsDetailsPresenter initPresenter() {
        // The presenter is given this activity as its GoodsDetailsView, which is how the set
        // methods get called.
        return new GoodsDetailsPresenter(this);
    }


    private void goToLogin() {
        // Clearing comes first so that all stored values, including the "id" login key, are
        // removed. The "sfno1" flag written next survives only because it is written after the
        // clear.
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(this);

    }

    private void popuinit(String name, String img, String url, int sold, double money) {
        // Builds the share sheet. The window is dimmed to alpha 0.2 while it shows, and every
        // dismissal path restores alpha 1.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.sharepp, null);
        //当弹出Popupwindow时，背景变半透明
        backgroundAlpha(0.2f);
        ImageView sharepp_img = inflate.findViewById(R.id.sharepp_img);
        ImageView sharepp_img2 = inflate.findViewById(R.id.sharepp_img2);
        TextView sharepp_name = inflate.findViewById(R.id.sharepp_name);
        TextView sharepp_price = inflate.findViewById(R.id.sharepp_price);
        TextView sharepp_count = inflate.findViewById(R.id.sharepp_count);
        AutoRelativeLayout sharepp_rl = inflate.findViewById(R.id.sharepp_rl);
        AutoRelativeLayout sharepp_r2 = inflate.findViewById(R.id.sharepp_r2);
        AutoRelativeLayout sharepp_r3 = inflate.findViewById(R.id.sharepp_r3);
        Button sharepp_btn = inflate.findViewById(R.id.sharepp_btn);
        // The last argument makes the popup focusable. With the transparent background and outside
        // touch enabled, a tap outside or the back key dismisses it.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        Glide.with(this).load(img).into(sharepp_img);
        // The QR code image is fetched from the API prefix in StringUtils plus
        // "/system/getQRCode", with this goods id as the query parameter.
        String url2 = StringUtils.jiekouqianzui + "/system/getQRCode" + "?goodsId=" + goodsDetailResultBean.getGoodsId();
        Glide.with(this).load(url2).into(sharepp_img2);
        sharepp_name.setText(name);
        sharepp_price.setText("¥ " + money + "");
        sharepp_count.setText("销售:" + sold);

        sharepp_rl.setOnClickListener(v -> {
            // The first option shares a mini-program card as release type 0, opening the goods
            // detail page path for this id. The WeChat share URL is the webpage fallback.
            shareMiniProgram(0, img, "pages/mall/goodDetails/goodDetails?goodsId=" + goodsDetailResultBean.getGoodsId(), name, "", url);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        sharepp_r2.setOnClickListener(v -> {
            // The second option passes type 1, which wechatShare maps to the timeline scene,
            // because only 0 selects a chat session.
            wechatShare(1, name, "", url);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        sharepp_r3.setOnClickListener(v -> {
            // The third option copies the share URL to the clipboard and shows a toast. Unlike the
            // other options it leaves the popup open.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", url));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
        sharepp_btn.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });


        // This runs on every dismissal, including outside taps and back, so the dimmed window is
        // always restored to full alpha.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Anchored to the bottom of the content layout, full width and as tall as its content.
        popupWindow.showAtLocation(alContent, Gravity.BOTTOM, 0, 0);


    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // Applies the given alpha to the whole window: popuinit uses 0.2 to dim and 1 to restore.
        // FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 微信分享
     */
    private void wechatShare(int type, String title, String descption, String urlsrc) {
        // Creates and registers the WeChat API object on each share, replacing any earlier wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = urlsrc;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = title;
        msg.description = descption;

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string that identifies this
        // request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = msg;
        // Type 0 targets a chat session and any other value the timeline; popuinit passes 1.
        request.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        wxApi.sendReq(request);
    }

    /**
     * bitmap to byte
     *
     * @param bitmap       传入的bitmap
     * @param needRecycled 是否需要回收
     * @return 返回的是byte数组
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycled) {
        // PNG is lossless, so the quality value 100 has no effect on the output.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress has already written the pixels, so the returned bytes
        // stay valid even when the caller asks for it.
        if (needRecycled) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        // A failure while closing is only printed; the byte array has already been taken.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 分享小程序
     */
    private void shareMiniProgram(int i, String img, String url, String name, String taoKouLing, String shareUrl) {

        // Uses the base class's mContext rather than this, and stores the new API object in wxApi
        // for the send in the image callback.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);

        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareUrl;
        // Callers in this screen pass 0, so the release build of the mini-program opens.
        miniProgramObj.miniprogramType = i;// 可选0，1，2。0-正式版，1-测试版，2-体验版
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = url;            // 小程序页面路径

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = name;                    // 小程序消息title
        msg.description = taoKouLing;               // 小程序消息desc
        // The message is sent only from onResourceReady, so nothing is shared unless the cover
        // image loads. The msg built above is replaced by the one built in the callback.
        Glide.with(getContext())
                .asBitmap()
                .load(img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 这里用正方形

                        if (resource != null) {

                            final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = name;                    // 小程序消息title
                            msg.description = taoKouLing;               // 小程序消息desc

                            // The cover is scaled to 200x200 and encoded without recycling inside
                            // bmpToByteArray. The scaled copy is then recycled here, while Glide
                            // keeps ownership of the original resource.
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 200, 200, true);
                            msg.thumbData = bmpToByteArray(bitmap, false);  // 小程序消息封面图片
                            bitmap.recycle();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // Mini-program cards always go to a chat session, whatever type the
                            // caller passed.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                        }
                    }
                });


    }

    /**
     * 绑定控件
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in the activity's content, so it must run after super.onCreate
        // has put the layout in place. Without it the @BindView fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        // The base activity uses this id as the screen layout, and the @BindView ids all come from
        // it.
        return R.layout.activity_goods_details;
    }

    @Override
    public void setEveluateInfoData(GoodsDetailsBean.GoodsDetailResultBean.CommentResult data) {
        if (data != null) {
            Glide.with(this).load(data).into(detailsHeadimg);
            // Masks the reviewer's nickname by length: 1 character is shown as is, 2 become first
            // + "*", 3 become first + "*" + last ("abc" to "a*c"), 4 become first + "**" + last,
            // and 5 or more become first two + "***" + last two ("abcdefg" to "ab***fg").
            if (!IsEmpty.isEmpty(data.getNickName())) {
                if (data.getNickName().length() == 0) {
                    detailsHeadtv.setText(data.getNickName());
                } else if (data.getNickName().length() == 1) {
                    detailsHeadtv.setText(data.getNickName());
                } else if (data.getNickName().length() == 2) {
                    String name = data.getNickName().substring(0, 1);
                    detailsHeadtv.setText(name + "*");
                } else if (data.getNickName().length() == 3) {
                    String name = data.getNickName();
                    String substring = name.substring(0, 1);
                    String substring2 = name.substring(name.length() - 1);
                    detailsHeadtv.setText(substring + "*" + substring2);
                } else if (data.getNickName().length() == 4) {
                    String name = data.getNickName();
                    String substring = name.substring(0, 1);
                    String substring2 = name.substring(name.length() - 1);
                    detailsHeadtv.setText(substring + "**" + substring2);
                } else {
                    String name = data.getNickName();
                    String substring = name.substring(0, 2);
                    String substring2 = name.substring(name.length() - 2);
                    detailsHeadtv.setText(substring + "***" + substring2);
                }
            }

            // Only an exactly empty content string gets the placeholder text; any other content is
            // shown as given.
            if (!"".equals(data.getContent())) {
                detailsHeadtv2.setText(data.getContent());
            } else {
                detailsHeadtv2.setText("此用户没有填写评论");
            }
        } else {
            // With no review, the name and avatar are hidden and the placeholder "暂无评论与回答" fills
            // the text line.
            detailsHeadtv.setVisibility(View.GONE);
            detailsHeadimg.setVisibility(View.GONE);
            detailsHeadtv2.setText("暂无评论与回答");
        }
    }

    @Override
    public void setFirendCircleMaterialData(GoodsDetailsBean.CircleMaterialBean data, int total) {
        // With no material, the avatar and name are hidden and a placeholder is shown. The
        // "发圈素材(n)" count label is updated only when data exists.
        if (data == null) {
            detailsFqscimg.setVisibility(View.GONE);
            detailsFqsctv.setVisibility(View.GONE);
            detailsFqsctv2.setText("暂无发圈素材");
        } else {
            detailsFqscshu.setText("发圈素材(" + total + ")");
            detailsFqscimg.setVisibility(View.VISIBLE);
            detailsFqsctv.setVisibility(View.VISIBLE);
            // Glide is tied to the image view's context instead of the activity.
            Glide.with(detailsFqscimg.getContext()).load(data.getAvatarImg()).into(detailsFqscimg);
            detailsFqsctv.setText(data.getNickName());
            detailsFqsctv2.setText(data.getContent());
        }

    }

    @Override
    public void setRecommondData(List<GoodsDetailsBean.RecommendListBean> data) {
        // Recommendations show in a three-column grid with nested scrolling off, so the outer
        // NestedScrollView scrolls the whole page.
        DetailsAdapter2 adapter = new DetailsAdapter2(R.layout.details_item2, data);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcyRecommend.setLayoutManager(linearLayoutManager);
        rcyRecommend.setNestedScrollingEnabled(false);
        rcyRecommend.setHasFixedSize(true);
        rcyRecommend.setAdapter(adapter);

        // Only taps on the details2_rl child react: they open a new detail screen for that goods
        // and finish this one, so repeated taps do not pile up detail screens.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            GoodsDetailsBean.RecommendListBean bean = (GoodsDetailsBean.RecommendListBean) adapter1.getItem(position);
            switch (view.getId()) {
                case R.id.details2_rl:
                    jumpGoodsDetailsActivity(this, bean.getGoodsId(), bean.getPic());
                    finish();
                    break;
            }
        });

    }

    @Override
    public void setLinkClientServiceVisable(boolean visable) {
        // The customer-service icon is shown only when the presenter reports it available;
        // otherwise it is removed from the layout.
        if (visable == true) {
            imgClienService.setVisibility(View.VISIBLE);
        } else {
            imgClienService.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> data) {
        // The description list is vertical with nested scrolling off, so it grows inside the outer
        // scroll view instead of scrolling alone.
        DetailsAdapter3 adapter = new DetailsAdapter3();
        adapter.setNewData(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcvDetailsDesc.setLayoutManager(linearLayoutManager);
        rcvDetailsDesc.setNestedScrollingEnabled(false);
        rcvDetailsDesc.setHasFixedSize(true);
        rcvDetailsDesc.setAdapter(adapter);
    }

    @Override
    public void setActvityInfoUIData(List<GoodsDetailsBean.ActivityListBean> data) {

        // Joins the non-empty contents with commas and skips null beans and empty texts, so ["A",
        // null, "B"] shows "A,B".
        if (data != null && data.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                GoodsDetailsBean.ActivityListBean bean = data.get(i);
                if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
                    stringBuilder.append(bean.getContent());
                    stringBuilder.append(",");
                }
            }

            // A non-empty builder always ends with a comma, so the substring drops exactly that
            // last one. If every content was empty, neither branch runs and tvActivity keeps its
            // current visibility.
            if (!TextUtils.isEmpty(stringBuilder.toString()) && stringBuilder.toString().endsWith(",")) {
                tvActivity.setVisibility(View.VISIBLE);
                activityDetails = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                tvActivity.setText(activityDetails);
            }


        } else {
            // A null or empty list hides the activity line.
            tvActivity.setVisibility(View.GONE);
        }

    }

    @Override
    public void onChatActivityConnect() {
        // Builds a one-article card from the goods name, first banner image and browse URL with an
        // empty description, and sends it through V5ClientAgent with no callback. It runs after
        // getUserInfo, which is called only once goods data is set.
        V5ArticlesMessage mssage = new V5ArticlesMessage();
        V5ArticleBean v5ArticleBean = new V5ArticleBean(goodsDetailResultBean.getName(), goodsDetailResultBean.getBanner().get(0).getImagePath(), goodsDetailResultBean.getShareUrlBrowse(), "");
        ArrayList<V5ArticleBean> beans = new ArrayList<>();
        beans.add(v5ArticleBean);
        mssage.setArticles(beans);
        V5ClientAgent.getInstance().sendMessage(mssage, null);
    }
}
