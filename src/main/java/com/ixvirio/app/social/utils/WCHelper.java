/*
 * Static helpers that route the user to screens: a one-key login pre-check that picks between two
 * login screens, web pages built from URLs kept in app preferences, a check for an installed
 * payment app, and a stored ban value kept under a phone key. Every web-page method wraps its work
 * in a catch that only prints the exception, so a bad or missing stored URL leaves the user where
 * they are.
 */
package com.ixvirio.app.social.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SPUtils;

import java.util.HashMap;

public class WCHelper {

    public static void preOneKeyLogin(String phone) {
        // 10*1000 gives 10000; the timeout and debug mode are set before preVerify starts.
        SecVerify.setTimeOut(10*1000);
        SecVerify.setDebugMode(true);
        // preVerify reports back through a callback, and each branch reads
        // AppUtils.currentActivity() when it runs. The next screen therefore opens from whatever
        // activity is in front at that moment, and both branches clear the activity stack.
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                LogUtil.d("karma 退出登录跳转mob页面");
                Router.Account.createOneLoginStation()
                        .setFrom("BAN" + phone)
                        .clearActivities()
                        .start(AppUtils.currentActivity());
            }
            @Override
            public void onFailure(VerifyException e) {
                LogUtil.e(e, "mob 秒验预登录错误信息");
                LogUtil.e(e.getCause(), "mob 秒验预登录错误信息");
                //获取失败，终止此次免密登录流程
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("BAN" + phone)
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(AppUtils.currentActivity());
            }
        });
    }


    /** 跳转到申诉页 **/
    public static void jumpToAppealUrl(Context context, String userName){
        try {
            String source = SPTools.getAppSP().getString("user_appeal_url");
            String params = Uri.parse(source).getQueryParameter("params");
            // params must be JSON text. A missing params value, or a map without "url", ends in an
            // exception that the catch prints, and no page opens.
            HashMap paramsMap = AppTools.getGson().fromJson(params, HashMap.class);
            String url = (String) paramsMap.get("url");
            // Joins with & if the url already has a query, else with ?. For example "/a" becomes
            // "/a?username=bob" and "/a?t=1" becomes "/a?t=1&username=bob". The name is
            // Uri-encoded first.
            paramsMap.put("url", url + (url.contains("?") ? "&" : "?") + "username=" + Uri.encode(userName));
            // The edited map is turned back into JSON and Uri-encoded as the params of a webview
            // route.
            Router.createStationWithUri("wucai://wucai.router.webview?params="+ Uri.encode(AppTools.getGson().toJson(paramsMap))).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 跳转到举报页 **/
    public static void jumpToReportUrl(Context context, long uid){
        try {
            // Reads the same stored key as jumpToAppealUrl.
            String source = SPTools.getAppSP().getString("user_appeal_url");
            String params = Uri.parse(source).getQueryParameter("params");
            HashMap paramsMap = AppTools.getGson().fromJson(params, HashMap.class);
            String url = (String) paramsMap.get("url");
            // Always joins with ? without checking for an existing query, so "/a" becomes
            // "/a?uid=42".
            paramsMap.put("url", url + "?uid=" + uid);
            Router.createStationWithUri("wucai://wucai.router.webview?params="+ Uri.encode(AppTools.getGson().toJson(paramsMap))).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** 跳转到魅力 **/
    public static void jumpToCharmLevel(Context context){
        try {
            Router.createStationWithUri(SPTools.getAppSP().getString("user_charm_url")).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 跳转到财力 **/
    public static void jumpToRichLevel(Context context){
        try {
            // Opens the URL stored under user_appeal_url, the key the appeal and report pages also
            // read.
            Router.createStationWithUri(SPTools.getAppSP().getString("user_appeal_url")).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 跳转到邀请好友页 **/
    public static void jumpToInviteFriend(Context context){
        // Any exception is caught inside jumpToWebView.
        jumpToWebView(context, SPTools.getAppSP().getString("user_appeal_url"));
    }

    /** 跳转到webview **/
    public static void jumpToWebView(Context context, String url){
        try {
            Router.createStationWithUri(url).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 判断支付宝客户端是否已安装 */
    public static boolean isAliPayInstalled(Context context){
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // True when some installed activity can handle ACTION_VIEW for the alipays scheme URI. The
        // intent is only resolved, never launched.
        ComponentName activity = it.resolveActivity(context.getPackageManager());
        return activity != null;
    }

    /**
     * Stores the phone under the key "BAN". setSpNotBan overwrites that key rather than removing
     * it.
     */
    public static void setSpBan(String phone){
        SPUtils.getInstance().put("BAN", phone);
    }

    public static void setSpNotBan(){
        SPUtils.getInstance().put("BAN", "");
    }
}
