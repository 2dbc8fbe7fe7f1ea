/*
 * Handles ad events: show, click, download, install and video play. Each event is reported to
 * AdManager, and get, display and click events are also sent to Umeng analytics. A click also
 * opens the ad's destination, chosen by the effect's action code and the landing URL's scheme.
 * Null ad entities are ignored by every ad-entity handler except onUmengReport, which expects a
 * non-null entity.
 */
package com.dorrotro.app.event;

import android.content.Context;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.tools.AdTools;
import com.dorrotro.common.tools.UriTools;
import com.dorrotro.lib.ads.AdManager;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AdReportEventImpl implements AdReportEvent {

    /**
     * These strings are the Umeng event keys. onUmengReport's switch matches on them, so changing
     * one changes which branch handles it.
     */
    private static final String ADS_DISPLAY = "com.ixvirio.ads.display";
    private static final String ADS_CLICK = "com.ixvirio.ads.click";
    private static final String ADS_GET = "com.ixvirio.ads.get";
    private static final String ADS_GET_SUCCESS = "com.ixvirio.ads.get.success";

    @Override
    public void onAdShowAction(Context context, AdEntity adEntity) {
        LogUtil.d("onAdShowAction:{} {}", context, adEntity);
        if (adEntity != null) {
            // The Umeng report comes before reportShow, so it reads isReportShow as it stood
            // before this report.
            onUmengReport(context, adEntity, ADS_DISPLAY);
            AdManager.getInstance().reportShow(adEntity);
        }
    }

    @Override
    public void onAdClickAction(Context context, AdEntity adEntity) {
        LogUtil.d("onAdClickAction:{} {}", context, adEntity);
        // A click with no effect is ignored completely: nothing is reported and nothing is opened.
        if (adEntity != null && adEntity.getEffect() != null) {
            onUmengReport(context, adEntity, ADS_CLICK);
            AdManager.getInstance().reportClick(adEntity);
            // If there is no material, the title stays an empty string.
            String title = "";
            if (adEntity.getMaterial() != null) {
                title = adEntity.getMaterial().getTitle();
            }
            String landingUrl = adEntity.getEffect().getLandingUrl();
            String deepLink = adEntity.getEffect().getDeeplink();
            LogUtil.d("onAdClickAction title:{}", title);
            LogUtil.d("onAdClickAction landingUrl:{}", landingUrl);
            LogUtil.d("onAdClickAction deepLink:{}", deepLink);
            LogUtil.d("onAdClickAction action:{}", adEntity.getEffect().getAction());
            switch (adEntity.getEffect().getAction()) {
                case 1:
                    if ("ixvirio://".startsWith(UriTools.getScheme(landingUrl))) {
                        AdTools.startRouter(context, adEntity);
                    } else {
                        AdTools.startWebViewPage(context, adEntity);
                    }
                    break;
                case 2:
                    if ("ixvirio://".startsWith(UriTools.getScheme(landingUrl))) {
                        AdTools.startRouter(context, adEntity);
                    } else {
                        AdTools.startBrowser(context, adEntity);
                    }
                    break;
                case 3:
                    if ("ixvirio://".startsWith(UriTools.getScheme(landingUrl))) {
                        AdTools.startRouter(context, adEntity);
                    } else {
                        AdTools.startDownload(context, adEntity);
                    }
                    break;
                case 4:
                    if ("ixvirio://".startsWith(UriTools.getScheme(landingUrl))) {
                        AdTools.startRouter(context, adEntity);
                    } else {
                        AdTools.startWebViewPage(context, adEntity);
                    }
                    break;
                default:
                    AdTools.startRouter(context, adEntity);
                    break;
            }
        }
    }

    @Override
    public void onAdDownloadAction(Context context, AdEntity adEntity, boolean isDirectSus) {
        LogUtil.d("onAdClickAction:{} {}", context, adEntity);
        if (adEntity != null) {
            // Download, install and video-play events only go to AdManager. They have no Umeng
            // report.
            AdManager.getInstance().reportDownload(adEntity, isDirectSus);
        }
    }

    @Override
    public void onAdInstallAction(Context context, AdEntity adEntity, boolean isDirectSus) {
        LogUtil.d("onAdClickAction:{} {}", context, adEntity);
        if (adEntity != null) {
            AdManager.getInstance().reportInstall(adEntity, isDirectSus);
        }
    }

    @Override
    public void onAdPlayVideoAction(Context context, AdEntity adEntity, int playState) {
        LogUtil.d("onAdClickAction:{} {}", context, adEntity);
        if (adEntity != null) {
            AdManager.getInstance().reportPlayVideo(adEntity, playState);
        }
    }

    @Override
    public void onUmengReport(Context context, AdEntity adEntity, String umengKey) {
        LogUtil.d("context:{} entity:{} umengKey:{}", context, adEntity, umengKey);
        // Get-success is always sent. Display and click are sent only while the entity's matching
        // isReportShow or isReportClick flag is false. Any other key is dropped.
        switch (umengKey) {
            case ADS_GET_SUCCESS:
                MobclickAgent.onEvent(Utils.getApp(), umengKey, createUmengReportInfo(adEntity));
                break;
            case ADS_DISPLAY:
                if (!adEntity.isReportShow()) {
                    MobclickAgent.onEvent(Utils.getApp(), umengKey, createUmengReportInfo(adEntity));
                }
                break;
            case ADS_CLICK:
                if (!adEntity.isReportClick()) {
                    MobclickAgent.onEvent(Utils.getApp(), umengKey, createUmengReportInfo(adEntity));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUmengReport(Context context, String scene, int site, String umengKey) {
        LogUtil.d("context:{} scene:{} site:{} umengKey:{}", context, scene, site, umengKey);
        // This overload reports only ADS_GET, built from scene and site alone because no ad entity
        // exists yet.
        if (ADS_GET.equals(umengKey)) {
            MobclickAgent.onEvent(Utils.getApp(), umengKey, createUmengReportInfo(scene, site));
        }
    }

    /**
     * The map holds scene (the request API), site and adid. For example, site 3 becomes the string
     * "3".
     */
    private HashMap<String, String> createUmengReportInfo(AdEntity adEntity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene", adEntity.getRequestApi());
        map.put("site", String.valueOf(adEntity.getRequestSite()));
        map.put("adid", adEntity.getAdid());
        return map;
    }

    /**
     * Builds the same scene and site entries as the entity version, but without adid.
     */
    private HashMap<String, String> createUmengReportInfo(String api, int site) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scene", api);
        map.put("site", String.valueOf(site));
        return map;
    }
}
