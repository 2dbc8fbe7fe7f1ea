package com.dorrotro.common.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟自定义事件常量
 */

public final class UmengConstant {

    // 广告相关
    public static final String UMENG_UPLOAD_KEY_ADS_GET = "com.ixvirio.ads.get"; //广告获取
    /**
     * SDK ad events use the com.ixvirio.ads.sdk prefix, apart from the in-house ad ids, so Umeng
     * counts the two as different events.
     */
    public static final String UMENG_UPLOAD_KEY_ADS_SDK_GET = "com.ixvirio.ads.sdk.get"; //SDK广告获取
    public static final String UMENG_UPLOAD_KEY_ADS_DISPLAY = "com.ixvirio.ads.display"; //广告展示
    public static final String UMENG_UPLOAD_KEY_ADS_SDK_GET_DISPLAY = "com.ixvirio.ads.sdk.display"; //SDK广告展示
    public static final String UMENG_UPLOAD_KEY_ADS_SDK_GET_CLICK = "com.ixvirio.ads.sdk.click"; //SDK广告点击
    public static final String UMENG_UPLOAD_KEY_ADS_DISPLAY_DURATION = "com.ixvirio.ads.display.duration"; // 广告展示时长
    public static final String UMENG_UPLOAD_KEY_ADS_CLICK = "com.ixvirio.ads.click"; //广告点击
    public static final String UMENG_UPLOAD_KEY_ADS_GET_SUCCESS = "com.ixvirio.ads.get.success"; // 获取广告成功
    public static final String UMENG_UPLOAD_KEY_ADS_SDK_GET_SUCCESS = "com.ixvirio.ads.sdk.success"; // SDK获取广告成功
    public static final String UMENG_UPLOAD_KEY_ADS_REWARDVIDEO_CLICK = "com.ixvirio.ads.rewardvideo.click"; // 激励视频点击
    public static final String UMENG_UPLOAD_KEY_ADS_REWARDVIDEO_DISPLAY = "com.ixvirio.ads.rewardvideo.display"; // 激励视频展示
    /**
     * The college audio events below use the com.ixvirio.college prefix even though the constants
     * are named MUSIC.
     */
    public static final String UMENG_UPLOAD_KEY_MUSIC_FINISH_CLICK = "com.ixvirio.college.play.finish"; // 学堂音频 播放完毕
    public static final String UMENG_UPLOAD_KEY_MUSIC_PLAY_CLICK = "com.ixvirio.college.play.click"; // 学堂音频 播放点击
    public static final String UMENG_UPLOAD_KEY_MUSIC_AD_CLICK = "com.ixvirio.college.unlock.click"; // 学堂音频 激励广告点击
    public static final String UMENG_UPLOAD_KEY_MUSIC_AD_SUCCESS_CLICK = "com.ixvirio.college.unlock.success"; // 学堂音频 激励广告 播放完毕解锁
    /**
     * This id equals UMENG_UPLOAD_KEY_ADS_REWARDVIDEO_DISPLAY, so both constants report to one
     * event and their counts cannot be told apart.
     */
    public static final String UMENG_UPLOAD_KEY_MUSIC_PLAYING_CLICK = "com.ixvirio.ads.rewardvideo.display"; // 学堂音频 激励广告 开始观看


    /**
     * 广告平台 - KD
     */
    public static final int ADS_PLATFORM_KD = 201;

    /**
     * 广告平台 - 穿山甲
     */
    public static final int ADS_PLATFORM_CSJ = 202;

    /**
     * 广告平台 - 广点通
     */
    public static final int ADS_PLATFORM_GDT = 203;

    /**
     * 广告位 开屏
     */
    public static final String ADS_SEAT_SCREEN = "100";

    /**
     * 广告位 情侣动态
     */
    public static final String ADS_SEAT_LOVETRACK = "200";

    /**
     * 广告位 话题回复
     */
    public static final String ADS_SEAT_TOPICREPLY = "400";

    /**
     * 广告位 论坛推荐
     */
    public static final String ADS_SEAT_FORUMREC = "500";

    /**
     * 广告位 论坛最新
     */
    public static final String ADS_SEAT_FORUMNEW = "600";

    /**
     * 广告位 论坛关注
     */
    public static final String ADS_SEAT_FORUMFOLLOW = "700";

    /**
     * 广告位 首页
     */
    public static final String ADS_SEAT_HOME = "1800";

    /**
     * 广告位 插屏
     */
    public static final String ADS_SEAT_INTERSTITIAL = "2700";

    /**
     * 主页通知
     */
    public static final String UMENG_HOME_NOTICE = "com.ixvirio.homenotice";

    /**
     * 设置 推荐关闭
     */
    public static final String UMENG_SETTING_RECOMMEND_CLOSE = "com.ixvirio.recommend.close";

    /**
     * 睡眠 新版入口
     */
    public static final String UMENG_SLEEP_INDEX = "com.ixvirio.sleep.new";

    /**
     * 睡眠
     */
    public static final String UMENG_UPLOAD_KEY_SLEEP = "com.ixvirio.sleep";

    /**
     * 预测-点击
     */
    public static final String UMENG_UPLOAD_KEY_FORECAST_TAB_CLICK = "com.ixvirio.forecast";

    /**
     * 我的(设置)
     */
    public static final String UMENG_UPLOAD_KEY_SETTING = "com.ixvirio.profile";

    /**
     * 花园
     */
    public static final String UMENG_UPLOAD_KEY_GARDEN_TAB_CLICK = "com.ixvirio.garden";

    /**
     * 剑鱼
     */
    public static final String UMENG_UPLOAD_KEY_SWORDFISH = "com.ixvirio.swordfish";

    /**
     * 一起嗨
     */
    public static final String UMENG_UPLOAD_KEY_YIQIHAI = "com.ixvirio.yiqihai";

    /**
     * 一起听
     */
    public static final String UMENG_UPLOAD_KEY_YIQITing = "com.ixvirio.listen";

    public static final String UMENG_UPLOAD_KEY_WUCAI = "com.ixvirio.wucai";

    /**
     * 预测
     */
    public static final String UMENG_UPLOAD_KEY_FORECAST = "com.ixvirio.forecast";

    /**
     * 预测-分析
     */
    public static final String UMENG_UPLOAD_KEY_FORECAST_ANALYSE = "com.ixvirio.forecast.analyse";

    /**
     * 预测-活跃
     */
    public static final String UMENG_UPLOAD_KEY_FORECAST_ACTIVE = "com.ixvirio.forecast.active";

    public static final String UMENG_UPLOAD_KEY_BANK = "com.ixvirio.bank";

    /**
     * 任务
     */
    public static final String UMENG_UPLOAD_KEY_TASK = "com.ixvirio.task";

    /**
     * 情侣动态
     */
    public static final String UMENG_UPLOAD_KEY_TRENDS_MSG = "com.ixvirio.trends.msg";

    /**
     * 情侣相册-新增入口点击
     */
    public static final String UMENG_UPLOAD_KEY_ALBUM = "com.ixvirio.album";

    /**
     * 情侣相册-回收站入口点击
     */
    public static final String UMENG_UPLOAD_KEY_ALBUM_RECYCLE = "com.ixvirio.album.recycle";

    /**
     * 情侣日记夹/日记详情点击
     */
    public static final String UMENG_UPLOAD_KEY_DIARY = "com.ixvirio.diary";

    /**
     * 情侣日记夹/日记回收站点击
     */
    public static final String UMENG_UPLOAD_KEY_DIARY_RECYCLE = "com.ixvirio.diary.recycle";

    /**
     * 启动
     */
    public static final String UMENG_UPLOAD_KEY_LAUNCHER = "com.ixvirio.launcher";

    /**
     * 情侣秀
     */
    public static final String UMENG_UPLOAD_KEY_LOVE_SHOW = "com.ixvirio.loveshow";

    /**
     * 聊天助手 普通
     */
    public static final String UMENG_UPLOAD_KEY_CHATA_GENERAL = "com.ixvirio.chataid.general";

    /**
     * 聊天助手 VIP
     */
    public static final String UMENG_UPLOAD_KEY_CHATA_VIP = "com.ixvirio.chataid.vip";

    /**
     * 论坛
     */
    public static final String UMENG_UPLOAD_KEY_FORUM = "com.ixvirio.forum";

    /**
     * 论坛关注点击
     */
    public static final String UMENG_UPLOAD_KEY_FORUM_FOLLOW = "com.ixvirio.forum.follow";

    /**
     * 论坛最新点击
     */
    public static final String UMENG_UPLOAD_KEY_FORUM_NEW = "com.ixvirio.forum.new";

    /**
     * 论坛热门点击
     */
    public static final String UMENG_UPLOAD_KEY_FORUM_HOT = "com.ixvirio.forum.hot";

    /**
     * 论坛话题详情点击
     */
    public static final String UMENG_UPLOAD_KEY_FORM_TOPIC_DETAIL = "com.ixvirio.forum.topic.detail";

    /**
     * 纪念日
     */
    public static final String UMENG_UPLOAD_KEY_ANNIVERSARY = "com.ixvirio.anniversary";

    /**
     * 生理期
     */
    public static final String UMENG_UPLOAD_KEY_MENSES = "com.ixvirio.menses";

    public static final String UMENG_UPLOAD_KEY_ALONE = "com.ixvirio.alone";

    /**
     * 游戏
     */
    public static final String UMENG_UPLOAD_KEY_GAME = "com.ixvirio.game";

    /**
     * IM消息
     */
    public static final String UMENG_UPLOAD_KEY_IM = "com.ixvirio.im";

    /**
     * 情侣定位
     */
    public static final String UMENG_UPLOAD_KEY_COUPLE_LOCATION_TAB_CLICK = "com.ixvirio.couple_location";

    /**
     * 单身 广告
     */
    public static final String UMENG_UPLOAD_KEY_SINGLE_ADS = "com.ixvirio.single.ads";

    /**
     * 游戏中心
     */
    public static final String UMENG_UPLOAD_KEY_GAME_CENTER_LIST = "com.ixvirio.gamecenter.gamelist";
    public static final String UMENG_UPLOAD_KEY_GAME_CENTER_PK = "com.ixvirio.gamecenter.pk";
    /**
     * The plain gamecenter id is distinct from gamecenter.gamelist and gamecenter.pk. Umeng treats
     * every distinct string as its own event.
     */
    public static final String UMENG_UPLOAD_KEY_GAME_TAB_CLICK = "com.ixvirio.gamecenter";
    public static final String UMENG_UPLOAD_KEY_GAME_CENTER_HELP = "com.ixvirio.com.gamecenter.help";


    public static final String UMENG_UPLOAD_KEY_COLLEGE = "com.ixvirio.college"; // 学堂

    /**
     * SMS 短信发送次数
     */
    public static final String UMENG_UPLOAD_KEY_SMS_SEND = "com.ixvirio.sms.send";
    /**
     * SMS 短信发送成功次数
     */
    public static final String UMENG_UPLOAD_KEY_SMS_SUCCESS = "com.ixvirio.sms.success";
    /**
     * SMS 短信发送失败次数
     */
    public static final String UMENG_UPLOAD_KEY_SMS_FAIL = "com.ixvirio.sms.fail";

    /**
     * 微信小程序
     */
    public static final String UMENG_UPLOAD_KEY_MINIPROGRAM = "com.ixvirio.wechat.miniprogram";

    /**
     * 排序设置
     */
    public static final String UMENG_UPLOAD_KEY_SORT_SETTING = "com.ixvirio.sort.setting";

    /**
     * Series and series.play are separate event ids under the shared com.ixvirio.open prefix.
     */
    public static final String UMENG_OPEN_SERIES = "com.ixvirio.open.series"; // 专辑内点击
    public static final String UMENG_OPEN_SERIES_PLAY = "com.ixvirio.open.series.play"; // 专辑详情
    public static final String UMENG_OPEN_VIDEO = "com.ixvirio.open.video"; // 视频详情

    /**
     * This has the same string as UMENG_UPLOAD_KEY_GARDEN_TAB_CLICK, so both feed one garden
     * event. UMENG_UPLOAD_KEY_FORECAST and UMENG_UPLOAD_KEY_FORECAST_TAB_CLICK likewise share
     * com.ixvirio.forecast.
     */
    public static final String UMENG_UPLOAD_KEY_GARDE = "com.ixvirio.garden"; // 花园

    public static final String UMENG_UPLOAD_KEY_HOME = "com.ixvirio.home"; // 首页


    /**
     * The class holds only constants and static helpers, so it is never instantiated.
     */
    private UmengConstant() {
    }

    /**
     * 上报参数
     *
     * @param platform 广告平台
     * @param adid     广告ID
     * @param scene    广告场景
     */
    public static Map<String, String> reportParams(int platform, String adid, String scene) {
        // A new map is built on every call, so a caller may add entries to it without affecting
        // other reports.
        Map<String, String> params = new HashMap<>();
        // The map holds only strings, so the platform code is sent as text; for example,
        // ADS_PLATFORM_CSJ 202 becomes "202".
        params.put("platform", String.valueOf(platform));
        // HashMap accepts null values, so a null adid or scene is stored as a null entry rather
        // than rejected here.
        params.put("adid", adid);
        params.put("scene", scene);
        return params;
    }

    /**
     * 上报参数
     *
     * @param courseId 课程ID
     */
    public static Map<String, String> reportParamsAd(String courseId) {
        Map<String, String> params = new HashMap<>();
        // The course id is reported under the key lesson_id, not course_id.
        params.put("lesson_id", courseId);
        return params;
    }

    /***
     * 上报参数
     *
     * @param adid 广告ID
     */
    public static Map<String, String> reportParams(String adid) {
        Map<String, String> params = new HashMap<>();
        // This uses the same adid key as the three-argument overload, so events built by either
        // method group on one attribute.
        params.put("adid", adid);
        return params;
    }
}
