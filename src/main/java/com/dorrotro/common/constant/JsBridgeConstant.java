/*
 * Names the URL scheme and the route paths that identify each action requested through the JS
 * bridge. Paths are grouped by a leading segment such as api/v1, event, utils, ads, party, app or
 * game, and a few, like router and funcRouter, have no segment. SCHEME ends in // and no path
 * begins with /, so joining SCHEME and PATH_LOCATION directly gives the scheme followed by
 * api/v1/location with a single separator.
 */
package com.dorrotro.common.constant;

/**
 * Not final and without a private constructor, yet it has only static string constants, so it is
 * used by name and never needs an instance.
 */
public class JsBridgeConstant {

    //JS桥接使用的scheme
    public static final String SCHEME = "xiaoenaisdk://";


    /**
     * 登录接口 路由Path
     */
    public static final String PATH_LOGIN = "api/v1/login";


    /**
     * 同步登录接口 路由Path
     */
    public static final String PATH_LOGINASYNC = "api/v1/loginasync";


    /**
     * A reward-video request lives under event/ rather than the ads/ group used by the other ad
     * actions, so a handler matching on the ads/ prefix will not see it.
     */
    public static final String PATH_SHOWREWARDVIDEOAD = "event/showRewardVideoAd";

    /**
     * 地理位信息接口 路由Path
     */
    public static final String PATH_LOCATION = "api/v1/location";

    /**
     * 设置APP主题
     */
    public static final String PATH_APP_THEME = "event/config";

    /**
     * 获取dns信息
     */
    public static final String PATH_GETDNS = "utils/getDns";

    /**
     * 签名
     */
    public static final String PATH_SIGNATURE = "utils/signature";
    /**
     * Starts with the full text of PATH_SIGNATURE, so a prefix test for utils/signature also
     * matches this path; only an exact comparison keeps the two apart.
     */
    public static final String PATH_SIGNATURE_BODY = "utils/signatureJsonBody";

    /**
     * The value is utils/getRes and sits under utils/ with the other helper actions; likewise
     * PATH_SAVE_IMAGE maps to utils/download and PATH_APPSTORE to event/score, so the constant
     * name does not always echo its path.
     */
    public static final String PATH_GET_IMAGE_RES = "utils/getRes";


    /**
     * router接口path
     */
    public static final String PATH_ROUTER = "router";

    /**
     * 功能路由 path
     */
    public static final String PATH_FUNC_ROUTER = "funcRouter";

    /**
     * 检查广告信息 path
     */
    public static final String PATH_ADSTATUS = "ads/queryAdsStatus";

    /**
     * 生成广告实例 path
     */
    public static final String PATH_CRETEADSINSTANCE = "ads/createAdsInstance";

    /**
     * 播放广告 path
     */
    public static final String PATH_SHOWADS = "ads/showAds";

    /**
     * 释放广告实例 path
     */
    public static final String PATH_FREEDADS = "ads/freedAds";

    /**
     * 预加载广告 path
     */
    public static final String PATH_PRELOADADS = "ads/preLoadAds";


    /**
     * 分享 path
     */
    public static final String PATH_SHARE = "utils/share";


    /**
     * 调用拍照 path
     */
    public static final String PATH_OPENPHOTO = "utils/openPhoto";

    /**
     * 上传图片 path
     */
    public static final String PATH_UPLOADPHOTO = "utils/uploadPhoto";

    /**
     * 设置webview内页的title path
     */
    public static final String PATH_TITLE = "utils/changeTitle";

    /**
     * 绑定手机号 path
     */
    public static final String PATH_BINDPHONE = "event/bindPhone";

    /**
     * 获取用户信息 path
     */
    public static final String PATH_GETACCOUNT = "event/getAccount";

    /**
     * 打开银行 path
     */
    public static final String PATH_OPENBANK = "event/bank/open";


    /**
     * 关闭 path
     */
    public static final String PATH_CLOSEACTIVITY = "event/closeCurrentPage";


    /**
     * 成功回调 path
     */
    public static final String PATH_OPENSUCCESS = "event/openSuccess";


    /**
     * 外界应用跳转淘宝
     */
    public static final String PATH_TAOBAO_WEB = "jumpTaobao";


    /**
     * 获取广告参数
     */
    public static final String PATH_GETADSPARAMS = "utils/ads/params";
    //领取红包
    public static final String PATH_RECEIVEPACKET = "event/receivePacket";

    /**
     * 缓存
     */
    public static final String PATH_CACHE = "utils/cache";


    /**
     * 显示顶部悬浮按钮
     */
    public static final String PATH_SHOW_TOP_RIGHT_BUTTON = "event/showTopRightBtn";

    /**
     * 打开房间金币充值
     */
    public static final String PATH_OPEN_ROOM_RECHARGE_GOLD = "party/buyGold";

    /**
     * 设置返回键回到根页面
     */
    public static final String PATH_FINSH_WEB = "utils/setBackBtnBackRoot";

    /**
     * 跳转到应用商店
     */
    public static final String PATH_APPSTORE = "event/score";

    /**
     * 保存图片
     */
    public static final String PATH_SAVE_IMAGE = "utils/download";


    /**
     *通过服务器发送信息
     */
    public static final String PATH_SEND_MESSAGE = "event/sendMessage";

    /**
     *通过底层发送短信
     */
    public static final String PATH_SEND_SMS = "utils/sendSms";
    /**
     *清除应用缓存
     */
    public static final String PATH_CLEAR_APP = "app/clearCache";

    /**
     * 关闭app
     */
    public static final String PATH_CLOSE_APP = "app/close";

    /**
     *获取图片宽度，和高度, 支持从本地，网络
     */
    public static final String PATH_GETIMAGEINFO = "utils/getImageInfo";

    /**
     *获取本地图片的base64
     */
    public static final String PATH_GETIMAGEBASE64 = "utils/getImageBase64";
    /*
    * 广告切更新是否刷新广告配置
    * */
    public static final String PATH_VIP_AD_STATUS = "utils/updateVipAdStatus";

    // 游戏邀请处理
    public static final String PATH_GAME_INVITE = "game/invite";

    // 用户游戏金币购买
    public static final String PATH_GAME_RECHARGE_COIN = "game/buyCoin";


}
