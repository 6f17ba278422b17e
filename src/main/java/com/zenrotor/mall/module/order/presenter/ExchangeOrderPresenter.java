/*
 * Runs after-sale actions on an exchange order and loads a page of orders. receiver and
 * cancleAfterMarket send the token plus the "id" value read from the "baiqiujie" shared
 * preferences. They judge success by the HTTP status alone, then ask the view to refresh.
 * writeExpress uses the member id and only toasts, and getOrderListByStatus hands the fetched page
 * to the view.
 */
package com.zenrotor.mall.module.order.presenter;

import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.contact.ExchangeOrderView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ExchangeOrderPresenter extends KBasePresenter<ExchangeOrderView> {
    public ExchangeOrderPresenter(ExchangeOrderView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 收货
     */
    public void receiver(String orderCode){
        // When no "id" has been stored, this falls back to an empty string and the request is
        // still sent with it.
        String flightRecordonlyID = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");
        HttpManager.receive(BQJSPUtils.getToken(view.getContext()), flightRecordonlyID, orderCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // StringCallback leaves the body unparsed, so any HTTP 200 counts as received even
                // if the body carries an error code.
                if (response.code() == 200) {
                    if (view != null) {
                        view.refreshDataUI();
                    }
                }
            }
        });
    }

    /**
     * 填写快递
     */
    public void writeExpress(String expressid){
        HttpManager.writeExpress(BQJSPUtils.getMemberId(view.getContext()), expressid, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                // On any other status or code nothing is shown; a success only toasts the server
                // message and does not refresh the view.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if(view != null){
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取消售后退换
     */
    public void cancleAfterMarket(String orderCode){
        // Reads the same preference value as receiver, with the same empty-string fallback.
        String flightRecordonlyID = (String) SharedPreferencesHelper.getInstance(view.getContext(), "baiqiujie").getValue("id", "");
        HttpManager.cancleAfterMarket(BQJSPUtils.getToken(view.getContext()), flightRecordonlyID, orderCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    if (view != null) {
                        // A fixed toast is shown before the refresh, and only while the view is
                        // still attached.
                        Toast.makeText(view.getContext(), "取消售后退换成功", Toast.LENGTH_SHORT).show();
                        view.refreshDataUI();
                    }
                }
            }
        });
    }

    /**
     * 查询订单列表
     */
    public void getOrderListByStatus(String orderCode, int page){
        // The order code goes in the first filter argument and the second is left empty.
        // OrderDetailsPresenter calls the same method with an order id in the second slot instead.
        HttpManager.getOrderByStatus(orderCode, "", page, new DialogCallback<BQJResponse<OrderBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderBean>> response) {
                // The data is passed on without checking status or code, so the view can receive
                // null.
                if(view != null){
                    view.setDataUI(response.body().getData());
                }
            }
        });
    }
}
