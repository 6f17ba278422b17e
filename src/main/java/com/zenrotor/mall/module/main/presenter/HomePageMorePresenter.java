/*
 * Backs a paged goods list for one home section. getListData loads a page by type and size, and
 * snapUp fetches SKU data for a purchase. snapUpNotice posts a reminder built from a
 * SnapUpNoticeBean. List and purchase results reach HomePageMoreView only on usable responses. The
 * notice reply is not reported to the view.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.contact.HomePageMoreView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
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

public class HomePageMorePresenter extends KBasePresenter<HomePageMoreView> {
    public HomePageMorePresenter(HomePageMoreView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // The member id comes from the shared preference key id, with an empty string when the key
        // is absent. The token is read separately through BQJSPUtils.
        String memberId = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        // The five bean fields are copied by name into the request form. A null field is put into
        // the map as null.
        Map<String, String> map = new HashMap();
        map.put("title", snapUpNoticeBean.getTitle());
        map.put("msgContent", snapUpNoticeBean.getMsgContent());
        map.put("msgType", snapUpNoticeBean.getMsgType());
        map.put("registrationId", snapUpNoticeBean.getRegistrationId());
        map.put("dateTime", snapUpNoticeBean.getDateTime());
        // The reply is read as plain text. Only isSuccessful() is queried, and the view is not
        // told the outcome.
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
     * @param name           名称
     */
    public void snapUp(String pic, double price, String goodId, int type, int totalInventory, String name) {
        // Only goodId is sent. The display arguments are captured and returned with the SKU data
        // when status is 200 and code is 0.
        HttpManager.snapUp(goodId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.snapUpSuccess(response.body().getData(), goodId, pic, price, type, totalInventory, name);
                }
            }
        });
    }

    /**
     * 获取数据
     *
     * @param pageIndex 页码
     * @param homeType  类型
     */
    public void getListData(int pageIndex, int homeType, int pageSize) {
        // homeType and pageSize are sent with the request. homeType is also passed back to
        // setGoodDataUI, so one view can route the rows by type.
        HttpManager.getGoodsByType(BQJSPUtils.getToken(view.getContext()), pageIndex, homeType, pageSize, new JsonCallback<BQJResponse<HomeGoodsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                // A missing or empty rows list calls no setter. For example, if page 3 returns 0
                // rows, the view keeps what it already shows.
                if (view != null && response.body() != null && response.body().getData() != null && response.body().getData().getRows() != null
                        && response.body().getData().getRows().size() > 0) {
                    view.setGoodDataUI(response.body().getData().getRows(), homeType);
                }
            }
        });
    }
}
