/*
 * Serves as the base for the vendor push managers, holding the cached token, the device type and
 * the caller's callbacks. The constructor sets mPhoneType from SystemUtils.getSystem() and builds
 * two fixed proxies, mPushResponse and mResolver. These forward to whatever listeners the latest
 * register call stored, so getResponse() and getResolver() can be handed out before registering.
 * Until register runs, events sent to the proxies are dropped. The response proxy also caches the
 * reported token in mToken, which subclasses check to skip a new registration.
 */
package com.ixvirio.sdk.push.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixvirio.app.utils.extras.SystemUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushMessageResolver;
import com.ixvirio.sdk.push.PushSdkResponse;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IPushManager {
    protected String mToken = "";
    /**
     * 0 for other devices, 1 for MIUI, 2 for EMUI on API 17 or later, 3 for Flyme; it is sent as
     * phone_type in createResponseData.
     */
    protected final int mPhoneType;
    private PushSdkResponse mPushResponse;
    private PushMessageResolver mResolver;
    private PushSdkResponse mResponseListener;
    private PushMessageResolver mResolverListener;
    protected Context mContext;

    public IPushManager() {
        String name = SystemUtils.getSystem();
        // A switch on a String throws NullPointerException for null, so getSystem() must return a
        // non-null name.
        switch (name) {
            case "sys_miui":// 小米手机
                mPhoneType = 1;
                break;
            case "sys_emui":// 华为手机
                // Android 4.2 及以上判定为"华为",否则认为非华为设备
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    mPhoneType = 2;
                } else {
                    mPhoneType = 0;
                }
                break;
            case "sys_flyme":// 魅族手机
                mPhoneType = 3;
                break;
            default:
                mPhoneType = 0;
                break;
        }

        LogUtil.d("name = {} phone type = {}", name, mPhoneType);

        mPushResponse = new PushSdkResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.d("data = {} mResponseListener = {}", data, mResponseListener);
                // optString falls back to "" when "token" is missing, so a response without a
                // token clears the cache; data itself must be non-null.
                mToken = data.optString("token", "");
                if (mResponseListener != null) {
                    mResponseListener.onSuccess(data);
                }
            }

            @Override
            public void onError() {
                if (mResponseListener != null) {
                    mResponseListener.onError();
                }
            }
        };

        mResolver = new PushMessageResolver() {
            @Override
            public void parse(Context context, String content, String from) {
                LogUtil.d("context = {}", context);
                LogUtil.d("content = {}", content);
                LogUtil.d("mResolverListener = {}", mResolverListener);
                if (mResolverListener != null) {
                    mResolverListener.parse(context, content, from);
                }
            }
        };
    }

    /**
     * 注册推送
     *
     * @param context  上下文
     * @param account  推送账号
     * @param tag      推送标签
     * @param response Push Token 回调
     * @param resolver 解析推送内容的实现类
     */
    public void register(Context context, String account, String tag, PushSdkResponse response, PushMessageResolver resolver) {
        LogUtil.d("token = {} type = {}", mToken, mPhoneType);
        mContext = context;
        // Each register call replaces the previous listeners, so only the latest caller receives
        // responses and parsed messages.
        mResolverListener = resolver;
        mResponseListener = response;
    }

    public abstract void retryRegister();

    public PushSdkResponse getResponse() {
        return mPushResponse;
    }

    public PushMessageResolver getResolver() {
        return mResolver;
    }

    public abstract void clearNotification(Context context);

    public abstract void clearNotification(Context context, int notifyId);

    /**
     * An empty or null token is stored as "", for example {"token":"","phone_type":2} on an EMUI
     * device.
     */
    protected JSONObject createResponseData(String token) {
        JSONObject data = new JSONObject();
        try {
            data.put("token", TextUtils.isEmpty(token) ? "" : token);
            data.put("phone_type", mPhoneType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
