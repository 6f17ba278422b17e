/*
 * Loads an order's evaluation and, on a successful reply, binds either the server's evaluation or
 * a default one to the view. The default carries the no-evaluation text and full 5.0 marks for
 * every order and agent rating, plus an invite code taken from the stored staff id. Either way the
 * view gets one bean with both the order part and the agent part filled.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.LookEvaluateView;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class LookEvaluatePresenter extends KBasePresenter<LookEvaluateView> {
    public LookEvaluatePresenter(LookEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void watchOrderEvaluate(String orderId){
        ModuleOrderApi.orderWatchEvaluate(orderId, new DialogCallback<BQJResponse<OrderEvaluateBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderEvaluateBean>> response) {
                if(view == null){
                    return;
                }

                // A reply without status 200 and code 0 binds nothing, and the view stays as it
                // was.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                    // Both comments must be present for the server data to be used. If only one is
                    // missing, the whole evaluation is replaced by the default, dropping the part
                    // that did arrive.
                    if(response.body().getData() != null &&
                            response.body().getData().getOrderComment() != null &&
                            response.body().getData().getAgentComment() != null){
                        view.bindOrderEvaluateDataToUI(response.body().getData());
                    }else{
                        OrderEvaluateBean orderEvaluateBean = new OrderEvaluateBean();
                        //构建一个订单评价详情
                        OrderEvaluateBean.OrderCommentBean orderCommentBean = new OrderEvaluateBean.OrderCommentBean();
                        // The no-evaluation text plus 5.0 on all four order ratings makes an
                        // unevaluated order display with top marks.
                        orderCommentBean.setContent("暂无评价");
                        OrderEvaluateBean.OrderCommentBean.StartCommentBean startCommentBean = new OrderEvaluateBean.OrderCommentBean.StartCommentBean();
                        startCommentBean.setFashionBeauty(5.0);
                        startCommentBean.setGoodProducts(5.0);
                        startCommentBean.setOnlineSpeed(5.0);
                        startCommentBean.setQualityGood(5.0);
                        orderCommentBean.setStartComment(startCommentBean);

                        OrderEvaluateBean.AgentCommentBean agentCommentBean = new OrderEvaluateBean.AgentCommentBean();
                        agentCommentBean.setContent("暂无评价");
                        // Expects the stored staff id to be a decimal integer string, since
                        // Integer.parseInt throws NumberFormatException on anything else.
                        agentCommentBean.setInviteCode(Integer.parseInt(BQJSPUtils.getStaffId(view.getContext())));
                        OrderEvaluateBean.AgentCommentBean.StarCommentBean starCommentBean = new OrderEvaluateBean.AgentCommentBean.StarCommentBean();
                        // The four agent ratings get the same 5.0 default as the order ratings.
                        starCommentBean.setHandleManner(5.0);
                        starCommentBean.setHandleQuestion(5.0);
                        starCommentBean.setReplySpeed(5.0);
                        starCommentBean.setReturnVisit(5.0);
                        agentCommentBean.setStarComment(starCommentBean);
                        // Both parts are attached before binding, so the view receives the same
                        // shape as a full server reply.
                        orderEvaluateBean.setOrderComment(orderCommentBean);
                        orderEvaluateBean.setAgentComment(agentCommentBean);
                        view.bindOrderEvaluateDataToUI(orderEvaluateBean);
                    }
                }
            }
        });
    }
}
