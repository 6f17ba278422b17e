/*
 * Drives a goods-detail screen. It loads the detail payload and spreads it over several view
 * setters, follows or unfollows the good, fetches spec/SKU data and opens a customer-service chat.
 * The chat path runs getUserInfo and then initV5Chat. The member's profile is fetched first. It is
 * then copied into the V5 client config together with a fixed region and the good's price, name
 * and first banner. Only after that is the chat activity started, with this presenter registered
 * as its listener. As that listener it sets the chat title on connect and on each serving-status
 * change. Token and member id are read from stored preferences for each request.
 */
package com.zenrotor.mall.module.main.presenter;

import android.os.Bundle;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsPresenter extends KBasePresenter<GoodsDetailsView> implements OnChatActivityListener {

    public GoodsDetailsPresenter(GoodsDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onChatActivityStart(ClientChatActivity v5ChatActivity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity v5ChatActivity) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity v5ChatActivity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity v5ChatActivity) {
        // The title is set to the shop's service name before the view is told that the chat
        // connected.
        v5ChatActivity.setChatTitle("示例商城客服");
        if (view != null) {
            view.onChatActivityConnect();
        }
    }

    @Override
    public void onChatActivityCreate(ClientChatActivity v5ChatActivity) {

    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity v5ChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {
        // The queue status falls through to the robot case, so both show the same title. A status
        // not listed leaves the title unchanged.
        switch (clientServingStatus) {
            case clientServingStatusQueue: // 排队状态
            case clientServingStatusRobot: // 机器人服务中
                v5ChatActivity.setChatTitle("机器人服务中");
                break;
            case clientServingStatusWorker: // 人工服务中
                // The worker's name is looked up in the V5 config through the application context.
                // For a worker name W, the title becomes W followed by 为您服务.
                String workerName = V5ClientConfig.getInstance(view.getContext().getApplicationContext()).getWorkerName();
                v5ChatActivity.setChatTitle(workerName + "为您服务");
                break;
            case clientServingStatusInTrust: // 机器人托管中
                v5ChatActivity.setChatTitle("机器人托管中");
                break;
            default:
                break;
        }
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity v5ChatActivity, V5Message v5Message) {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        // The member id from stored preferences selects whose profile is fetched. The goods detail
        // is held by the callback until the profile arrives.
        String memberId = BQJSPUtils.getMemberId(view.getContext());
        ModuleUserApi.getUserInfo(memberId, new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                // The chat opens only when status is 200 and code is 0. On any other reply, no
                // chat starts and the user sees nothing.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view != null) {
                        initV5Chat(response.body().getData(), goodsDetailResultBean);
                    }
                }
            }
        });
    }

    /**
     * 初始化客服会话
     */
    private void initV5Chat(UserInfoBean data, GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        // Called only from getUserInfo's callback after the view check, so view.getContext() here
        // runs with the view set.
        V5ClientConfig config = V5ClientConfig.getInstance(view.getContext());

        // Gender mapping: 男 gives 1, 女 gives 2, and anything else gives 0, including a null sex.
        // equals is called on the literal, so a null value does not throw.
        if ("男".equals(data.getSex())) {
            config.setGender(1);
        } else if ("女".equals(data.getSex())) {
            config.setGender(2);
        } else {
            config.setGender(0);
        }

        config.setAvatar(data.getAvatarUrl());
        config.setNickname(data.getNickName());
        // The member's id becomes the chat open id, so the session is identified by the logged-in
        // member.
        config.setOpenId(data.getId());


        // Chat UI options go to the activity through a Bundle keyed by strings. Voice input is
        // enabled and avatars are shown.
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10); // 刷新每页消息数
        bundle.putInt("numOfMessagesOnOpen", 10); // 打开时显示消息数
        bundle.putBoolean("enableVoice", true);

        bundle.putBoolean("showAvatar", true);
        // Base info is a fixed country, province, city and language, the same for every user.
        JSONObject baseInfo = new JSONObject();
        try {
            baseInfo.put("country", "中国");
            baseInfo.put("province", "浙江");
            baseInfo.put("city", "杭州");
            baseInfo.put("language", "zh-cn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setBaseInfo(baseInfo);
        JSONObject userInfo = new JSONObject();
        try {
            // The price, name and first banner image of the goods are sent as user info. The image
            // is sent only when there is at least one banner.
            userInfo.put("商品价格", goodsDetailResultBean.getPrice());
            userInfo.put("商品名称", goodsDetailResultBean.getName());
            if (!goodsDetailResultBean.getBanner().isEmpty()) {
                userInfo.put("商品主图", goodsDetailResultBean.getBanner().get(0).getImagePath());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setUserInfo(userInfo);
        // The activity is started with the bundle options. This presenter is then registered on
        // the same singleton agent, so the title callbacks above apply to this session.
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(view.getContext(), bundle);
        V5ClientAgent.getInstance().setChatActivityListener(this);
        // Outgoing messages are returned as they are, so nothing is added or filtered before
        // sending.
        V5ClientAgent.getInstance().setUserWillSendMessageListener(v5Message -> {
            return v5Message;
        });
        // Every URL type reaches the default branch, so the listener returns true for all clicks.
        V5ClientAgent.getInstance().setURLClickListener((context, type, url) -> {
            switch (type) {
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 获取商品规格
     */
    public void getGoodsSspace(String goodsId, int type) {
        // Uses the same endpoint as a purchase. type is not sent. It is handed back with the SKU
        // data so the view can tell which request produced the result.
        HttpManager.snapUp(goodsId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.getGoodsSpaceSuccess(response.body().getData(), type);
                }
            }
        });
    }

    /**
     * 商品关注
     */
    public void goodsAttention(boolean isCancle, String goodsId, String shopId) {
        // isCancle true means unfollow and false means follow. Token and member id identify the
        // user making the change.
        String token = BQJSPUtils.getToken(view.getContext());
        String memberId = BQJSPUtils.getMemberId(view.getContext());

        HttpManager.goodsAttention(token, memberId, goodsId, shopId, isCancle, new JsonCallback<BQJResponse<String>>() {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (isCancle) {
                        ToastUtils.showShortToast( view.getContext(),"取消关注");
                    } else {
                        ToastUtils.showShortToast( view.getContext(),"关注成功");
                    }

                    // The label shows the next action available. After an unfollow it reads +关注,
                    // and after a follow it reads 已关注.
                    view.attentionStateChanged(isCancle ? "+关注" : "已关注");
                }
            }
        });
    }

    /**
     * 获取商品详情
     */
    public void getGoodsDetails(String id) {
        String token = BQJSPUtils.getToken(view.getContext());
        String memberId = BQJSPUtils.getMemberId(view.getContext());
        // A DialogCallback is used here, unlike the follow and spec requests, which use a plain
        // JsonCallback.
        HttpManager.getGoodsDetails(token, id, memberId, new DialogCallback<BQJResponse<GoodsDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsDetailsBean>> response) {
                // Success here means a non-null body and data. Code and status are not checked,
                // unlike the other requests in this class.
                if (view != null && response.body() != null && response.body().getData() != null) {
                    view.setGoodsInfoData(response.body().getData().getGoodsDetailResult());
                    // The detail result feeds three setters: the main info, the description list
                    // and the comments. The remaining setters take top-level fields of the data,
                    // such as the contact flag and the recommendations.
                    view.setGoodsDetailsDesc(response.body().getData().getGoodsDetailResult().getGoodsDescList());
                    view.setActvityInfoUIData(response.body().getData().getActivityList());
                    view.setFirendCircleMaterialData(response.body().getData().getCircleList(), response.body().getData().getCircleTotal());
                    view.setLinkClientServiceVisable(response.body().getData().isContactFlag());
                    view.setEveluateInfoData(response.body().getData().getGoodsDetailResult().getCommentResult());
                    view.setRecommondData(response.body().getData().getRecommendList());
                }

            }
        });
    }
}
