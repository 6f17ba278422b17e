/*
 * Static wrappers around OkGo that send user-module requests to the server. Each method builds a
 * URL from a UrlConfig template, mostly by String.format with a user id or phone. It then adds
 * form params, query params or a JSON body, and executes asynchronously with the caller's
 * callback. No state is kept between calls, so methods can run in any order. Results arrive only
 * through the callback, which is typed to the expected BQJResponse payload.
 */
package com.zenrotor.mall.module.user.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.ApplyAgentBean;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.module.user.entity.InviteListBean;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class ModuleUserApi {
    /**
     * 绑定提现账号
     *
     * @param userId
     * @param bean
     * @param dialogCallback
     */
    public static void bindWithDrawAccount(String userId, PutBean2 bean, DialogCallback<BQJResponse<String>> dialogCallback) {
        // Gson serializes the bean, and the JSON text goes out as the raw PUT body with the
        // StringUtils.JSON media type instead of form params; the user id fills the URL template.
        Gson gson = new Gson();
        String toJson = gson.toJson(bean);
        PutRequest<BQJResponse<String>> put = OkGo.<BQJResponse<String>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId));
        put.upRequestBody(RequestBody.create(StringUtils.JSON, toJson));
        put.execute(dialogCallback);
    }

    /**
     * 修改密码
     *
     * @param userId
     * @param bean
     * @param dialogCallback
     */
    public static void modifyPassword(String userId, PutBean2 bean, DialogCallback<BQJResponse<String>> dialogCallback) {
        Gson gson = new Gson();
        String toJson = gson.toJson(bean);
        // The PutBean2 fields travel in the JSON body; only the user id goes in the path.
        PutRequest<BQJResponse<String>> put = OkGo.<BQJResponse<String>>put(String.format(UrlConfig.MODIFY_PASSWORD, userId));
        put.upRequestBody(RequestBody.create(StringUtils.JSON, toJson));
        put.execute(dialogCallback);
    }

    /**
     * 校验验证码
     *
     * @param phone
     * @param code
     * @param dialogCallback
     */
    public static void checkAuthCode(String phone, String code, DialogCallback<BQJResponse<String>> dialogCallback) {
        // The phone goes into the URL template, and only the code is sent as a form param.
        PostRequest<BQJResponse<String>> callBackPost = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.CHECK_AUTH_CODE, phone));
        callBackPost.params("code", code);
        callBackPost.execute(dialogCallback);
    }

    public static void forgetPassword(String phone, String code, String newPwd, DialogCallback<BQJResponse<String>> dialogCallback) {
        // Unlike checkAuthCode, the URL is fixed and the phone travels as the mobile param,
        // alongside the code and new password in one map.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("newPassword", newPwd);
        PostRequest<BQJResponse<String>> callBackPost = OkGo.<BQJResponse<String>>post(UrlConfig.FORGET_PASSWORD);
        callBackPost.params(map);
        callBackPost.execute(dialogCallback);
    }


    /**
     * 处理代理申请
     *
     * @param userid
     * @param applyid
     * @param remark
     * @param status
     * @param callBack
     */
    public static void modifyAgent(String userid, String applyid, String remark, boolean status, JsonCallback<BQJResponse<String>> callBack) {
        HashMap<String, String> pams = new HashMap<>();
        pams.put("applyId", applyid);
        // The boolean status travels as the text true or false under typeFlag, and the remark goes
        // out as refusedReason.
        pams.put("refusedReason", remark);   //拒绝原因
        pams.put("typeFlag", String.valueOf(status));      //代理状态
        PostRequest<BQJResponse<String>> post = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.APPALY_MODIFY_AGENT, userid));
        post.params(pams);
        post.execute(callBack);
    }

    /**
     * 代理申请信息
     *
     * @param userid
     * @param pageIndex
     * @param callBack
     */
    public static void applyModifyAgent(String userid, int pageIndex, JsonCallback<BQJResponse<ApplyAgentBean>> callBack) {
        GetRequest<BQJResponse<ApplyAgentBean>> get = OkGo.<BQJResponse<ApplyAgentBean>>get(String.format(UrlConfig.APPALY_MODIFY_AGENT_LIST, userid));
        // Pages are requested 20 rows at a time, and pageIndex is passed through unchanged.
        get.params("pageIndex", String.valueOf(pageIndex));
        get.params("pageSize",String.valueOf(20));
        get.execute(callBack);
    }

    /**
     * 绑定手机号并注册
     *
     * @param phone
     * @param veryCode      验证码
     * @param inviteCode
     * @param nick
     * @param pwd
     * @param callBack
     */
    public static void wechatLoginRegister(String phone, String veryCode, String inviteCode, String nick, String pwd, DialogCallback<BQJResponse<LoginBean>> callBack) {
        HashMap<String, String> pams = new HashMap<>();
        pams.put("phone", phone);
        pams.put("code", veryCode);
        pams.put("invitecode", inviteCode);
        pams.put("userName", nick);
        pams.put("password", pwd);
        // from and typeMark are fixed. typeMark regist is what separates this request from
        // bindPhone, which posts to the same URL with bind.
        pams.put("from", "Android");
        pams.put("typeMark", "regist");
        PostRequest<BQJResponse<LoginBean>> post = OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE);
        post.params(pams);
        post.execute(callBack);
    }

    /**
     * 绑定手机号
     *
     * @param phone
     * @param veryCode      验证码
     * @param wechatUnionId
     * @param qqUnionId
     * @param callBack
     */
    public static void bindPhone(String phone, String veryCode, String wechatUnionId, String qqUnionId, DialogCallback<BQJResponse<LoginBean>> callBack) {
        HashMap<String, String> pams = new HashMap<>();
        pams.put("phone", phone);
        pams.put("code", veryCode);
        // TextUtils.isEmpty treats null and empty alike, so an absent union id is left out rather
        // than sent blank; both ids, one or neither may be sent.
        if (!TextUtils.isEmpty(wechatUnionId)) {
            pams.put("wxUnionId", wechatUnionId);
        }
        if (!TextUtils.isEmpty(qqUnionId)) {
            pams.put("qqUnionId", qqUnionId);
        }
        pams.put("from", "Android");
        pams.put("typeMark", "bind");
        PostRequest<BQJResponse<LoginBean>> post = OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WXCHAT_LOGIN_BIND_PHONE);
        post.params(pams);
        post.execute(callBack);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param callBack
     */
    public static void getAuthCode(String phone, DialogCallback<BQJResponse<String>> callBack) {
        // A POST with no params or body; the phone is carried only by the URL template.
        PostRequest<BQJResponse<String>> post = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.GET_AUTH_CODE, phone));
        post.execute(callBack);
    }


    /**
     * 微信登陆
     *
     * @param registerId 注册id
     * @param wechatId   微信unionId
     * @param wechatCode openid
     * @param callBack
     */
    public static void wechatLogin(String registerId, String wechatId, String wechatCode, JsonCallback<BQJResponse<LoginBean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // The three values go out under the names registrationId, unionId and openid; the
        // wechatCode argument is the one sent as openid.
        params.put("registrationId", registerId);
        params.put("unionId", wechatId);
        params.put("openid", wechatCode);
        PostRequest<BQJResponse<LoginBean>> post = OkGo.<BQJResponse<LoginBean>>post(UrlConfig.WECHATE_LOGIN);
        post.params(params);
        post.execute(callBack);
    }

    /**
     * QQ登陆
     *
     * @param registerId 注册id
     * @param wechatId   腾讯unionId
     * @param callBack
     */
    public static void qqLogin(String registerId, String wechatId, JsonCallback<BQJResponse<LoginBean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Same shape as wechatLogin but to the QQ URL and without openid; the argument named
        // wechatId carries the QQ union id.
        params.put("registrationId", registerId);
        params.put("unionId", wechatId);
        PostRequest<BQJResponse<LoginBean>> post = OkGo.<BQJResponse<LoginBean>>post(UrlConfig.QQ_LOGIN);
        post.params(params);
        post.execute(callBack);
    }

    public static void getInviteList(String userId, int index, JsonCallback<BQJResponse<InviteListBean>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // from is fixed to poster, and this list pages 10 rows at a time rather than the 20 used
        // by the other paged calls here.
        params.put("from","poster");
        params.put("pageIndex", String.valueOf(index));
        params.put("pageSize", String.valueOf(10));
        GetRequest<BQJResponse<InviteListBean>> get = OkGo.<BQJResponse<InviteListBean>>get(String.format(UrlConfig.INVITE_LIST, userId));
        get.params(params);
        get.execute(callBack);
    }


    /**
     * 招聘类型
     *
     * @param userId
     * @param callBack
     */
    public static void getJobTypes(String userId, JsonCallback<BQJResponse<List<String>>> callBack) {
        // Only the user id in the path is sent; the result is a plain list of strings.
        GetRequest<BQJResponse<List<String>>> get = OkGo.<BQJResponse<List<String>>>get(String.format(UrlConfig.JOB_CLASS, userId));
        get.execute(callBack);
    }

    /**
     * 获取海报banner图
     *
     * @param callBack
     */
    public static void inviteFriendBanner(JsonCallback<BQJResponse<List<InviteFriendBannerBean>>> callBack) {
        // No user id or params; the banner list comes from a fixed URL.
        OkGo.<BQJResponse<List<InviteFriendBannerBean>>>get(UrlConfig.INVITE_FRIEND_BANNER).execute(callBack);
    }

    /**
     * 清空 消息
     *
     * @param userId
     * @param msgType
     * @param dialogCallback
     */
    public static void clearMsgByType(String userId, String msgType, DialogCallback<BQJResponse<String>> dialogCallback){
        // The user id fills the path, and msgType selects which category is cleared.
        PostRequest<BQJResponse<String>> callBackPost = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.CLEAR_MSG_BY_TYPE, userId));
        callBackPost.params("msgType",msgType);
        callBackPost.execute(dialogCallback);
    }

    /**
     * 按消息分类分页获取消息
     *
     * @param userId
     * @param msgType        消息分类
     * @param dialogCallback
     */
    public static void getMessageDetailsByMsgType(String userId, String msgType, int pageIndex, DialogCallback<BQJResponse<MessageDetailsBean>> dialogCallback) {
        HashMap<String, String> pams = new HashMap<>();
        // Page size is fixed at 20, so the caller moves through results by changing pageIndex
        // only.
        pams.put("msgType", msgType);
        pams.put("pageIndex", String.valueOf(pageIndex));
        pams.put("pageSize", String.valueOf(20));
        GetRequest<BQJResponse<MessageDetailsBean>> get = OkGo.<BQJResponse<MessageDetailsBean>>get(String.format(UrlConfig.MESSAGE_DETAILS, userId));
        get.params(pams);
        get.execute(dialogCallback);
    }

    /**
     * 标记消息已读
     *
     * @param userId   user id
     * @param msgType  消息分类
     * @param callBack
     */
    public static void messageRead(String userId, String msgType, JsonCallback<BQJResponse<String>> callBack) {
        // Marks by category, not by message id: msgType is the only param sent besides the id in
        // the path.
        PostRequest<BQJResponse<String>> callBackPost = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.SYSTEM_MSG_READ, userId));
        callBackPost.params("msgType",msgType);
        callBackPost.execute(callBack);
    }


    /**
     * 获取系统消息数量
     *
     * @param userId
     */
    public static void getSystemMessage(String userId, JsonCallback<BQJResponse<List<MessageTypeBean>>> callBack) {
        // One GET returns a list of per-type entries; nothing is sent beyond the id in the path.
        OkGo.<BQJResponse<List<MessageTypeBean>>>get(String.format(UrlConfig.SYSTEM_MSG_INFO, userId))
                .execute(callBack);
    }

    /**
     * 业绩接口
     *
     * @param userId
     * @param callBack
     */
    public static void memberStaff(String userId, JsonCallback<BQJResponse<MemberStaffBean>> callBack) {
        // The user id in the path is the only input; the reply is parsed as a MemberStaffBean.
        OkGo.<BQJResponse<MemberStaffBean>>get(String.format(UrlConfig.MEMBER_STAFF, userId))
                .execute(callBack);
    }

    /**
     * 成为合伙人条件
     *
     * @param userId
     * @param callBack
     */
    public static void agentProcess(String userId, JsonCallback<BQJResponse<AgentProcessBean>> callBack) {
        OkGo.<BQJResponse<AgentProcessBean>>get(String.format(UrlConfig.AGENT_PROCESS, userId))
                .execute(callBack);
    }

    /**
     * 获取订单列表数量
     *
     * @param userId
     * @param callBack
     */
    public static void getOrderCount(String userId, JsonCallback<BQJResponse<OrderCountBean>> callBack) {
        OkGo.<BQJResponse<OrderCountBean>>get(String.format(UrlConfig.ORDER_COUNT, userId)).execute(callBack);
    }


    public static void getUserCondition(String userId, JsonCallback<BQJResponse<UserConditionBean>> callBack) {
        OkGo.<BQJResponse<UserConditionBean>>get(String.format(UrlConfig.USER_CONDITION, userId)).execute(callBack);
    }

    public static void modifyUserInfo(String userId, String param, JsonCallback<BQJResponse<String>> callBack) {
        // param must already be JSON text. It is sent untouched as the PUT body, so the caller
        // decides which fields change.
        PutRequest<BQJResponse<String>> put = OkGo.<BQJResponse<String>>put(String.format(UrlConfig.USER_INFO, userId));
        put.upRequestBody(RequestBody.create(StringUtils.JSON,param));
        put.execute(callBack);
    }

    public static void getUserInfo(String userId, JsonCallback<BQJResponse<UserInfoBean>> callBack) {
        // Uses the same USER_INFO template as modifyUserInfo; the HTTP method alone separates
        // reading from updating.
        OkGo.<BQJResponse<UserInfoBean>>get(String.format(UrlConfig.USER_INFO, userId)
        ).execute(callBack);
    }


    public static void modifyClientService(String userId,String status, JsonCallback<BQJResponse<String>> callBack) {
        // status is sent as the whole JSON body, so the caller must pass JSON text rather than a
        // bare flag.
        PutRequest<BQJResponse<String>> put = OkGo.<BQJResponse<String>>put(String.format(UrlConfig.MODIFY_CLIENT_SERVICES,userId));
        put.upRequestBody(RequestBody.create(StringUtils.JSON,status));
        put.execute(callBack);
    }


    /**
     * 退出登录
     *
     * @param userId
     * @param dialogCallback
     */
    public static void logout(String userId, DialogCallback<BQJResponse<String>> dialogCallback) {
        // A PUT with no body; the user id in the path is the only input.
        OkGo.<BQJResponse<String>>put(String.format(UrlConfig.LOGOUT, userId))
                .execute(dialogCallback);
    }



    /**
     * 我的团队添加备注
     *
     * @param rowsBean
     * @param userId
     * @param dialogCallback
     */
    public static void addTeamRemark(MineTeamBean.RowsBean rowsBean, String userId, DialogCallback<BQJResponse<String>> dialogCallback) {
        HashMap<String, String> map = new HashMap<>();
        // Copies the row's fields into form params. level is an int turned into text, and the
        // other values are sent as the row holds them.
        map.put("mid", rowsBean.getMid());
        map.put("level", rowsBean.getLevel() + "");
        map.put("remarkname", rowsBean.getRemarkname());
        map.put("remarklabel", rowsBean.getRemarklabel());
        map.put("remarkmobile", rowsBean.getRemarkmobile());
        map.put("remarkaddress", rowsBean.getRemarkaddress());
        map.put("remarkinfo", rowsBean.getRemarkinfo());
        PostRequest<BQJResponse<String>> post = OkGo.<BQJResponse<String>>post(String.format(UrlConfig.TEAM_ADD_REMARK, userId));
        post.params(map);
        post.execute(dialogCallback);
    }



    /**
     * 我的团队
     *
     * @param id
     * @param level
     * @param teamName
     * @param pageIndex
     * @param jsonCallback
     */
    public static void getMineTeamCount(String id, int level, String teamName, int pageIndex, DialogCallback<BQJResponse<MineTeamBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        // A level of -1 means no level filter, so type is left out; any other value, including 0,
        // is sent. An empty or null team name likewise leaves out keyWord. Example: level 2 with
        // name "" sends type=2, pageIndex and pageSize=20.
        if (level != -1) {
            map.put("type", String.valueOf(level));
        }
        if (!TextUtils.isEmpty(teamName)) {
            map.put("keyWord", teamName);
        }
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        GetRequest<BQJResponse<MineTeamBean>> getRequest = OkGo.<BQJResponse<MineTeamBean>>get(String.format(UrlConfig.MINE_TEAM, id));
        getRequest.params(map);
        getRequest.execute(jsonCallback);
    }


    /**
     * 删除地址
     *
     * @param userId
     * @param addressId
     * @param dialogCallback
     */
    public static void deleteAddress(String userId, String addressId, JsonCallback<BQJResponse<String>> dialogCallback) {
        // The address id is appended as a query string to the same ADDRESS_LIST URL that
        // getAddressList reads and setDefaultAddress updates.
        OkGo.<BQJResponse<String>>delete(String.format(UrlConfig.ADDRESS_LIST, userId) + "?addressId=" + addressId)
                .execute(dialogCallback);
    }


    /**
     * 设置默认地址
     *
     * @param userId         userId
     * @param addId          地址id
     * @param isDef
     * @param dialogCallback
     */
    public static void setDefaultAddress(String userId, String addId, boolean isDef, JsonCallback<BQJResponse<String>> dialogCallback) {
        // The id and default flag are wrapped in a PutAddressBean, which Gson turns into the JSON
        // PUT body.
        PutAddressBean putAddressBean = new PutAddressBean();
        putAddressBean.setAddressId(addId);
        putAddressBean.setDef(isDef);
        Gson gson = new Gson();
        String toJson = gson.toJson(putAddressBean);
        PutRequest<BQJResponse<String>> put = OkGo.<BQJResponse<String>>put(String.format(UrlConfig.ADDRESS_LIST, userId));
        put.upRequestBody(RequestBody.create(StringUtils.JSON, toJson));
        put.execute(dialogCallback);
    }

    /**
     * 地址列表
     *
     * @param userId
     * @param name
     * @param pageIndex
     * @param dialogCallback
     */
    public static void getAddressList(String userId, String name, int pageIndex, JsonCallback<BQJResponse<AddressBean>> dialogCallback) {
        HashMap<String, String> map = new HashMap<>();
        // keyWord is always put in the map, unlike getMineTeamCount, which leaves it out when
        // empty.
        map.put("keyWord", name);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", String.valueOf(20));
        GetRequest<BQJResponse<AddressBean>> get = OkGo.<BQJResponse<AddressBean>>get(String.format(UrlConfig.ADDRESS_LIST, userId));
        get.params(map);
        get.execute(dialogCallback);
    }


    /**
     * 业绩接口
     * @param context
     * @param id
     * @param jsonCallback
     */
    public static void getPerformanceTotal(Context context, String id, JsonCallback<BQJResponse<PerformanceTotalBean>> jsonCallback) {
        // The id is appended to the URL by concatenation, not formatted into it, so PERFORMTOTAL
        // must end where the id belongs.
        GetRequest<BQJResponse<PerformanceTotalBean>> getRequest = OkGo
                .<BQJResponse<PerformanceTotalBean>>get(UrlConfig.PERFORMTOTAL + id);
        // Tagging with the context lets OkGo cancel requests by that tag, for example when the
        // screen goes away.
        getRequest.tag(context);
        getRequest.execute(jsonCallback);
    }

    /**
     * 业绩接口
     * @param context
     * @param id
     * @param year
     * @param jsonCallback
     */
    public static void getPerformanceList(Context context, String id, String year, JsonCallback<BQJResponse<List<PerformanceTotalBean>>> jsonCallback) {
        // The year is sent as a query param on a URL that ends with the id; the reply is a list,
        // one entry per row.
        GetRequest<BQJResponse<List<PerformanceTotalBean>>> getRequest = OkGo
                .<BQJResponse<List<PerformanceTotalBean>>>get(UrlConfig.PERFORM_LIST + id)
                .params("year", year);
        getRequest.tag(context);
        getRequest.execute(jsonCallback);
    }
}
