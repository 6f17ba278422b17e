/*
 * Static request helpers for the main module, built on OkGo. Every method except checkVersion
 * builds a URL from a UrlConfig constant, often formatting the member id into the path. It then
 * attaches query params, form params or a JSON body and hands the request to the caller's
 * callback, which receives the typed BQJResponse asynchronously. The class keeps no state, so
 * calls are independent and may come in any order. Paged lists take the page index from the
 * caller, but each method fixes its own page size: 20 for feeds and 100 for the cart and video
 * goods.
 */
package com.zenrotor.mall.module.main.api;

import android.content.Context;
import android.text.TextUtils;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.module.main.entity.GoodsFilterBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.QiNiuToken;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds only static methods and no fields; results reach the app solely through the callback
 * passed to each call.
 */
public class ModuleMainApiManager {
    /**
     * 删除购物车
     *
     * @param memberId
     * @param cartIdArray
     * @param callback
     */
    public static void shoppingCartDelete(String memberId, String cartIdArray, JsonCallback<BQJResponse<String>> callback) {
        // cartIdArray is appended to the query string exactly as given, so the caller must already
        // supply it in the form the endpoint expects; the DELETE carries no body.
        String url = String.format(UrlConfig.SHOPPING_CART, memberId) + "?cartIdArray=" + cartIdArray;
        OkGo.<BQJResponse<String>>delete(url).execute(callback);
    }

    /**
     * 购物车管理
     *
     * @param memberId
     * @param cartIdArray
     * @param callback
     */
    public static void modifyShoppingCartGoods(final String memberId, final String cartIdArray, JsonCallback<BQJResponse<String>> callback) {
        // Sends cartIdArray as the raw PUT body, typed with StringUtils.JSON, so despite its name
        // it must already be JSON text; no form params are added.
        OkGo.<BQJResponse<String>>put(String.format(UrlConfig.SHOPPING_CART, memberId))
                .upRequestBody(RequestBody.create(StringUtils.JSON, cartIdArray))
                .execute(callback);
    }

    public static void getShoppingCart(String memberId, JsonCallback<BQJResponse<ShoppingCartBean>> callback) {
        // Always asks for page 1 with 100 rows, so one call returns at most the first 100 cart
        // entries.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        OkGo.<BQJResponse<ShoppingCartBean>>get(String.format(UrlConfig.SHOPPING_CART, memberId))
                .params(params)
                .execute(callback);
    }


    /**
     * 短视频推送已读记录
     *
     * @param memberId
     * @param callback
     */
    public static void diaryRead(final String memberId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        // PUT with no body to the per-member read URL; getdiaryRead below issues a GET to the same
        // URL to read back what this records.
        OkGo.<BQJResponse<DiaryReadBean>>put(String.format(UrlConfig.DIARY_READ, memberId))
                .execute(callback);
    }

    /**
     * 获取已读短视频推送记录
     *
     * @param memberId
     * @param callback
     */
    public static void getdiaryRead(final String memberId, JsonCallback<BQJResponse<DiaryReadBean>> callback) {
        OkGo.<BQJResponse<DiaryReadBean>>get(String.format(UrlConfig.DIARY_READ, memberId))
                .execute(callback);
    }

    /**
     * 回复评论
     *
     * @param memberId
     * @param commentId
     * @param content
     * @param callback
     */
    public static void commentReply(final String memberId, final String commentId, final String content, JsonCallback<BQJResponse<String>> callback) {
        // memberId goes into the URL path, while commentId and content travel as request params.
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("content", content);
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.DIARY_COMMENT_REPLY, memberId))
                .params(params)
                .execute(callback);
    }


    /**
     * 评论点赞
     *
     * @param memberId
     * @param commentId
     * @param action
     * @param callback
     */
    public static void commentLike(final String memberId, final String commentId, final int action, JsonCallback<BQJResponse<String>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        // action is sent as its decimal string with no range check, so the caller decides which
        // values mean like and unlike.
        params.put("action", String.valueOf(action));
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.DIARY_COMMENT_LIKE, memberId))
                .params(params)
                .execute(callback);
    }

    /**
     * 删除评论
     *
     * @param memberId
     * @param commentId
     * @param callback
     */
    public static void deleteComment(final String memberId, final String commentId, JsonCallback<BQJResponse<String>> callback) {
        // As in shoppingCartDelete, commentId is concatenated as given onto the query string of
        // the per-member URL.
        String url = String.format(UrlConfig.DIARY_COMMENT_DEL, memberId) + "?commentId=" + commentId;
        OkGo.<BQJResponse<String>>delete(url)
                .execute(callback);
    }

    /**
     * 根据日记id获取评论列表
     *
     * @param memberId
     * @param diaryId
     * @param pageIndex
     * @param callback
     */
    public static void getCommentList(final String memberId, final String diaryId, final int pageIndex, JsonCallback<BQJResponse<DiaryCommentBean>> callback) {
        // Unlike the comment write calls, memberId is sent here as a query param on a fixed URL,
        // not formatted into the path. With 20 rows per page and pages counted from 1 (as the cart
        // request does), page 3 covers comments 41 to 60.
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        params.put("memberId", memberId);
        OkGo.<BQJResponse<DiaryCommentBean>>get(UrlConfig.DIARY_COMMENT_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * 商品检索
     *
     * @param keyWords
     * @param pageIndex
     * @param callback
     */
    public static void goodsSearch(String keyWords, int pageIndex, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        // keyWords is forwarded without any trimming or emptiness check.
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.GOODS_SEARCH)
                .params(params)
                .execute(callback);
    }

    /**
     * 获取即将上新数据
     *
     * @param pageIndex
     * @param callback
     */
    public static void getNewProductByPage(int pageIndex, DialogCallback<BQJResponse<PreSaleBean>> callback) {
        // Takes a DialogCallback rather than a JsonCallback, but builds the same paged GET as the
        // other lists, with a page size of 20.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        OkGo.<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params(params)
                .execute(callback);
    }


    /**
     * 短视频评论
     *
     * @param diaryId
     * @param content
     * @param callback
     */
    public static void ipDiaryCommentPublish(String diaryId, String content, String memberId, JsonCallback<BQJResponse<String>> callback) {
        // memberId comes last in the signature but is formatted into the URL path; only diaryId
        // and content are sent as params.
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        params.put("content", content);
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.DIARY_COMMENT_PUBLISH, memberId))
                .params(params)
                .execute(callback);
    }

    /**
     * IP日记互动统计
     *
     * @param diaryId
     * @param isLike
     * @param callback
     */
    public static void ipDiaryLike(String diaryId, boolean isLike, String memberId, JsonCallback<BQJResponse<String>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("diaryId", diaryId);
        // true is sent as "1" and false as "0"; commentLike instead takes the action number
        // directly.
        params.put("action", isLike ? String.valueOf(1) : String.valueOf(0));
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.DIARY_LIKE, memberId))
                .params(params)
                .execute(callback);
    }


    /**
     * 日记分享
     *
     * @param diaryId  日记id
     * @param callback
     */
    public static void getIPDiaryShareUrl(String diaryId, String memberId, JsonCallback<BQJResponse<DiaryShareUrlBean>> callback) {
        // POST with diaryId as its only param to the per-member share URL; the share link comes
        // back typed as DiaryShareUrlBean.
        OkGo.<BQJResponse<DiaryShareUrlBean>>post(String.format(UrlConfig.DIARY_SHARE_URL, memberId))
                .params("diaryId", diaryId)
                .execute(callback);
    }


    /**
     * 获取短视频日记列表
     *
     * @param memberId 当前用户id
     * @param callback
     */
    public static void getIPDiaryList(String pageIndex, String memberId, JsonCallback<BQJResponse<IPDiaryBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // pageIndex arrives already as a String and is forwarded unchecked, unlike the int page
        // indexes of the other list calls.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", String.valueOf(20));
        params.put("memberId", memberId);
        OkGo.<BQJResponse<IPDiaryBean>>get(UrlConfig.DIARY_LIST)
                .params(params)
                .execute(callback);
    }

    public static void getIPDiaryPublishAuth(String memberId, JsonCallback<BQJResponse<IPDiaryAuthBean>> callback) {
        // Plain GET on the per-member publish-permission URL, with no params.
        OkGo.<BQJResponse<IPDiaryAuthBean>>get(String.format(UrlConfig.DIARY_PUBLISH_AUTH, memberId))
                .execute(callback);
    }


    /**
     * 首页商品数据
     *
     * @param pageIndex
     * @param callback
     */
    public static void getGoodsListByFilter(final int pageIndex, String valueNew, String valueHigh, String valueCollect, String valueSell, JsonCallback<BQJResponse<HomeGoodsBean>> callback) {
        // The filter arguments map to differently named keys: valueNew to homeType, valueHigh to
        // sortType, valueCollect to otherType and valueSell to goodCategory. When changing a
        // filter, go by the key rather than the parameter name.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(20));
        params.put("homeType", valueNew);
        params.put("sortType", valueHigh);
        params.put("otherType", valueCollect);
        params.put("goodCategory", valueSell);
        OkGo.<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODS)
                .params(params)
                .execute(callback);
    }

    /**
     * 首页分类列表
     *
     * @param callback
     */
    public static void getCategoryList(JsonCallback<BQJResponse<List<CategoryBean>>> callback) {
        // Unpaged GET with no params; the response data is typed as a whole list of CategoryBean,
        // and getGoodsFilter below follows the same pattern.
        OkGo.<BQJResponse<List<CategoryBean>>>get(UrlConfig.CATEGORY_LIST)
                .execute(callback);
    }

    /**
     * 首页筛选列表
     *
     * @param callback
     */
    public static void getGoodsFilter(JsonCallback<BQJResponse<List<GoodsFilterBean>>> callback) {
        OkGo.<BQJResponse<List<GoodsFilterBean>>>get(UrlConfig.GOODS_FILTER)
                .execute(callback);
    }

    /**
     * 加入购物车
     *
     * @param goodsId     商品id
     * @param mainGoodsId 主商品id
     * @param price       单价
     * @param total       数量
     * @param callback
     */
    public static void addShoppingCart(String memberId, String goodsId, String mainGoodsId, String price, String total, DialogCallback<BQJResponse<String>> callback) {
        // price and total are sent as strings exactly as given; no numeric check or conversion
        // happens here.
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("mainGoodsId", mainGoodsId);
        params.put("price", price);
        params.put("total", total);
        // The URL is built by appending memberId to UrlConfig.SHOPPING_CAT, not by formatting it
        // into SHOPPING_CART like the other cart calls, so that constant must end exactly where
        // the member id begins.
        OkGo.<BQJResponse<String>>post(UrlConfig.SHOPPING_CAT + memberId)
                .params(params)
                .execute(callback);
    }

    /**
     * 检查升级
     *
     * @param activity activity
     * @param listener listener
     */
    public static void checkVersion(Context activity, RequestVersionListener listener) {
        // Goes through AllenVersionChecker instead of OkGo: it requests UrlConfig.CHECK_VERSION,
        // passes the response to listener, and executeMission starts the work with the given
        // Context.
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .request(listener)
                .executeMission(activity);
    }

    /**
     * 获取七鸟上传token
     *
     * @param suffix
     * @param callback
     */
    public static void getUploadToken(String suffix, JsonCallback<BQJResponse<QiNiuToken>> callback) {
        // POST whose only param is suffix; the response data is typed as QiNiuToken.
        OkGo.<BQJResponse<QiNiuToken>>post(UrlConfig.SHORT_VIDEO_UPLOAD_TOKEN)
                .params("suffix", suffix)
                .execute(callback);
    }

    /**
     * 获取短视频关联的商品列表
     *
     * @param videoId
     * @param callback
     */
    public static void getShortVideoGoodsList(String videoId, JsonCallback<BQJResponse<ShortVideoGoodsBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // Fixed at page 1 with 100 rows, so one call lists at most 100 goods for the video.
        params.put("videoId", videoId);
        params.put("pageIndex", String.valueOf(1));
        params.put("pageSize", String.valueOf(100));
        OkGo.<BQJResponse<ShortVideoGoodsBean>>get(UrlConfig.SHORT_VIDEO_GOODS_LIST)
                .params(params)
                .execute(callback);
    }

    /**
     * 发布短视频
     *
     * @param title
     * @param key
     * @param callback
     */
    public static void publishShortVideo(String title, String key, JsonCallback<BQJResponse<String>> callback) {
        Map<String, String> params = new HashMap<>();
        // Sends title and key as given, with no member id in the URL or params, unlike the diary
        // endpoints.
        params.put("title", title);
        params.put("key", key);
        OkGo.<BQJResponse<String>>post(UrlConfig.SHORT_VIDEO_PUBLSIH)
                .params(params)
                .execute(callback);
    }

    public static void getShortVideoList(String goodsId, int pageIndex, JsonCallback<BQJResponse<ShortVideoBean>> callback) {
        Map<String, String> params = new HashMap<>();
        // goodsId is added only when TextUtils.isEmpty is false, so for null or "" the request
        // carries no goodsId key at all.
        if (!TextUtils.isEmpty(goodsId)) {
            params.put("goodsId", goodsId);
        }
        params.put("pageSize", String.valueOf(20));
        params.put("pageIndex", String.valueOf(pageIndex));
        OkGo.<BQJResponse<ShortVideoBean>>get(UrlConfig.SHORT_VIDEO_LIST)
                .params(params)
                .execute(callback);
    }

    public static void uploadShortVideoAuth(JsonCallback<BQJResponse<Boolean>> callback) {
        // Bare GET with no params or member id; the response data is typed as a Boolean.
        OkGo.<BQJResponse<Boolean>>get(UrlConfig.SHORT_VIDEO_UPLOAD_AUTH).execute(callback);
    }
}
