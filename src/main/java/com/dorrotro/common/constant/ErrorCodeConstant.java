/*
 * Gives names to numeric error codes so callers can compare a returned code with a named int
 * instead of a literal; it holds only public static final ints and no methods.
 */
package com.dorrotro.common.constant;

public class ErrorCodeConstant {
    //U宝余额不足
    public static final int ERROR_CODE_ENAIBI_NOT_ENOUGH = 663604;
    //游戏币不足
    public static final int ERROR_CODE_GAME_TIME_NOT_ENOUGH = 663605;
    //房间卡不足
    public static final int ERROR_CODE_GOLD_NOT_ENOUGH = 663803;
    //房间号过期
    public static final int ERROR_CODE_ROOM_NUM_EXIT = 663901;
    /**
     * Shares 663901 with the constant above, so a match on either name is a match on the other.
     */
    public static final int ERROR_CODE_ROOM_NUM_EXPIRED = 663901;
    //无法使用房间号
    public static final int _663935 = 663935;
    public static final int ERROR_CODE_CANT_USE_PASSWORD = 663934;

    //礼物过期
    public static final int ERROR_CODE_GIFT_EXPIRED = 663937;
    // 被加入房间黑名单
    public static final int ERROR_CODE_ROOM_BLACK = 663907;
    // 被拉入关注房间黑名单
    public static final int ERROR_CODE_ATTENTION_ROOM_BLACK = 663909;

    //认证失败
    public static final int AUTH_FAIL = 1409;

    /**
     * The four unregistered-account codes take the consecutive values 602014 to 602017, one per
     * sign-in channel.
     */
    public static final int ERROR_CODE_SINA_UNREGIST = 602015;
    public static final int ERROR_CODE_WX_UNREGIST = 602016;
    public static final int ERROR_CODE_QQ_UNREGIST = 602014;
    public static final int ERROR_CODE_XIAOMI_UNREGIST = 602017;

    public static final int ERROR_CODE_VERSION_LOW = 760305;
    //实名认证提交信息失败
    public static final int ERROR_CODE_REAL_NAME_REPORT_FAIL = 663601;


    //每酷获取ticket缺少参数
    public static final int _664601 = 664601;
    //每酷获取ticket签名错误
    public static final int _664602 = 664602;
    //每酷获取ticket渠道号未配置
    public static final int _664603 = 664603;

    public static final int _760305 = 123;

    public static final int _665101 = 665101;
    public static final int _760308 = 760308;

    //百万情侣活动相关
    public static final int ERROR_CODE_MILLION_COUPLE_ACTIVITY_END = 662810;
    /**
     * The three million-couple codes sit in the 6628xx range, with gaps between 662810, 662813 and
     * 662819.
     */
    public static final int ERROR_CODE_MILLION_COUPLE_LOVER_LATE  = 662813;
    public static final int ERROR_CODE_MILLION_COUPLE_ENAI_COIN_NOT_ENOUGH  = 662819;

    public static final int ERROR_CODE_FLIRTING_ASSISTANT_LIMIT = 662401;
}
