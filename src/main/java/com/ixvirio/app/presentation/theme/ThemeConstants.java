/*
 * Groups theme constants in a class that cannot be instantiated: a default id, a key and two
 * integer codes.
 */
package com.ixvirio.app.presentation.theme;

public final class ThemeConstants {
    private ThemeConstants() {}

    //默认主题ID
    public static final int ID_THEME_DEFAULT = -2;
    public static final String KEY_THEME = "theme_id";
    public static final int THEME_PERMISSION_ID = 2;
    public static final int CODE_THEME = 32;
}
