package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;
import android.content.Intent;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;

/**
 * Stand-in for Yomob's TGSDK ads, an ad service that is not run here: setup fails, preloading
 * fails, and no scene ever has an ad to show.
 */
public class TGSDK {
    private static final String UNAVAILABLE = "Yomob ads are not available";

    public static void setDebugModel(boolean debug) {
    }

    public static void initialize(Activity activity, String appId, TGSDKServiceResultCallBack callback) {
        callback.onFailure(null, UNAVAILABLE);
    }

    public static void preloadAd(Activity activity, ITGPreloadListener listener) {
        listener.onPreloadFailed("", UNAVAILABLE);
    }

    public static void preloadAdOnlyWIFI(Activity activity, ITGPreloadListener listener) {
        preloadAd(activity, listener);
    }

    public static void setRewardVideoADListener(ITGRewardVideoADListener listener) {
    }

    public static void setADListener(ITGADListener listener) {
    }

    public static boolean couldShowAd(String scene) {
        return false;
    }

    public static void showAd(Activity activity, String scene) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
    }
}
