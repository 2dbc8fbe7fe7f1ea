/*
 * Defines the names used on two Flutter MethodChannels, plus static helpers that call into Flutter
 * and build the JSON reply strings sent back to it. The invokeMethod overloads pass straight
 * through to MethodChannel. Every createSuccessJson variant yields an object whose "success" is
 * true, with an optional "result" entry. createErrorJson yields only "success": false.
 */
package com.ixvirio.app.presentation.home.view.flutter;

import android.util.Log;

import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlutterChannel {

    /**
     * The channel name has to equal, character for character, the name used on the Dart side, or
     * calls on the channel reach no handler.
     */
    public static final String CHANNEL = "com.ixvirio.app/xeaMethod";

    public static final String OTHER_CHANNEL = "com.ixvirio.app/tabbarMethod";

    /**
     * These are route strings, not method names. They are kept as written, including the non-ASCII
     * part, because they are matched as exact strings.
     */
    public static final String FLUTTER_HOME = "index/首页";

    public static final String FLUTTER_SON = "index/子页";

    /**
     * Each constant from here down is a method-name string. It must match the name used on the
     * other end of the channel exactly, including case.
     */
    public static final String FLUTTER_TO_LOADING = "changeModel";

    public static final String FLUTTER_TO_NATIVE = "routerNative";

    public static final String FLUTTER_TO_ACCOUNT = "getAccount";

    public static final String FLUTTER_TO_CONFIG = "getConfig";

    public static final String FLUTTER_TO_UPLOAD_IMG = "uploadImage";

    public static final String FLUTTER_TO_DOWNLOAD_IMG = "downloadImage";

    public static final String NATIVE_TO_BACK = "navigatorPop";

    public static final String NATIVE_TO_LINK = "gardenLink";

    public static final String NATIVE_TO_TAB = "gardenTab";

    public static final String FLUTTER_TO_OPEN_FLUTTER = "routerFlutter";

    public static final String FLUTTER_TO_CLOSE_FLUTTER = "closeFlutter";

    public static final String FLUTTER_TO_WEB = "routerWeb";

    public static final String FLUTTER_TO_PAY = "openPay";

    public static final String FLUTTER_TO_UMENGEVENT = "uMengEvent";

    public static final String FLUTTER_TO_ADS = "getAdParams";

    public static final String FLUTTER_TO_REDPOINT = "updateRedPoint";

    public static final String FLUTTER_TO_BROWSER = "routerBrowser";

    public static final String FLUTTER_TO_SIGNATURE = "signature";

    public static final String FLUTTER_TO_SHOWIMGADS = "showImgAds";

    public static final String FLUTTER_TO_CLICKIMGADS = "clickImgAds";

    public static final String FLUTTER_TO_QUERYIMGADS = "queryImgAds";


    private static final String TAG = "FlutterChannel";

    /**
     * 调用flutte方法
     *
     * @param methodChannel
     * @param method
     * @param object
     */
    public static void invokeMethod(MethodChannel methodChannel, String method, Object object) {
        // Use this form when no reply is wanted: nothing is delivered back to native code. Flutter
        // requires channel calls to be made on the platform main thread.
        methodChannel.invokeMethod(method, object);
    }

    /**
     * 调用FlutterChannel
     *
     * @param methodChannel
     * @param method
     * @param object
     * @param result
     */
    public static void invokeMethod(MethodChannel methodChannel, String method, Object object, MethodChannel.Result result) {
        // The Result receives exactly one of success, error or notImplemented, depending on how
        // the Dart handler answers.
        methodChannel.invokeMethod(method, object, result);
    }

    public static String createSuccessJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("success", true);
        } catch (JSONException e) {
            // The exception is only logged, so the caller still receives a string, which may lack
            // the key if the put failed.
            LogUtil.e(e.getMessage());
        }
        return object.toString();
    }

    public static String createSuccessJson(String result) {
        Log.e(TAG, "createSuccessJson: " + result);
        JSONObject object = new JSONObject();
        try {
            // Null or empty input leaves out the "result" key. For example, "" gives an object
            // holding only success true, while "abc" gives result "abc" alongside success true.
            if (!StringUtils.isEmpty(result)) {
                object.put("result", result);
            }

            object.put("success", true);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }
        return object.toString();
    }

    /**
     * 添加成功回调
     *
     * @param result
     * @return
     */
    public static String createSuccessJson(JSONObject result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                // The object is nested rather than turned into a string. For example, {"id":1}
                // comes out as result {"id":1} next to success true, so Dart reads a map, not a
                // string.
                object.put("result", result);
            }
            object.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String createSuccessJson(JSONArray result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                // The array is nested as a JSON array under "result". A null array leaves out the
                // key, but an empty array is still included as [].
                object.put("result", result);
            }
            object.put("success", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String createErrorJson() {
        JSONObject object = new JSONObject();
        try {
            // Failure carries no message or code: only the boolean is sent.
            object.put("success", false);
        } catch (JSONException e) {
            LogUtil.e(e.getMessage());
        }
        return object.toString();
    }


    private static CameraHelper mCameraHelper;

    private static FileExplorerHelper fileExplorerHelper;

    private static AccountApi accountApi;


}
