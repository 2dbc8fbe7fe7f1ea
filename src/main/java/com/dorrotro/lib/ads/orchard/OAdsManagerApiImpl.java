/*
 * Routes ad requests to one of three per-platform utility singletons. Each request is a JSON
 * string from which AdJsonUtils reads "adid" and "platform". If either is empty, the result is
 * error 1013. Platform "102" goes to OAdsCSJUtils, "106" to OAdsGDTUtils and "204" to OAdsMSUtils.
 * Any other platform gives error 1001 from the methods that return a string and error 1013 from
 * the methods that report through a listener. Results come back either as JSON strings built by
 * the utilities or AdJsonUtils, or as listener callbacks.
 */
package com.dorrotro.lib.ads.orchard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.ads.orchard.osdk.OAdsCSJUtils;
import com.dorrotro.lib.ads.orchard.osdk.OAdsGDTUtils;
import com.dorrotro.lib.ads.orchard.osdk.OAdsMSUtils;
import com.dorrotro.lib.ads.utils.AdJsonUtils;

public class OAdsManagerApiImpl implements AdOrchardManager {
    @Override
    public void initOAds(Context context, String... appIds) {
        if (null != appIds) {
            if (appIds.length > 0) {
                OAdsGDTUtils.getInstance().initOAds(context, appIds[0]);
                if (appIds.length > 1) {
                    OAdsCSJUtils.getInstance().initOAds(context, appIds[1]);
                }
                if (appIds.length > 2) {
                    OAdsMSUtils.getInstance().initOAds(context, appIds[2]);
                }
            }
        }
    }

    @Override
    public String createOAds(Activity context, String trLong) {
        String adId = AdJsonUtils.strFromJsonToStr(trLong, "adid");
        String platform = AdJsonUtils.strFromJsonToStr(trLong, "platform");
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(adId)) {
            return AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"); // 传入的参数异常
        }
        if (platform.equals("102")) {// 穿山甲
            return OAdsCSJUtils.getInstance().createOAds(context, platform, adId);
        } else if (platform.equals("106")) {// 广点通
            return OAdsGDTUtils.getInstance().createOAds(context, platform, adId);
        } else if(platform.equals("204")) {
            return OAdsMSUtils.getInstance().createOAds(context, platform, adId);
        }
        return AdJsonUtils.errorResultJson(platform, adId, 1001, "广告位ID错误");
    }

    @Override
    public void preLoadOAds(String trLong, OAdsLoadListener listener) {
        String adId = AdJsonUtils.strFromJsonToStr(trLong, "adid");
        String platform = AdJsonUtils.strFromJsonToStr(trLong, "platform");
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(adId)) {
            listener.onLoadError(new OAdError(1013, AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"))); // 传入的参数异常
            return;
        }
        if (platform.equals("102")) {// 穿山甲
            OAdsCSJUtils.getInstance().preLoadOAds(platform, adId, listener);
        } else if (platform.equals("106")) {// 广点通
            OAdsGDTUtils.getInstance().preLoadOAds(platform, adId, listener);
        } else if(platform.equals("204")) {
            OAdsMSUtils.getInstance().preLoadOAds(platform, adId, listener);
        } else {
            listener.onLoadError(new OAdError(1013, AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"))); // 传入的参数异常
        }
    }

    @Override
    public String queryAdsStatus(String trLong) {
        if (null == trLong || TextUtils.isEmpty(trLong.trim())) {
            return AdJsonUtils.relustArrayStatus();
        }
        String adId = AdJsonUtils.strFromJsonToStr(trLong, "adid");
        String platform = AdJsonUtils.strFromJsonToStr(trLong, "platform");
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(adId)) {
            return AdJsonUtils.relustArrayStatus();
        }
        if (platform.equals("102")) {// 穿山甲
            return OAdsCSJUtils.getInstance().queryAdsStatus(platform, adId);
        } else if (platform.equals("106")) {// 广点通
            return OAdsGDTUtils.getInstance().queryAdsStatus(platform, adId);
        } else if(platform.equals("204")) {
            return OAdsMSUtils.getInstance().queryAdsStatus(platform, adId);
        }
        return AdJsonUtils.errorResultJson(platform, adId, 1001, "广告位ID错误");
    }

    @Override
    public void showOAds(Activity context, String trLong, OAdsShowListener listener) {
        String adId = AdJsonUtils.strFromJsonToStr(trLong, "adid");
        String platform = AdJsonUtils.strFromJsonToStr(trLong, "platform");
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(adId)) {
            listener.onVideoError(new OAdError(1013, AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"))); // 传入的参数异常
            return;
        }
        if (platform.equals("102")) {// 穿山甲
            OAdsCSJUtils.getInstance().showOAds(context, platform, adId, listener);
        } else if (platform.equals("106")) {// 广点通
            OAdsGDTUtils.getInstance().showOAds(context, platform, adId, listener);
        } else if(platform.equals("204")) {
            OAdsMSUtils.getInstance().showOAds(context, platform, adId, listener);
        } else {
            listener.onVideoError(new OAdError(1013, AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"))); // 传入的参数异常
        }
    }

    @Override
    public String freedAds(String trLong) {
        String adId = AdJsonUtils.strFromJsonToStr(trLong, "adid");
        String platform = AdJsonUtils.strFromJsonToStr(trLong, "platform");
        if (TextUtils.isEmpty(platform) || TextUtils.isEmpty(adId)) {
            return AdJsonUtils.errorResultJson(platform, adId, 1013, "传入的参数异常"); // 传入的参数异常
        }
        if (platform.equals("102")) {// 穿山甲
            return OAdsCSJUtils.getInstance().freedAds(platform, adId);
        } else if (platform.equals("106")) {// 广点通
            return OAdsGDTUtils.getInstance().freedAds(platform, adId);
        } else if(platform.equals("204")) {
            return OAdsMSUtils.getInstance().freedAds(platform, adId);
        }
        return AdJsonUtils.errorResultJson(platform, adId, 1001, "广告位ID错误");
    }
}
