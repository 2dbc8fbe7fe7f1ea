package com.ixvirio.app.presentation.setting.repository.entity;

/**
 * 第三方类型, 1-邮箱 2-微信 3-QQ  4-微博 5-小米
 */

public enum ThirdPlatformTypeEnum {

    WEI_BO(4),//微博
    WE_CHAT(2),//微信
    QQ(3),//QQ
    EMAIL(1), //邮箱
    XIAO_MI(5), //小米
    UNKNOWN(-1);//未知

    ThirdPlatformTypeEnum(int type) {
        this.type = type;
    }

    private int type;

    /**
     * Linear scan over the constants. Any code without a constant, such as 0, maps to UNKNOWN and
     * never to null.
     */
    public static ThirdPlatformTypeEnum findByType(int code) {
        for (ThirdPlatformTypeEnum tpte : values()) {
            if (tpte.type == code) {
                return tpte;
            }
        }
        return UNKNOWN;
    }
}
