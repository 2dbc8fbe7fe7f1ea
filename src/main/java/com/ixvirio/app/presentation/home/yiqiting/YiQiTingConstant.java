/*
 * Holds mutable static settings shared by the listen-together screens: room name, CDN pull and
 * push URLs, error text, admin and icon values, and the sync interval in seconds.
 */
package com.ixvirio.app.presentation.home.yiqiting;

public class YiQiTingConstant {

    public static String room_name = "";
    public static String cdn_pull_url = "";
    public static String cdn_push_url = "";
    public static String error_msg = "";
    public static int avatar_cnt = 30;
    public static boolean loverIsExist;
    public static int sync_interval = 5;
    public static String admin_id = "";
    public static String icon_url = "";
    public static final String PLAY_STATUS = "PLAY_STATUS";
}
