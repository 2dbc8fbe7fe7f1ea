/*
 * Static gateway to the TGSDK ad library that acts only inside an activity whose simple class name
 * is WebViewActivity, on API 16 or later. checkInit starts the SDK only when the page URL asks for
 * it, tracking progress in the shared hasInit and initIng flags. Lifecycle forwards, loadAd and
 * couldShowAd do nothing until the SDK's init success callback sets hasInit. Three default
 * listeners are registered with the SDK during init, and callers attach their own targets to them
 * through the setters.
 */
package com.ixvirio.app.sdk.yomob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.TGSDKServiceResultCallBack;
import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.tencent.bugly.tgsdk.crashreport.CrashReport;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.Map;

public final class TGSDKProxy {

    /**
     * Set only by the SDK's success callback and never cleared, so once it is true checkInit
     * always returns early.
     */
    private static boolean hasInit = false;

    /**
     * True while an initialize call is pending, which blocks overlapping starts. It is cleared on
     * failure so a later checkInit can retry.
     */
    private static boolean initIng = false;

    /**
     * Long-lived instances registered with the SDK in checkInit. The public setters only swap the
     * targets these forward to, so the registration never has to be repeated.
     */
    private static DefaultTGRewardVideoADListener defaultTGRewardVideoADListener = new DefaultTGRewardVideoADListener();
    private static DefaultTGADListener defaultTGADListener = new DefaultTGADListener();
    private static DefaultTGPreloadListener defaultTGPreloadListener = new DefaultTGPreloadListener();

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Each gate returns without touching the SDK: a wrong activity, a URL without the flag, an SDK
     * already initialized, or an init already in progress.
     */
    public static void checkInit(Activity activity, String currentUrl) {
        boolean shouldShowAd = shouldShowAd(activity);
        if (!shouldShowAd) return;
        boolean needInitYomodSdk = isNeedInitYomodSdkUrl(currentUrl);
        if (!needInitYomodSdk) return;
        if (hasInit) return;
        if (initIng) return;
        // Set before calling the SDK, so a repeat call that arrives before either callback returns
        // at the initIng check.
        initIng = true;
        try {
            String UNIT_ID = "YOUR_TGSDK_APP_ID";
            TGSDK.setDebugModel(false);
            LogUtil.d("TGSDK start init");
            TGSDK.initialize(activity, UNIT_ID, new TGSDKServiceResultCallBack() {
                @Override
                public void onFailure(Object tag, String error) {
                    initIng = false;
                    LogUtil.e("TGSDK init fail");
                }

                @Override
                public void onSuccess(Object tag, Map<String, String> map) {
                    hasInit = true;
                    initIng = false;
                    LogUtil.d("TGSDK init success");
                }
            });
            // Preload and listener registration run right after initialize is invoked, without
            // waiting for its success callback.
            TGSDK.preloadAdOnlyWIFI(activity, defaultTGPreloadListener);
            TGSDK.setRewardVideoADListener(defaultTGRewardVideoADListener);
            TGSDK.setADListener(defaultTGADListener);
        } catch (Exception ex) {
            hasInit = false;
            initIng = false;
            String message = "TGSDK init fail";
            CrashReport.postCatchedException(new Exception(message, ex));
            LogUtil.e(ex, message);
        }
    }

    /**
     * True only when the query parameter init_yomod_sdk is exactly "1". A query of
     * init_yomod_sdk=1 gives true, while =true, =01 or no parameter give false. Empty or null
     * input is false, and a parse exception (such as getQueryParameter on an opaque URI like
     * mailto:x) is printed and also yields false.
     */
    public static boolean isNeedInitYomodSdkUrl(String currentUrl) {
        //url中包含init_yomod_sdk=1字样时, 才初始化yo动SDK
        if (!TextUtils.isEmpty(currentUrl)) {
            try {
                Uri uri = Uri.parse(currentUrl);
                String init_yomod_sdk = uri.getQueryParameter("init_yomod_sdk");
                if ("1".equals(init_yomod_sdk)) {
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Like the other lifecycle forwards below, passes the call on only after init succeeded and
     * inside an eligible activity. SDK exceptions are printed and swallowed.
     */
    public static void onStart(Activity activity) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onStart(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onStop(Activity activity) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onStop(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onPause(Activity activity) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onPause(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onResume(Activity activity) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onResume(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onDestroy(Activity activity) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onDestroy(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onActivityResult(activity, requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Preloads with the given listener rather than the default one, so a success here does not
     * change isPreLoadSuccess.
     */
    public static void loadAd(Activity activity, DefaultTGPreloadListener listener) {
        if (hasInit && shouldShowAd(activity)) {
            try {
                TGSDK.preloadAd(activity, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike couldShowAd, does not check hasInit and relies on TGSDK.couldShowAd alone. Returns
     * true only when showAd was actually called.
     */
    public static boolean showAd(Activity activity, String scene) {
        boolean shouldShowAd = shouldShowAd(activity);
        if (shouldShowAd && TGSDK.couldShowAd(scene)) {
            TGSDK.showAd(activity, scene);
        } else {
            return false;
        }
        return true;
    }

    public static boolean couldShowAd(Activity activity, String scene) {
        if (hasInit && shouldShowAd(activity) && TGSDK.couldShowAd(scene)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the simple class name exactly, so a subclass with another name is rejected.
     * JELLY_BEAN is API 16.
     */
    private static boolean shouldShowAd(Activity activity) {
        if (activity.getClass().getSimpleName().equals("WebViewActivity") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return true;
        } else {
            return false;
        }
    }

    public static void setTGRewardVideoADListener(ITGRewardVideoADListener rewardVideoADListener) {
        defaultTGRewardVideoADListener.setITGRewardVideoADListener(rewardVideoADListener);
    }

    public static void setTGADListener(ITGADListener tgadListener) {
        defaultTGADListener.setTGADListener(tgadListener);
    }

    /**
     * Reflects only the default listener passed to preloadAdOnlyWIFI in checkInit, and stays true
     * once a success has been reported.
     */
    public static boolean isPreLoadSuccess() {
        return defaultTGPreloadListener.isSuccess();
    }

}
