/*
 * Holds string keys for page routing: bare names such as login and register for the account
 * screens, and keys with a webview_ prefix for web view arguments.
 */
package com.dorrotro.common.constant;

/**
 * 跳转路由的常量
 * sdk工程的SupportFragment的路由地址
 */

public final class RouterConstant {


    /**
     * Private in a final class, so nothing can instantiate or extend it.
     */
    private RouterConstant() {

    }


    /*
    * 账号需要的路由常量
    * */
    public static final String ACCOUNT_LOGIN = "login";
    public static final String ACCOUNT_REGISTER = "register";
    public static final String ACCOUNT_PHONE = "phone";
    public static final String ACCOUNT_VERIFY = "verify";
    public static final String ACCOUNT_SUBMIT_REGISTER = "submit_register";
    public static final String ACCOUNT_RELEASE = "release";

    /**
     * webview 路由
     */
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_DEEPLINK = "webview_deeplink";
    public static final String WEBVIEW_FROM = "webview_from";
    public static final String WEBVIEW_HAS_SHARE_BTN = "webview_has_share_btn";
    public static final String WEBVIEW_SHARE_ICON_URL = "webview_share_icon_url";
    public static final String WEBVIEW_SHARE_TITLE = "webview_share_title";
    public static final String WEBVIEW_SHARE_CONTENT = "webview_share_content";
    public static final String WEBVIEW_ENABLE_XEA_DOWNLOAD = "webview_enable_xea_download";

    public static final String WEBVIEW_ALERT_ID = "webview_alert_id";
    public static final String WEBVIEW_ALERT_CONTENT = "webview_alert_content";
    /**
     * Its string has two underscores after webview, unlike the keys around it, so only the
     * constant, not a key typed by pattern, matches it.
     */
    public static final String WEBVIEW_ALERT_TITLE = "webview__alert_title";

    public static final String WEBVIEW_EXIT_NEED_CONFIRM = "webview_exit_need_confirm";
}
