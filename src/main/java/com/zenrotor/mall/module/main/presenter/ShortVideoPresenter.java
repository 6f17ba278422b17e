/*
 * Loads the short video feed, the goods list tied to short videos and the user's right to publish,
 * and forwards each result to ShortVideoView. Successful list and goods replies are also kept in
 * fields, so callers can read the last full payload. The list reply also sets totalPage, which
 * paging code can compare with the next page it asks for. The fields hold only the latest success;
 * a reply with a non-zero code leaves them as they were.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.ShortVideoView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

public class ShortVideoPresenter extends KBasePresenter<ShortVideoView> {
    /**
     * Last successful short video payload, replaced on each load and null before the first.
     */
    private ShortVideoBean shortVideoBean;
    /**
     * Last successful goods list payload, null until one arrives.
     */
    private ShortVideoGoodsBean shortVideoGoodsBean;
    /**
     * Page count of the short video list; stays 0 until the list has loaded once.
     */
    private int totalPage=0;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public ShortVideoPresenter(ShortVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @description 短视频绑定的商品列表
     */
    public void getShortVideoGoodsList(String keywords) {
        // keywords go straight to the request, and the view's context must be available at call
        // time.
        ModuleMainApiManager.getShortVideoGoodsList(keywords, new JsonCallback<BQJResponse<ShortVideoGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoGoodsBean>> response) {
                // The code is checked before the view, and the stored bean is updated only while
                // the view is attached.
                if (response.body().getCode() == 0) {
                    if (view==null){
                        return;
                    }
                    setShortVideoGoodsBean(response.body().getData());
                    view.bindShortVideoGoodsListDataToUI(response.body().getData().getRecords());
                }
            }
        });
    }

    /**
     * @description 短视频列表
     */
    public void getShortVideoList(String keywords, int page) {
        // page is passed through unchanged; whether numbering starts at 0 or 1 is decided outside
        // this class.
        ModuleMainApiManager.getShortVideoList(keywords, page, new JsonCallback<BQJResponse<ShortVideoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoBean>> response) {
                if (response.body().getCode() == 0) {
                    if (view==null){
                        return;
                    }
                    setShortVideoBean(response.body().getData());
                    // Taken from the newest reply whatever page was requested; for example, a
                    // server reporting 4 pages sets this to 4.
                    setTotalPage(response.body().getData().getPages());
                    view.bindShortVideoDataToUI(response.body().getData().getRecords());
                }
            }
        });
    }

    /**
     * @description 是否可发布短视频
     */
    public void uploadShortVideoAuth() {
        ModuleMainApiManager.uploadShortVideoAuth(new JsonCallback<BQJResponse<Boolean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Boolean>> response) {
                if (view==null){
                    return;
                }
                // Nothing checks the code here: the Boolean payload alone decides whether the
                // publish button is visible.
                view.publishVideoBtnVisiable(response.body().getData());
            }
        });
    }

    public ShortVideoBean getShortVideoBean() {
        return shortVideoBean;
    }

    public void setShortVideoBean(ShortVideoBean shortVideoBean) {
        this.shortVideoBean = shortVideoBean;
    }

    public ShortVideoGoodsBean getShortVideoGoodsBean() {
        return shortVideoGoodsBean;
    }

    public void setShortVideoGoodsBean(ShortVideoGoodsBean shortVideoGoodsBean) {
        this.shortVideoGoodsBean = shortVideoGoodsBean;
    }
}
