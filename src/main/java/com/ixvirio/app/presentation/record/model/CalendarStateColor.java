/*
 * Pairs each calendar relationship state number with a color int and a description, and resolves
 * either key back to its constant, falling back to DEFAULT.
 */
package com.ixvirio.app.presentation.record.model;

public enum CalendarStateColor {
    COMPUTE(-1, -6645094, "计算中"),

    INTIMATE(1, -1730050, "亲密"),

    SWEET(2, -176024, "甜蜜"),

    DULL(3, -2506336, "平淡"),

    RUN_IN(4, -8926216, "磨合"),

    COLD(5, -2039584, "冷淡"),

    CRISIS(6, -86694, "危机"),

    HAPPINESS(7, -8267568, "幸福"),

    /**
     * 默认显示为模糊
     */
    DEFAULT(8, -16777216, "模糊");

    public int state;

    public int color;

    public String description;

    CalendarStateColor(int state, int color, String description) {
        this.state = state;
        this.color = color;
        this.description = description;
    }

    /**
     * Any state no constant uses, such as 0, returns DEFAULT; COMPUTE is reached only by passing
     * -1.
     */
    public static CalendarStateColor findByState(int state) {
        for (CalendarStateColor colorState : CalendarStateColor.values()) {
            if (colorState.state == state) {
                return colorState;
            }
        }
        return DEFAULT;
    }

    /**
     * The colors are distinct across constants, so each maps back to one state; any other color,
     * such as 0, returns DEFAULT.
     */
    public static CalendarStateColor findByColor(int color) {
        for (CalendarStateColor colorState : CalendarStateColor.values()) {
            if (colorState.color == color) {
                return colorState;
            }
        }
        return DEFAULT;
    }

}
