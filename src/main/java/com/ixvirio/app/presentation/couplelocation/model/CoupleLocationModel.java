/*
 * Defines the location-sharing modes, each with an integer code, and maps codes back to modes.
 * Lookups compare against either the plain code or a mask form that ORs 0xF0 onto the code. Any
 * code or mask that matches no constant resolves to CLOSE, or to false in the boolean check.
 */
package com.ixvirio.app.presentation.couplelocation.model;

public enum CoupleLocationModel {

    FREE(-1),   // 自由定位

    STANDARD(1),  // 标准模式

    MANUAL( 0),   // 手动模式

    APPOINTMENT( 2),   // 约会模式

    CLOSE(4);  // 关闭精确定位

    public int value;

    /**
     * 在 value 上置高四位 0xF0 得到的掩码值
     */
    public int getMaskValue() {
        // STANDARD gives 1 | 0xF0 = 241 and APPOINTMENT gives 2 | 0xF0 = 242, while FREE's -1
        // already has every bit set and stays -1.
        return this.value | 0xF0;
    }

    CoupleLocationModel(int value) {
        this.value = value;
    }

    public static CoupleLocationModel findByValue(int value) {
        // CLOSE is the fallback for any code that matches no constant, for example 3.
        CoupleLocationModel result = CLOSE;
        for (CoupleLocationModel item : values()) {
            if (item.value == value) return item;
        }
        return result;
    }

    public static CoupleLocationModel findByMaskValue(int maskValue) {
        CoupleLocationModel result = CLOSE;
        for (CoupleLocationModel item : values()) {
            if (item.getMaskValue() == maskValue) return item;
        }
        return result;
    }

    /**
     * True only when maskValue equals the mask of one of the constants, so a plain code such as 1
     * returns false.
     */
    public static boolean isCoupleLocationModel(int maskValue) {
        boolean result = false;
        for (CoupleLocationModel item : values()) {
            if (item.getMaskValue() == maskValue) return true;
        }
        return result;
    }

}
