/*
 * Drives the order list screen and its customer-chat entry point. Each public action sends one
 * HTTP request and, in the reply, either updates OrderView or shows a toast. A reply counts as
 * success only when its body has code 0 and status 200. The class is also the chat SDK's activity
 * listener: getUserInfo fetches the member profile, initV5Chat loads the chat config with profile
 * and order details and opens the chat screen, and the listener callbacks then retitle that screen
 * as the serving status changes.
 */
package com.zenrotor.mall.module.order.presenter;

import android.os.Bundle;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderView;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.bean.PatchOrderBean;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends KBasePresenter<OrderView> implements OnChatActivityListener{
    public OrderPresenter(OrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {
        // Runs once the chat connection is up and sets a fixed title, which stays until a
        // serving-status change replaces it.
        activity.setChatTitle("青禾客服");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        // Maps the serving status to a title. Robot service and queueing for a human agent share
        // one title, the human-agent case reads the agent's name from the config singleton, and
        // any other status leaves the title as it is.
        switch (status) {
            case clientServingStatusInTrust: // 机器人托管
                activity.setChatTitle("机器人托管中");
                break;
            case clientServingStatusRobot:// 机器人服务中
            case clientServingStatusQueue:// 排队转接人工客服
                activity.setChatTitle("机器人服务中");
                break;
            case clientServingStatusWorker:// 人工客服服务中
                // Fetched with the application context, while initV5Chat fetches the same
                // singleton with the view's own context.
                V5ClientConfig config = V5ClientConfig.getInstance(view.getContext().getApplicationContext());
                activity.setChatTitle(config.getWorkerName() + "为您服务");
                break;
        }
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }

    /**
     * 再次购买
     * @param orderAddCartBean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean){
        // Sends the current member id with the re-purchase payload. Only a successful reply gives
        // feedback; a non-zero code or non-200 status shows nothing.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null && response.body().getCode() == 0 && response.body().getStatus() == 200){
                    ToastUtils.showShortToast(view.getContext(),"在售商品加购成功");
                }
            }
        });
    }

    /**
     * First step of opening chat for one order. The order row is carried through the profile
     * request so that initV5Chat can attach its details once the profile arrives.
     */
    public void getUserInfo(OrderBean.RowsBean itemData){
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                // This reply does not check view itself, because initV5Chat does that as its first
                // step.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                    initV5Chat(response.body().getData(), itemData);
                }
            }
        });
    }

    /**
     * 初始化V5客服系统
     * @param userInfoBean
     */
    private void initV5Chat(UserInfoBean userInfoBean, OrderBean.RowsBean itemData){
        // The profile reply can arrive after the screen is gone, so chat setup is abandoned when
        // no view is attached.
        if(view == null){
            return;
        }
        V5ClientConfig config = V5ClientConfig.getInstance(view.getContext());
        // The sex text becomes the config's gender code: one value gives 1, the other gives 2, and
        // anything else, null included, gives 0, since equals is called on the literal.
        if("男".equals(userInfoBean.getSex())){
            config.setGender(1);
        }else if("女".equals(userInfoBean.getSex())){
            config.setGender(2);
        }else{
            config.setGender(0); // 保密
        }
        config.setAvatar(userInfoBean.getAvatarUrl()); // 设置用户头像，String 网址
        config.setNickname(userInfoBean.getNickName()); // 设置用户昵称
        config.setOpenId(userInfoBean.getId()); // 设置对应用户ID，String

        Bundle chatTestStartBundle = new Bundle();
        // The start bundle holds the chat screen options: 10 messages loaded on open and 10 on
        // each refresh, voice input on, and avatars shown.
        chatTestStartBundle.putInt("numOfMessagesOnRefresh", 10);
        chatTestStartBundle.putInt("numOfMessagesOnOpen", 10);
        // 开启语音
        chatTestStartBundle.putBoolean("enableVoice", true);
        // 显示头像
        chatTestStartBundle.putBoolean("showAvatar", true);

        // 地理位置信息
        JSONObject object = new JSONObject();
        try {
            object.put("country", "中国");
            object.put("province", "浙江");
            object.put("city", "杭州");
            object.put("language", "zh-cn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The location block is set on the config even if a put failed, because the catch only
        // prints the stack trace.
        config.setBaseInfo(object);

        JSONObject userInfo = new JSONObject();
        try {
            // These labelled order fields are sent as user info. Only the first goods entry's name
            // and price go along, and the raw status is turned into its description through
            // OrderStatusEnum.getDesc.
            userInfo.put("订单编号", itemData.getOrderCode());
            userInfo.put("商品名称", itemData.getGoodsList().get(0).getGoodsName());
            userInfo.put("商品价格", itemData.getGoodsList().get(0).getPrice());
            userInfo.put("订单状态", OrderStatusEnum.getDesc(itemData.getStatus()));
            userInfo.put("下单手机号", userInfoBean.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        config.setUserInfo(userInfo);
        // The chat screen is started before this presenter is registered as its listener, which is
        // how onChatActivityConnect and the status handler above receive its events.
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(view.getContext(), chatTestStartBundle);
        V5ClientAgent.getInstance().setChatActivityListener(OrderPresenter.this);
        // 在消息发送前截获，原样发送
        V5ClientAgent.getInstance().setUserWillSendMessageListener(sendMessage -> sendMessage);

        // 链接点击处理，返回true表示已处理
        V5ClientAgent.getInstance().setURLClickListener((context, type, url) -> true);
    }

    /**
     * 根据订单状态加载订单数据
     * @param orderStatus
     */
    public void getOrderListByStatus(String orderStatus, int page){
        // Loads one page of orders for a status. The empty second argument and the page number are
        // passed to HttpManager unchanged, and a successful page goes straight to view.setData.
        HttpManager.getOrderByStatus(orderStatus, "", page, new JsonCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if(view != null && response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.setData(response.body().getData());
                }
            }
        });
    }

    /**
     * 删除订单
     * @param orderId
     */
    public void orderDelete(final String orderId){
        // Deletion sends the stored token rather than the member id. On success the view is told
        // which order to drop; otherwise the server's message is shown.
        HttpManager.orderDelete(BQJSPUtils.getToken(view.getContext()), orderId, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        view.deleteOrderSuccess(orderId);
                    }else{
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 修改订单地址
     * @param orderId
     * @param patchOrder
     * @param orderAddressBean
     */
    public void orderUpdate(final String orderId, PatchOrderBean patchOrder, final OrderAddressBean orderAddressBean){
        // orderId is not part of the request. It and the address bean are kept only so the view
        // can update the matching row once the server accepts patchOrder.
        HttpManager.orderUpdate(BQJSPUtils.getToken(view.getContext()),  patchOrder, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    // Like the other calls, success needs both body code 0 and status 200.
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        ToastUtils.showShortToast(view.getContext(), "订单地址修改成功");
                        view.addressModifySuccess(orderId, orderAddressBean);
                    }else{
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     * @param orderId
     * @param cancleReason
     */
    public void orderCancle(final String orderId, String cancleReason){
        // cancleReason is sent as given. On success a toast is shown and orderCancleSuccess is
        // called, and that call is given no order id.
        HttpManager.orderCancle(BQJSPUtils.getToken(view.getContext()), orderId, cancleReason, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        ToastUtils.showShortToast(view.getContext(), "订单取消成功");
                        view.orderCancleSuccess();
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 确定收货
     * @param isExtend 是否延长收货time
     */
    public void orderConfirm(final String orderId, final boolean isExtend){
        // isExtend chooses between confirming receipt and extending the receipt period. The same
        // flag is passed back to the view and selects the toast, and the view is notified before
        // the toast appears.
        HttpManager.orderConfirm(BQJSPUtils.getToken(view.getContext()), orderId, isExtend, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        view.orderConfirmSuccess(orderId, isExtend);
                        if(!isExtend){
                            ToastUtils.showShortToast(view.getContext(), "确认收货成功");
                        }else{
                            ToastUtils.showShortToast(view.getContext(), "延长收货成功");
                        }
                    }else{
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 提醒发货
     * @param orderId
     */
    public void orderRemind(String orderId){
        // A successful reminder shows a fixed reassurance toast and then notifies the view; a
        // failed one shows the server's message.
        HttpManager.orderRemind(BQJSPUtils.getToken(view.getContext()), orderId, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view != null){
                    if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                        ToastUtils.showShortToast(view.getContext(), "青禾会尽快安排发货的哦！");
                        view.orderRemindSuccess();
                    }else{
                        ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                    }
                }
            }
        });
    }
}
