/*
 * Holds the server endpoint addresses the app calls, as static strings built from two roots.
 * BASE_URL has no trailing slash, so every path appended to it starts with "/". BASE_URL_NEW ends
 * in "/", so the short-video paths appended to it do not. Each derived string is concatenated
 * once, when the class initializes. Entries containing %s need that slot filled before use:
 * String.format(USER_INFO, "42") gives BASE_URL + "/member/42".
 */
package com.zenrotor.mall.net;

public class UrlConfig {
    /**
     * These fields are not final, but assigning a new root at runtime changes only that field.
     * Every derived URL below already holds the old root, because its concatenation ran during
     * class initialization. The roots must stay declared above the fields that use them, since
     * static initializers run in text order.
     */
    public static String BASE_URL = "http://backend.mall.example/backend";
    public static String BASE_URL_NEW = "http://backend.mall.example/bqjadmin/";
    // 订单
    public static String ORDER = BASE_URL + "/order";
    public static String APPLY = BASE_URL + "/apply";
    public static String SNAPUPNOTICE = BASE_URL + "/system/remind";    // 抢购提醒
    // 物流信息查询
    public static String DELIVERYINFO = BASE_URL + "/system/deliveryInfo/";

    //商品
    public static String HOME_GOODS = BASE_URL + "/goods";
    public static String HOEM_PRESALE = BASE_URL + "/goods/PreSale";
    // 首页
    public static String HOME_BASE_INFO =   BASE_URL + "/optimized/home/base";      // 基础信息
    public static String HOME_GOODE_NEW =   BASE_URL + "/optimized/home/goods";      // 首页优化后商品列表
    public static String GOODS_DETAILS =   BASE_URL + "/optimized/goods/detail";      // 商品详情

    public static String ORDER_UPDATE = BASE_URL + "/optimized/order/update"; // 修改订单
    public static String ORDER_CANCEL = BASE_URL + "/optimized/order/cancel"; // 取消
    public static String ORDER_WARN = BASE_URL + "/optimized/order/warn";     // 提醒
    public static String ORDER_RECEIVER = BASE_URL + "/optimized/order/receive"; // 收货

    public static String ORDER_SEARCH = BASE_URL + "/searchOrder";      // 订单搜索
    /**
     * The %s here, and in the other /member/%s entries, takes one value inserted into the path
     * itself, not a query parameter.
     */
    public static String USER_INFO = BASE_URL + "/member/%s";     // 获取用户信息
    public static String CHECK_VERSION = BASE_URL + "/android/version";

    /**
     * SHOPPING_CAT, PERFORMTOTAL and PERFORM_LIST end in "/" for direct appending. SHOPPING_CART
     * further down reaches the same /shoppingCart/ prefix through a %s slot instead.
     */
    public static String SHOPPING_CAT = BASE_URL + "/shoppingCart/";
    public static String PERFORMTOTAL = BASE_URL + "/PerformTotal/";
    public static String PERFORM_LIST = BASE_URL + "/Perform/";

    public static String GOODS_FILTER = BASE_URL + "/goods/public/screen";  // 筛选
    // 日记
    public static String DIARY_PUBLISH_AUTH = BASE_URL + "/diary/%s/auth";  // 判断发表日记权限
    public static String DIARY_LIST = BASE_URL + "/diary/list";  // 日记列表
    public static String DIARY_SHARE_URL = BASE_URL + "/diary/%s/forward"; // 日记分享
    public static String DIARY_LIKE = BASE_URL + "/diary/%s/like"; // 日记点赞
    public static String DIARY_COMMENT_PUBLISH = BASE_URL + "/diaryComment/%s/publish"; // 日记评论

    // 地址
    public static String ADDRESS_LIST = BASE_URL + "/member/%s/address"; // 获取用户地址

    // 我的团队
    public static String MINE_TEAM = BASE_URL + "/agent/%s/agentTeam";  // 我的团队
    public static String TEAM_ADD_REMARK = BASE_URL + "/agent/%s/agentRemark";  // 修改备注

    public static String CATEGORY_LIST = BASE_URL + "/goods/cates";   // 商品分类

    public static String LOGOUT = BASE_URL + "/member/%s/logout";     // 退出登录

    public static String GOODS_SEARCH = BASE_URL + "/goods/Search";

    public static String MODIFY_CLIENT_SERVICES = BASE_URL + "/apply/%s/staff";

    public static String SYSTEM_SETTING = BASE_URL + "/system/settings";  // 其他设置

    public static String DIARY_COMMENT_LIST = BASE_URL + "/diaryComment/list"; // 评论列表
    public static String DIARY_COMMENT_DEL = BASE_URL + "/diaryComment/%s/del"; // 删除评论
    public static String DIARY_COMMENT_LIKE = BASE_URL + "/diaryComment/%s/like"; // 点赞评论
    public static String DIARY_COMMENT_REPLY = BASE_URL + "/diaryComment/%s/reply"; // 回复评论

    public static String DIARY_READ = BASE_URL + "/diary/%s/read"; // 日记浏览增加
    // 交易明细
    public static String WITHDRAW_DETAILS = BASE_URL + "/apply/%s/details";
    public static String WITHDRAW_LIST = BASE_URL + "/apply/%s/cash"; // 提现
    public static String USER_CONDITION = BASE_URL + "/apply/%s/agent/condition"; // 代理条件
    public static String ORDER_COUNT = BASE_URL + "/member/%s/orderCount";
    public static String AGENT_PROCESS = BASE_URL + "/apply/%s/agent/process";
    public static String MEMBER_STAFF = BASE_URL + "/member/%s/staff";
    public static String MUTILY_IMAGE_UPLOAD = BASE_URL + "/system/filesUploadForMany";// 多图上传
    public static String ORDER_CHANGE_GOODS = BASE_URL + "/apply/%s/returned"; // 申请换货
    public static String ORDER_REFUND_GOODS_INFO = BASE_URL + "/preApplyRefund/orderGoods/%s"; // 平台退货选中产品
    public static String SYSTEM_MSG_INFO = BASE_URL + "/system/Msg/%s"; // 消息
    public static String SYSTEM_MSG_READ = BASE_URL + "/system/MsgReaded/%s"; // 消息阅读状态更改
    public static String ORDER_ADD_CART = BASE_URL + "/order/%s/addCart"; // 再来一次
    public static String ORDER_WATCH_EVALUATE = BASE_URL + "/order/comment/%s"; // 查看评价
    public static String ORDER_EVALUATE = BASE_URL + "/comments/%s/create"; // 评价
    public static String MESSAGE_DETAILS = BASE_URL + "/system/MsgSecond/%s"; // 消息详情
    public static String CLEAR_MSG_BY_TYPE = BASE_URL + "/system/clearMsgByType/%s"; // 清空消息
    public static String INVITE_FRIEND_BANNER = BASE_URL + "/system/QRCode/invite"; // 邀请好友信息栏

    public static String JOB_CLASS = BASE_URL + "/member/%s/jobs";
    public static String INVITE_LIST = BASE_URL + "/agent/%s/inviteList"; // 邀请好友列表

    public static String WECHATE_LOGIN = BASE_URL + "/shm/wxlogin";   // 微信登录api
    /**
     * GET_AUTH_CODE and CHECK_AUTH_CODE share the /system/mobileCode/%s prefix and differ only by
     * the trailing "/check".
     */
    public static String GET_AUTH_CODE = BASE_URL + "/system/mobileCode/%s";   // 获取验证码
    public static String WXCHAT_LOGIN_BIND_PHONE = BASE_URL + "/member";  // 微信绑定手机号

    public static String APPALY_MODIFY_AGENT_LIST = BASE_URL + "/agent/%s/applyList"; // 修改客服申请-代理列表
    public static String APPALY_MODIFY_AGENT = BASE_URL + "/agent/%s/processApply"; // 修改客服

    public static String SHOPPING_CART = BASE_URL +  "/shoppingCart/%s"; // 购物车

    public static String QQ_LOGIN = BASE_URL + "/shm/qqlogin"; // qq 登录

    public static String FORGET_PASSWORD = BASE_URL + "/member/password"; // 忘记密码

    public static String CHECK_AUTH_CODE = BASE_URL + "/system/mobileCode/%s/check"; // 校验验证码

    public static String MODIFY_PASSWORD = BASE_URL + "/member/%s/privacy"; // 修改密码/修改手机号

    // 短视频相关api
    public static String SHORT_VIDEO_LIST = BASE_URL_NEW + "user/center/video/short/list";
    public static String SHORT_VIDEO_UPLOAD_AUTH = BASE_URL_NEW + "user/center/video/short/upload/auth";

    public static String SHORT_VIDEO_UPLOAD_TOKEN = BASE_URL_NEW + "user/center/video/short/upload/token";
    public static String SHORT_VIDEO_PUBLSIH = BASE_URL_NEW + "user/center/video/short/create";
    public static String SHORT_VIDEO_GOODS_LIST = BASE_URL_NEW + "user/center/video/short/goods";


}
