/*
 * Builds the headers sent with SDK requests and pulls login token data from a messaging SDK class
 * found by reflection. The header combines the stored token and device id read from
 * RPPreferenceManager. That manager must therefore be initialised before getRequestHeader runs, or
 * its getInstance throws. getTokenData never throws; on failure it returns a TokenData holding
 * only what was set before the error.
 */
package com.ralnebex.redpacketsdk.utils;

import com.ralnebex.redpacketsdk.bean.TokenData;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONObject;

public class RequestUtil {
    private static RequestUtil instance;

    private RequestUtil() {

    }

    private String getDeviceId2() {
        return RPPreferenceManager.getInstance().getDeviceId();
    }

    private String getRPToken2() {
        return RPPreferenceManager.getInstance().getRPToken();
    }

    /**
     * Creates the instance on first call; the second check inside the lock stops a thread that
     * waited on the lock from building another.
     */
    public static RequestUtil getInstance() {
        if (instance == null) {
            synchronized (RequestUtil.class) {
                if (instance == null) {
                    instance = new RequestUtil();
                }
            }
        }
        return instance;
    }

    public HashMap<String, String> getRequestHeader() {
        HashMap<String, String> header = new HashMap<>();
        // Values come straight from preferences, so a missing token or device id is put into the
        // map as null.
        header.put("x-auth-token", getRPToken2());
        header.put("device-id", getDeviceId2());
        header.put("version", "android_rp_ali_1.1.3");
        // 四位随机数
        int randomSuffix = (int) (Math.random() * 9000.0) + 1000;
        // The millisecond timestamp digits come first, followed by the four-digit suffix; for
        // example, timestamp 123 and suffix 5500 give "1235500".
        header.put("request-id", String.valueOf(System.currentTimeMillis()) + randomSuffix);
        // 日志中不输出token
        HashMap<String, String> loggedHeader = new HashMap<>(header);
        loggedHeader.remove("x-auth-token");
        RPLog.log("header_info", loggedHeader.toString());
        return header;
    }

    public String getRequestId() {
        // Builds and logs a whole new header, so the id is newly generated and differs from the
        // one in any header built earlier.
        HashMap<String, String> header = getRequestHeader();
        return header.get("request-id");
    }

    public TokenData getTokenData() {
        RPLog.log("RedPacket", "Get TokenData From YTX Start!");
        TokenData data = new TokenData();

        try {
            // Looked up by name, so there is no compile-time dependency; if the class is absent,
            // ClassNotFoundException goes to the catch and empty data is returned.
            Class ECDeviceClazz = Class.forName("com.yuntongxun.ecsdk.ECDevice");
            Constructor constructor = ECDeviceClazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            // setAccessible allows calling a non-public no-arg constructor and method.
            Object ecDevice = constructor.newInstance();
            Method method = ECDeviceClazz.getDeclaredMethod("getDataMap");
            method.setAccessible(true);
            // A null result throws here and also ends in the catch.
            String tokenDataString = method.invoke(ecDevice).toString();

            // 原始数据含imToken，只输出长度
            RPLog.log("RedPacket", "TokenData String length : " + tokenDataString.length());

            // optString gives an empty string for a missing key, so absent fields don't throw;
            // only unparsable text fails here.
            JSONObject jsonObject = new JSONObject(tokenDataString);
            data.timestamp = jsonObject.optString("timestamp");
            data.imToken = jsonObject.optString("imToken");
            data.userName = jsonObject.optString("userName");
            data.appId = jsonObject.optString("appId");
            // Set no matter what the JSON holds, marking which source produced the data.
            data.authMethod = "AUTH_METHOD_YTX";

            RPLog.log("RedPacket", "TokenData Params :" + data.toString());
        } catch (Exception e) {
            e.printStackTrace();
            RPLog.log("RedPacket", "Get TokenData From YTX Exception :" + e.getMessage());
        }
        return data;
    }
}
