/*
 * Backs the order search screen with the same request-then-update pattern: each action sends one
 * HTTP call and, when the reply succeeds, updates OrderSearchView or shows a toast. Most replies
 * are wrapped in BQJResponse and need code 0 and status 200. cancleAfterMarket and receiver
 * instead use a raw string callback and check only the HTTP status. Those two read the member id
 * from a shared-preferences store, while the other actions use the token or member id from
 * BQJSPUtils. After-sale cancel and receipt end by asking the view to refresh all its data, not by
 * patching one row.
 */
package com.zenrotor.mall.module.order.presenter;

import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderSearchView;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class OrderSearchPresenter extends KBasePresenter<OrderSearchView> {
    public OrderSearchPresenter(OrderSearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 再次购买
     *
     * @param orderAddCartBean
     */
    public void orderAddCart(OrderAddCartBean orderAddCartBean) {
        // Re-purchase behaves as on the order list: nothing is shown unless the reply succeeds.
        ModuleOrderApi.orderAddCart(BQJSPUtils.getMemberId(view.getContext()), orderAddCartBean, new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null && response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    ToastUtils.showShortToast(view.getContext(), "在售商品加购成功");
                }
            }
        });
    }

    public void cancleAfterMarket(String orderCode) {
        // The member id is read from the preferences store under the key id with an empty default,
        // so a missing id is sent as an empty string, not null.
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");
        HttpManager.cancleAfterMarket(BQJSPUtils.getToken(view.getContext()), memberId, orderCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the HTTP response code is checked; the string body is never read.
                if (response.code() == 200) {
                    if (view != null) {
                        Toast.makeText(view.getContext(), "取消售后退换成功", Toast.LENGTH_SHORT).show();
                        ((OrderSearchView) view).refreshDataUI();
                    }
                }
            }
        });
    }

    public void receiver(String orderCode) {
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");
        // Marks the order as received, sending the same token, member id and order code as
        // cancleAfterMarket. Success shows no toast and only refreshes the view.
        HttpManager.receive(BQJSPUtils.getToken(view.getContext()), memberId, orderCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    if (view != null) {
                        ((OrderSearchView) view).refreshDataUI();
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     * @param cancleReason
     */
    public void orderCancle(String orderId, String cancleReason) {
        // Same flow as cancelling from the order list, except that both outcomes use a plain
        // Toast.
        HttpManager.orderCancle(BQJSPUtils.getToken(view.getContext()), orderId, cancleReason, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        Toast.makeText(view.getContext(), "订单取消成功", Toast.LENGTH_SHORT).show();
                        view.orderCancleSuccess();
                    } else {
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 确定收货
     *
     * @param isExtend 是否延长收货time
     */
    public void orderConfirm(final String orderId, final boolean isExtend) {
        // isExtend is passed through to the server and back to orderConfirmSuccess, and it picks
        // which success toast is shown after the view is updated.
        HttpManager.orderConfirm(BQJSPUtils.getToken(view.getContext()), orderId, isExtend, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        view.orderConfirmSuccess(orderId, isExtend);
                        if (!isExtend) {
                            Toast.makeText(view.getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(view.getContext(), "延长收货成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    public void orderRemind(String orderId) {
        // On success a fixed toast is shown and orderRemindSuccess is called; on failure the
        // server's message is shown.
        HttpManager.orderRemind(BQJSPUtils.getToken(view.getContext()), orderId, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        Toast.makeText(view.getContext(), "青禾会尽快安排发货的哦！", Toast.LENGTH_SHORT).show();
                        view.orderRemindSuccess();
                    } else {
                        Toast.makeText(view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    public void orderDelete(final String orderId) {
        // Sends the token. On success the view receives the order id to remove; otherwise the
        // server's message is shown.
        HttpManager.orderDelete(BQJSPUtils.getToken(view.getContext()), orderId, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null) {
                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                        view.deleteOrderSuccess(orderId);
                    } else {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 写物流单号
     *
     * @param orderId
     */
    public void writeExpress(String orderId) {
        // Sends the member id rather than the token. Only a successful reply is handled, and it
        // shows the server's own message.
        HttpManager.writeExpress(BQJSPUtils.getMemberId(view.getContext()), orderId, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view != null) {
                    if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 搜索订单
     *
     * @param keywords
     */
    public void orderSearchByKeywords(int page, String keywords) {
        // Searches by keyword one page at a time with the stored token. A successful page goes to
        // setOrderSearchDataUI, and a failure shows nothing.
        HttpManager.orderSearch(BQJSPUtils.getToken(view.getContext()), page, keywords, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.setOrderSearchDataUI(response.body().getData());
                }
            }
        });
    }
}
