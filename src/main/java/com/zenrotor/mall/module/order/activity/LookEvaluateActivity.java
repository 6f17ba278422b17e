/*
 * Displays a submitted order evaluation read-only: star ratings and text for the goods and for the
 * customer-service agent, plus a grid of review photos that open in a full-screen viewer.
 * jumpLookEvaluateActivity puts the order id in the intent; initData passes it to the presenter,
 * which returns the evaluation through bindOrderEvaluateDataToUI. initView must set up
 * imageWatcher before any thumbnail is tapped, because the viewer calls this class's load method
 * for every full-size image.
 */
package com.zenrotor.mall.module.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.adapter.EvaluateImageAdapter;
import com.zenrotor.mall.module.order.contact.LookEvaluateView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.module.order.presenter.LookEvaluatePresenter;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.NineGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.R;
import com.github.ielse.imagewatcher.ImageWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价
 */
public class LookEvaluateActivity extends KBaseActivity<LookEvaluatePresenter>
    implements LookEvaluateView, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader{


    ImageView imgClientServiceAvatar;
    TextView tvClientServiceName;
    StarRatingView srvDealWithQuestion;
    StarRatingView srvReplySpeed;
    StarRatingView srvDealWithManner;
    StarRatingView srvReturnVisit;
    TextView tvClientServiceEvaluate;
    ImageWatcher imageWatcher;
    StarRatingView srvNewSpeed;
    StarRatingView srvFashion;
    StarRatingView srvQuality;
    StarRatingView srvMadeInChina;
    TextView tvBrandEvaluate;
    NineGridView ngImg;

    public static void jumpLookEvaluateActivity(Activity sourceActivity, String orderId) {
        Intent intent = new Intent(sourceActivity, LookEvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        sourceActivity.startActivity(intent);
    }

    /**
     * 获取订单的Id
     */
    private String getOrderId() {
        // Returns null when the activity was started without the orderId extra.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的评价");
        // Passes the status bar height so the viewer can allow for the translucent status bar.
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        // Registers this class as the loader, so ImageWatcher asks load for each full-size image.
        imageWatcher.setLoader(this);
    }

    @Override
    protected void initData() {
        presenter.watchOrderEvaluate(getOrderId());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_look_evaluate;
    }

    @Override
    public LookEvaluatePresenter initPresenter() {
        return new LookEvaluatePresenter(this);
    }


    @Override
    public void bindOrderEvaluateDataToUI(OrderEvaluateBean orderEvaluateBean) {
        if (orderEvaluateBean != null) {
            if (orderEvaluateBean.getOrderComment() != null) {
                // Scores are doubled and truncated to int before setRate, so 4.5 becomes 9 and 3.7
                // becomes 7.
                srvNewSpeed.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getOnlineSpeed() * 2.0));
                srvFashion.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getFashionBeauty() * 2.0));
                srvQuality.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getQualityGood() * 2.0));
                srvMadeInChina.setRate((int) (orderEvaluateBean.getOrderComment().getStartComment().getGoodProducts() * 2.0));
                // Null or empty content shows the text "no evaluation yet" instead of a blank.
                tvBrandEvaluate.setText(TextUtils.isEmpty(orderEvaluateBean.getOrderComment().getContent()) ? "暂无评价" : orderEvaluateBean.getOrderComment().getContent());
                setEvaluateImg(orderEvaluateBean.getOrderComment().getImages());                       //设置评价的多图列表
            }
            /***************************客服评价****************************/
            if (orderEvaluateBean.getAgentComment() != null) {
                // An invite code of 9999 is shown as "headquarters"; any other code is shown as
                // its number.
                String inviteCode = orderEvaluateBean.getAgentComment().getInviteCode() == 9999 ? "总部" : String.valueOf(orderEvaluateBean.getAgentComment().getInviteCode());
                tvClientServiceName.setText("(白秋洁" + inviteCode + ")");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ordpj);
                options.error(R.drawable.ordpj);
                srvDealWithQuestion.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getHandleQuestion() * 2.0));
                srvReplySpeed.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getReplySpeed() * 2.0));
                srvDealWithManner.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getHandleManner() * 2.0));
                srvReturnVisit.setRate((int) (orderEvaluateBean.getAgentComment().getStarComment().getReturnVisit() * 2.0));
                tvClientServiceEvaluate.setText(TextUtils.isEmpty(orderEvaluateBean.getAgentComment().getContent()) ? "暂无评价" : orderEvaluateBean.getAgentComment().getContent());
            }

        }
    }

    /**
     * 设置多图的评价
     *
     * @param data
     */
    private void setEvaluateImg(List<String> data) {
        // A null or empty list leaves the grid without an adapter, so no images appear.
        if (data != null && data.size() > 0) {
            DrawableTransitionOptions transitionOptions = DrawableTransitionOptions.withCrossFade();
            RequestOptions requestOptions = new RequestOptions().fitCenter();
            ngImg.setAdapter(new EvaluateImageAdapter(mContext, requestOptions, transitionOptions, data));
            // Each tap rebuilds the Uri list in the same order as data, so image i lines up with
            // thumbnail i from getImageViews, and the viewer opens at the tapped picture.
            ngImg.setOnImageClickListener((position, imageView) -> {                                //点击查看大图片
                List<Uri> imgList = new ArrayList<>();
                if (data != null && data.size() > 0) {
                    for (String itemData : data) {
                        imgList.add(Uri.parse(itemData));
                    }
                }
                if (imgList.size() > 0) {
                    List<ImageView> thumbList = ngImg.getImageViews();
                    imageWatcher.show((ImageView) imageView, thumbList, imgList);
                }
            });
        }
    }


    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int i) {

    }


    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Full images are loaded as center-cropped bitmaps into a GlideSimpleTarget wrapped around
        // lc, the viewer's callback.
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context).asBitmap().load(uri.toString()).apply(options).into(new GlideSimpleTarget(lc));
    }

}
