/*
 * Static helpers for ads that open an ad's target by its action code, build the common device
 * parameters sent with ad requests, and send impression and click report URLs. A tap is routed to
 * an inner web page, a web page that carries a deep link, or a router URI. Reporting runs on the
 * background executor and sends each URL only once. URLs already sent are remembered in a local
 * database table, which is pruned by id after each insert so it stays near AD_REPORT_LIMIT rows.
 */
package com.ixvirio.app.feature.ads.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorrotro.common.db.AppDatabase;
import com.dorrotro.common.db.entity.AdReportData;
import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.common.WebViewStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.data.net.CustomApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdUtils {

    /**
     * Action codes that showAdLink and showAdLinkParams switch on; any other value opens nothing.
     */
    public static final int INNER_WEBVIEW = 1;
    public static final int IOS_INSTALL = 2;
    public static final int IOS_DEEP_LINK = 3;
    public static final int DEEP_LINK = 4;
    // Ad 上报表的数据限制
    private static final int AD_REPORT_LIMIT = 10000;


    /**
     * Action 1 opens landingUrl in the inner web view, while 2 and 3 open it with deepLink
     * attached. Action 4 treats landingUrl as a router URI and ignores deepLink. Unknown actions
     * do nothing.
     */
    public static void showAdLink(final Context context, int adAction, String title, String deepLink, String landingUrl) {

        switch (adAction) {

            // 内嵌WebView
            case AdUtils.INNER_WEBVIEW:
                AdUtils.showWebPage(context, title, landingUrl);
                break;

            // 2、3 都当做带 deeplink 的内嵌webview来处理
            case AdUtils.IOS_INSTALL:
            case AdUtils.IOS_DEEP_LINK:
                AdUtils.showDeepLink(context, title, deepLink, landingUrl);
                break;

            // 4 直接走路由
            case AdUtils.DEEP_LINK:
                AdUtils.startRouter(context, landingUrl);
                break;

            default:
                break;
        }
    }


    /**
     * Behaves like showAdLink, except that action 4 also passes pic, title and desc so a web-view
     * target gets share icon, title and content.
     */
    public static void showAdLinkParams(final Context context, int adAction, String title, String deepLink, String landingUrl, String desc, String pic) {

        switch (adAction) {

            // 内嵌WebView
            case AdUtils.INNER_WEBVIEW:
                AdUtils.showWebPage(context, title, landingUrl);
                break;

            // 2、3 都当做带 deeplink 的内嵌webview来处理
            case AdUtils.IOS_INSTALL:
            case AdUtils.IOS_DEEP_LINK:
                AdUtils.showDeepLink(context, title, deepLink, landingUrl);
                break;

            // 4 直接走路由
            case AdUtils.DEEP_LINK:
                AdUtils.startRouterWithParams(context, landingUrl, pic, title, desc);
                break;

            default:
                break;
        }
    }


    /**
     * Plain web page with no deep link; it forwards a null scheme, which the overload skips.
     */
    public static void showWebPage(final Context context, String title, String landingUrl) {
        LogUtil.d("show Ad in inner webview  data = {}", landingUrl);
        showWebPage(context, title, landingUrl, null);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, as Android
     * requires in that case. The deep link is set only when urlScheme is non-empty.
     */
    public static void showWebPage(final Context context, String title, String landingUrl, String urlScheme) {
        LogUtil.d("show Ad in inner webview  data = {}", landingUrl);

        final WebViewStation station = Router.Common.createWebViewStation()
                .setUrl(landingUrl)
                .setTitle(title)
                .setShareTitle(title);
        station.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setFrom(Router.Ads.MODULE_NAME);

        if (!StringUtils.isEmpty(urlScheme)) {
            station.setDeepLink(urlScheme);
        }
        station.start(context);
    }


    /**
     * Reuses the web page path with deepLink passed as its URL scheme.
     */
    public static void showDeepLink(final Context context, String title, String deepLink, String landingUrl) {
        LogUtil.d("show Ad in browse  deepLink = {} landingUrl = {}", deepLink, landingUrl);
        showWebPage(context, title, landingUrl, deepLink);
    }


    /**
     * Any exception while building or starting the station from the URI is printed and swallowed,
     * so a bad URI opens nothing and does not crash.
     */
    public static void startRouter(Context context, final String uri) {
        try {
            Router.createStationWithUri(uri).setFrom(Router.Ads.MODULE_NAME).start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a WebViewStation gets the share icon, title and content; any other station just starts.
     * Exceptions are swallowed as in startRouter.
     */
    public static void startRouterWithParams(Context context, final String uri, String image, String title, String desc) {
        try {
            final BaseStation station = Router.createStationWithUri(uri);

            if (station instanceof WebViewStation) {
                ((WebViewStation) station)
                        .setShareIconUrl(image)
                        .setShareTitle(title)
                        .setShareContent(desc)
                        .setFrom(Router.Ads.MODULE_NAME).start(context);
            } else {
                station
                        .setFrom(Router.Ads.MODULE_NAME).start(context);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh map on every call. Screen size, device id, device, OS version, ppi and mac
     * are always put, even when the value is null. mnc, brand and Android id are added only when
     * non-empty.
     */
    public static Map<String, String> buildAdReqCommParams() {

        Map<String, String> params = new HashMap<>();

        params.put("screen_width", String.valueOf(ScreenUtils.getScreenWidth()));
        params.put("screen_height", String.valueOf(ScreenUtils.getScreenHeight()));
        params.put("xea_imei", AppTools.getAppInfo().getDeviceId());
        params.put("xea_device", AppTools.getAppInfo().getDevice());
        params.put("xea_os_ver", AppTools.getAppInfo().getDeviceVersion());

        String mnc = AppTools.getAppInfo().getMnc();
        if (!TextUtils.isEmpty(mnc)) {
            params.put("mnc", mnc);
        }
        params.put("ppi", String.valueOf(AppTools.getAppInfo().getDensityDpi()));

        String brand = AppTools.getAppInfo().getBrand();
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }

        String androidId = AppTools.getAppInfo().getAndroidId();
        if (!TextUtils.isEmpty(androidId)) {
            params.put("xea_android_id", androidId);
        }

        params.put("mac", AppTools.getAppInfo().getMac());


        return params;
    }

    /***************************************************/
    /*****            Ad 上报逻辑             *****/
    /***************************************************/


    /**
     * 上报广告，广告显示的时候调用
     */
    public static void reportAdShow(final Context context, List<String> reportUrls) {

        // The null or empty check, the database and the network all run on the background
        // executor, so the caller never blocks.
        AppTools.getAppExecutors().backThread().execute(() -> {

            if (reportUrls == null || reportUrls.isEmpty()) {
                return;
            }

            LogUtil.d("reportAd url size= {}", reportUrls.size());

            final CustomApi customApi = new CustomApi(context);
            for (String reportUrl : reportUrls) {

                // Empty entries are skipped silently.
                if (TextUtils.isEmpty(reportUrl)) {
                    continue;
                }


                // The "http" prefix also matches https. Any other URL is sent to the crash
                // reporter as a caught exception and skipped, not requested.
                if (!reportUrl.startsWith("http")) {
                    CrashReport.postCatchedException(new Exception("Expected URL scheme 'http' or 'https' but no colon was found. url:" + reportUrl));
                    continue;
                }

                // A URL is requested only when no row holds it yet, and the row is inserted right
                // after. A duplicate later in the same list, or a URL that was already reported,
                // is therefore skipped until the row is pruned.
                AdReportData adReportData = AppDatabase.getInstance().adReportDao().query(reportUrl);
                if (adReportData == null) {
                    LogUtil.d("reportAd url = {}", reportUrl);
                    customApi.request(context, reportUrl);
                    // insert to database
                    adReportData = new AdReportData();
                    adReportData.setReportUrl(reportUrl);
                    AppDatabase.getInstance().adReportDao().insert(adReportData);

                    // 清理上传表的数据
                    long maxReportId = AppDatabase.getInstance().adReportDao().queryMaxId();
                    LogUtil.v("\u5b58\u50a8\u5e7f\u544a\u4e0a\u62a5 maxId:{}", maxReportId);
                    // Example: max id 10005 gives deleteId 5, which is passed to delete. Max id
                    // 9000 gives -1000, so nothing is pruned.
                    final long deleteId = maxReportId - AD_REPORT_LIMIT;
                    if (deleteId > 0) {
                        AppDatabase.getInstance().adReportDao().delete(deleteId);
                        LogUtil.v("\u5220\u9664\u5e7f\u544a\u4e0a\u62a5\u7f13\u5b58 maxId:{}", maxReportId);
                    }
                }
            }
        });

    }

    /**
     * 上报广告，广告被点击的时候调用
     */
    public static void reportAdClicked(final Context context, List<String> clickUrls) {
        // Click URLs take the same path as impressions, so they are deduplicated against the same
        // table, including URLs already sent as impressions.
        LogUtil.d("reportAd urls = {}", clickUrls);
        reportAdShow(context, clickUrls);

    }
}
