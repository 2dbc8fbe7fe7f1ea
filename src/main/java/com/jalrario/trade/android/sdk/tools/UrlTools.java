/*
 * Builds the common request parameters in three forms: a map, a URL query string, and a signed
 * JSON object. The parameters cover app and device identity, network type, SDK version, adjusted
 * timestamp, access token, and any extra pairs from DefaultParams. Each builder reads these values
 * fresh on every call. The app version is the exception: it is read once from the package manager
 * and cached in a static field. The JSON form goes through EncrUtils.paramsSignature, so it comes
 * back key-sorted with a sign entry added.
 */
package com.jalrario.trade.android.sdk.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jalrario.trade.android.sdk.DefaultParams;
import com.jalrario.trade.android.sdk.JuTradeSDK;
import com.jalrario.trade.android.sdk.utils.EncrUtils;
import com.jalrario.trade.android.sdk.utils.NetworkUtils;
import com.jalrario.trade.android.sdk.utils.UrlUtils;
import com.ixvirio.app.utils.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlTools {
    /**
     * Cached app version; volatile so that the double-checked lazy load in getAppVersion publishes
     * the value across threads.
     */
    private static volatile String versionName;

    /**
     * Returns a new map on each call with values left unencoded. Extra pairs go in last, so an
     * extra key with the same name as a base key replaces that base value.
     */
    public static Map<String, String> getBaseParams(String uri) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", DefaultParams.getInstance().getAppId());
        params.put("os", DefaultParams.getInstance().getOs());
        params.put("net", NetworkUtils.getNetworkType(JuTradeSDK.getContext()).simpleName());
        params.put("channel", DefaultParams.getInstance().getChannel());
        params.put("s_ver", "1.9.0");
        params.put("ts", String.valueOf(JuTradeSDK.getCurrentAdjustTime()));
        params.put("app_ver", getAppVersion(JuTradeSDK.getContext()));
        params.put("imei", DefaultParams.getInstance().getImei());
        params.put("device", DefaultParams.getInstance().getDevice());
        params.put("device_ver", DefaultParams.getInstance().getDeviceVersion());
        params.put("access_token", JuTradeSDK.getToken());
        params.put("uuid", DefaultParams.getInstance().getUuid());

        if (DefaultParams.getInstance().getExtra() != null && DefaultParams.getInstance().getExtra().size() > 0) {
            params.putAll(DefaultParams.getInstance().getExtra());
        }
        // Only the key names are logged, not values such as the token.
        LogUtil.d("params = {}", params.keySet());
        return params;
    }

    /**
     * Appends the base parameters to url as a query string; url must not be null, since contains
     * is called on it.
     */
    public static String constructBaseParams(String url) {
        LogUtil.d("constructBaseParams before url {}", url);
        StringBuilder stringBuilder = new StringBuilder(url);
        // If url already has a query, as in "a?x=1", the first pair is joined with '&' to give
        // "a?x=1&app_id=..."; otherwise '?' starts the query.
        if (url.contains("?")) {
            stringBuilder.append("&app_id=");
            stringBuilder.append(DefaultParams.getInstance().getAppId());
        }else{
            stringBuilder.append("?app_id=");
            stringBuilder.append(DefaultParams.getInstance().getAppId());
        }

        stringBuilder.append("&os=");
        stringBuilder.append(DefaultParams.getInstance().getOs());

        stringBuilder.append("&net=");
        stringBuilder.append(NetworkUtils.getNetworkType(JuTradeSDK.getContext()).simpleName());

        stringBuilder.append("&channel=");
        stringBuilder.append(DefaultParams.getInstance().getChannel());

        stringBuilder.append("&s_ver=");
        stringBuilder.append("1.9.0");

        stringBuilder.append("&ts=");
        stringBuilder.append(String.valueOf(JuTradeSDK.getCurrentAdjustTime()));

        stringBuilder.append("&app_ver=");
        stringBuilder.append(getAppVersion(JuTradeSDK.getContext()));

        stringBuilder.append("&imei=");
        // From here on values go through encodeValue, while app_id, os, net, channel, s_ver, ts
        // and app_ver above are appended as they are.
        stringBuilder.append(encodeValue(DefaultParams.getInstance().getImei()));

        stringBuilder.append("&device=");
        stringBuilder.append(encodeValue(DefaultParams.getInstance().getDevice()));

        stringBuilder.append("&device_ver=");
        stringBuilder.append(encodeValue(DefaultParams.getInstance().getDeviceVersion()));

        stringBuilder.append("&access_token=");
        stringBuilder.append(encodeValue(JuTradeSDK.getToken()));

        stringBuilder.append("&uuid=");
        stringBuilder.append(encodeValue(DefaultParams.getInstance().getUuid()));

        // Extra keys and values are both encoded. Unlike the map form, an extra key equal to a
        // base key is appended as a second pair rather than replacing the first.
        if (DefaultParams.getInstance().getExtra() != null && DefaultParams.getInstance().getExtra().size() > 0) {
            Map<String, String> extra = DefaultParams.getInstance().getExtra();
            for (String key : extra.keySet()){
                stringBuilder.append("&");
                stringBuilder.append(encodeValue(key));
                stringBuilder.append("=");
                stringBuilder.append(encodeValue(extra.get(key)));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 构造原JSONObject添加基础参数
     *
     * @param params 要构造的原始JSONObject数据
     * @return 添加基础参数后的JSONObject数据
     * @throws JSONException
     */
    public static JSONObject constructParamsJson(JSONObject params) throws JSONException {
        // A null argument is replaced by a new object. Otherwise the caller's object is filled in
        // place before signing, and any same-named keys already in it are overwritten.
        if (params == null) {
            params = new JSONObject();
        }
        params.put("app_id", DefaultParams.getInstance().getAppId());
        params.put("os", DefaultParams.getInstance().getOs());
        params.put("net", NetworkUtils.getNetworkType(JuTradeSDK.getContext()).simpleName());
        params.put("channel", DefaultParams.getInstance().getChannel());
        params.put("s_ver", "1.9.0");
        params.put("ts", String.valueOf(JuTradeSDK.getCurrentAdjustTime()));
        params.put("app_ver", getAppVersion(JuTradeSDK.getContext()));
        params.put("imei", DefaultParams.getInstance().getImei());
        params.put("device", DefaultParams.getInstance().getDevice());
        params.put("device_ver", DefaultParams.getInstance().getDeviceVersion());
        params.put("access_token", JuTradeSDK.getToken());
        params.put("uuid", DefaultParams.getInstance().getUuid());

        if (DefaultParams.getInstance().getExtra() != null && DefaultParams.getInstance().getExtra().size() > 0) {
            Map<String, String> extra = DefaultParams.getInstance().getExtra();
            for (String key : extra.keySet()){
                params.put(key, extra.get(key));
            }
        }
        // The signed result is a new JSONObject built from the signed map, so only the return
        // value carries the sign field.
        params = EncrUtils.paramsSignature(params);
        return params;
    }

    /**
     * Double-checked locking loads the version once. If the package is not found, the empty string
     * is cached and never looked up again.
     */
    public static String getAppVersion(Context context) {
        if (versionName == null) {
            synchronized (UrlTools.class) {
                if (versionName == null) {
                    versionName = getAppVersionName(context);
                }
            }
        }
        return versionName;
    }

    private static String getAppVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo packinfo = null;
        try {
            packinfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding.
     */
    private static String encodeValue(String value) {
        return UrlUtils.encode(String.valueOf(value));
    }
}
