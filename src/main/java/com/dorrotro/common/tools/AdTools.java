/*
 * Opens an advertisement's target and builds the device parameters sent with ad requests. Each
 * start method reads the landing URL from the ad's effect and opens it in one of three ways: as an
 * in-app web page, as a system VIEW intent, or as a router station parsed from the URL. Web
 * stations are marked as coming from the ads module. Launches add FLAG_ACTIVITY_NEW_TASK so they
 * can start from a non-Activity context; on the router path only web stations get it.
 */
package com.dorrotro.common.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.common.WebViewStation;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class AdTools {
    private AdTools() {
    }

    /**
     * 调用app内部消息页
     */
    public static void startWebViewPage(Context context, AdEntity adEntity) {
        LogUtil.d("show Ad in inner webview  data = {}", adEntity);
        // Material and effect are both read below, so if any of them is missing the call ends
        // without opening anything.
        if (adEntity == null || adEntity.getMaterial() == null || adEntity.getEffect() == null) {
            return;
        }
        // The material title serves as both the page title and the share title.
        WebViewStation station = Router.Common.createWebViewStation()
                .setUrl(adEntity.getEffect().getLandingUrl())
                .setTitle(adEntity.getMaterial().getTitle())
                .setShareTitle(adEntity.getMaterial().getTitle());
        station.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFrom(Router.Ads.MODULE_NAME);
        // The deep link is attached only when the ad carries a non-empty one.
        if (!StringUtils.isEmpty(adEntity.getEffect().getDeeplink())) {
            station.setDeepLink(adEntity.getEffect().getDeeplink());
        }
        station.start(context);
    }

    /**
     * 调用系统浏览器
     */
    public static void startBrowser(Context context, AdEntity adEntity) {
        LogUtil.d("startBrowser:{} {}", context, adEntity);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Parsing and starting are wrapped, so a null ad or effect, or no app able to handle the
        // URL, is logged and ignored instead of thrown.
        try {
            Uri uri = Uri.parse(adEntity.getEffect().getLandingUrl());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * 调用下载预留
     */
    public static void startDownload(Context context, AdEntity adEntity) {
        // Launches exactly as startBrowser does: a VIEW intent on the landing URL, with failures
        // logged the same way.
        LogUtil.d("startDownload:{} {}", context, adEntity);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        try {
            Uri uri = Uri.parse(adEntity.getEffect().getLandingUrl());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    public static void startRouter(Context context, AdEntity adEntity) {
        LogUtil.d("startRouter:{} {}", context, adEntity);
        try {
            BaseStation baseStation = Router.createStationWithUri(adEntity.getEffect().getLandingUrl());
            baseStation.setFrom(Router.Ads.MODULE_NAME);
            // Values parsed from the landing URL take priority. Ad material only fills a title,
            // share title or deep link that the URL left empty.
            if (baseStation instanceof WebViewStation) {
                if (StringUtils.isEmpty(baseStation.getTitle())) {
                    ((WebViewStation) baseStation).setTitle(adEntity.getMaterial().getTitle());
                }
                if (StringUtils.isEmpty(((WebViewStation) baseStation).getShareTitle())) {
                    ((WebViewStation) baseStation).setShareTitle(adEntity.getMaterial().getTitle());
                }

                if (StringUtils.isEmpty(((WebViewStation) baseStation).getDeepLink()) && !StringUtils.isEmpty(adEntity.getEffect().getDeeplink())) {
                    ((WebViewStation) baseStation).setDeepLink(adEntity.getEffect().getDeeplink());
                }
                baseStation.addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFrom(Router.Ads.MODULE_NAME);
            }
            // Other stations start with only the from marker and no new-task flag. Any exception
            // from building or starting a station is logged and swallowed.
            baseStation.start(context);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Collects screen size, density and device identifiers into a string map. mnc, brand and the
     * Android ID are added only when non-empty; the other values are put as returned, even if
     * null.
     */
    public static Map<String, String> buildRequestParams() {
        Map<String, String> context = new HashMap<>();
        context.put("screen_width", String.valueOf(ScreenUtils.getScreenWidth()));
        context.put("screen_height", String.valueOf(ScreenUtils.getScreenHeight()));
        context.put("xea_imei", AppTools.getAppInfo().getDeviceId());
        context.put("xea_device", AppTools.getAppInfo().getDevice());
        context.put("xea_os_ver", AppTools.getAppInfo().getDeviceVersion());
        String mnc = AppTools.getAppInfo().getMnc();
        if (!StringUtils.isEmpty(mnc)) {
            context.put("mnc", mnc);
        }
        context.put("ppi", String.valueOf(AppTools.getAppInfo().getDensityDpi()));
        String brand = AppTools.getAppInfo().getBrand();
        if (!StringUtils.isEmpty(brand)) {
            context.put("brand", brand);
        }
        String androidId = AppTools.getAppInfo().getAndroidId();
        if (!StringUtils.isEmpty(androidId)) {
            context.put("xea_android_id", androidId);
        }
        context.put("mac", AppTools.getAppInfo().getMac());
        return context;
    }
}
