/*
 * Supplies the home screen. init starts the base-info load, which fills categories, the new-today
 * countdown, the banner and hot news. getHomePageGoods pages through goods. getPreSale shows a
 * pre-sale window when rows exist. snapUp fetches SKU data for a purchase, and snapUpNotice posts
 * a reminder whose reply is not reported. Every request is asynchronous and writes to HomeView
 * only when the view is still set and the data it needs is present.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.contact.HomeView;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends KBasePresenter<HomeView> {
    public HomePresenter(HomeView view) {
        super(view);
    }

    @Override
    protected void init() {
        // Base info is the only request this presenter starts by itself. The other methods wait
        // for a caller.
        getHomePageBaseInfo();
    }

    /**
     * 获取首页 基础信息
     */
    public void getHomePageBaseInfo() {
        String token = BQJSPUtils.getToken(view.getContext());
        // The token from stored preferences is the only request parameter. The callback gets the
        // view's context.
        HttpManager.getHomePageBaseInfo(token, new JsonCallback<BQJResponse<HomeBaseInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeBaseInfoBean>> response) {
                // The data is applied whenever it is present, without checking code or status.
                // Each of the four setters receives a separate part of the same reply.
                if (view != null && response != null && response.body().getData() != null) {
                    view.setHomePageCategory(response.body().getData().getCateList());
                    view.setHomePageNewsGoodsCountDown(response.body().getData().getNewToday());
                    view.setHomePageBanner(response.body().getData().getSettings());
                    view.setHomePageHotNews(response.body().getData().getSysNews());
                }
            }
        });
    }

    /**
     * 获取首页的商品
     *
     * @param pageIndex 页码
     */
    public void getHomePageGoods(int pageIndex) {
        HttpManager.getHomeGoodsByType(BQJSPUtils.getToken(view.getContext()), pageIndex, new JsonCallback<BQJResponse<HomeGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view != null && response != null && response.body().getData() != null) {
                    // Page 1 also fills today's new goods. Later pages update only the launch
                    // list. For example, pageIndex 2 calls setFirstPublishGoods and nothing else.
                    if (pageIndex == 1) {
                        view.setTodayNewGoods(response.body().getData().getToday());
                        view.setFirstPublishGoods(response.body().getData().getProductLaunch());
                    } else {
                        view.setFirstPublishGoods(response.body().getData().getProductLaunch());
                    }
                }
            }
        });
    }

    /**
     * 获取预售商品信息
     */
    public void getPreSale() {
        // The pre-sale request sends no token, and its callback gets no context.
        HttpManager.getPreSale(new JsonCallback<BQJResponse<PreSaleBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    // The window appears only when the reply has status 200, code 0 and at least
                    // one row. An empty list shows no popup.
                    if (view != null && response.body().getData() != null && response.body().getData().getRows() != null
                            && response.body().getData().getRows().size() > 0) {
                        view.showPreSaleWindow(response.body().getData().getRows());
                    }
                }
            }
        });
    }

    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // The member id comes from the shared preference key id, with an empty default. The token
        // comes from BQJSPUtils.
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        Map<String, String> map = new HashMap();
        map.put("title", snapUpNoticeBean.getTitle());
        map.put("msgContent", snapUpNoticeBean.getMsgContent());
        map.put("msgType", snapUpNoticeBean.getMsgType());
        map.put("registrationId", snapUpNoticeBean.getRegistrationId());
        map.put("dateTime", snapUpNoticeBean.getDateTime());
        // The plain-text reply is checked with isSuccessful() only. The view is not updated.
        HttpManager.snapUpNotice(BQJSPUtils.getToken(view.getContext()), memberId, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                boolean successful = response.isSuccessful();
            }
        });
    }

    /**
     * 抢购
     *
     * @param pic            图片
     * @param price          价格
     * @param goodId         商品的id
     * @param type           商品类型
     * @param totalInventory 总库存
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        // Only goodId is sent. pic, price, type, totalInventory and name are captured and handed
        // back with the SKU data when code is 0 and status is 200.
        HttpManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (view != null) {
                        view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                    }
                }
            }
        });
    }
}
