/*
 * Base class for the vendor push managers. It holds the current token, the caller's response and
 * resolver listeners, and two fixed wrapper callbacks that subclasses and receivers invoke in
 * place of those listeners. A registration result goes into the response wrapper, which stores the
 * token, persists it for type 5, and then forwards it to the listener installed by the latest
 * register call. A clicked message goes into the resolver wrapper, which forwards it only when a
 * resolver listener is set.
 */
package com.dorrotro.lib.push.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushMessageResolver;
import com.dorrotro.lib.push.PushSdkResponse;
import com.dorrotro.lib.utils.CacheDiskUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IPushManager {
    private final int phoneType;
    private final String KEY_CACHE = "push_cache";
    private final String KEY_TOKEN = "push_token";
    private PushMessageResolver mResolverListener = null;
    protected Context mContext;
    /**
     * An empty value means no token yet, and subclasses test for it to choose between a fresh
     * vendor registration and reusing the token.
     */
    protected String mToken = "";
    protected boolean mDebug = false;

    /**
     * The caller's listener, replaced on each register call; the wrappers below forward to it and
     * skip the call while it is null.
     */
    private PushSdkResponse mResponseListener;

    private PushSdkResponse mPushResponse;
    private PushMessageResolver mResolver;

    public IPushManager(int phoneType) {
        this.phoneType = phoneType;
        // getPhoneType() runs here during construction, so an override must not rely on subclass
        // fields, which are still unassigned at this point.
        LogUtil.d("XEA PUSH IPushManager phone type = {}", getPhoneType());
        // 类型 5 的 token 缓存在磁盘中
        if (5 == getPhoneType()) {
            mToken = CacheDiskUtils.getInstance(KEY_CACHE).getString(KEY_TOKEN, "");
        }
        mPushResponse = new PushSdkResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtil.d("XEA PUSH data = {} mResponseListener = {}", data, mResponseListener);
                // A missing "token" key gives an empty string, which overwrites any earlier token;
                // the token is stored and cached before the listener runs.
                mToken = data.optString("token", "");
                if (5 == getPhoneType()) {
                    CacheDiskUtils.getInstance(KEY_CACHE).put(KEY_TOKEN, mToken, 24 * 60 * 60);
                }
                if (null != mResponseListener) {
                    mResponseListener.onSuccess(data);
                }
            }

            @Override
            public void onError() {
                if (null != mResponseListener) {
                    mResponseListener.onError();
                }
            }
        };
        mResolver = (context, content, source) -> {
            LogUtil.d("XEA PUSH context = {}", context);
            LogUtil.d("XEA PUSH content = {}", content);
            LogUtil.d("XEA PUSH mResolverListener = {}", mResolverListener);
            // With no resolver listener set, a clicked message is only logged and then dropped.
            if (null != mResolverListener) {
                mResolverListener.parse(context, content, source);
            }
        };
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public abstract boolean isSupportPush();

    /**
     * 注册推送
     *
     * @param context  上下文
     * @param alias    别名
     * @param tag      标签
     * @param response 注册返回监听
     */
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        LogUtil.d("XEA PUSH token = {} type = {}", mToken, getPhoneType());
        // This records the context for retryRegister and the listener, and a later call replaces
        // both. Subclasses call this first so that an immediate onSuccess reaches the new listener.
        mContext = context;
        mResponseListener = response;
    }

    /**
     * 反注册
     *
     * @param context 上下文
     */
    public abstract void unregister(Context context);

    public void setResolverListener(PushMessageResolver listener) {
        mResolverListener = listener;
    }

    public PushSdkResponse getResponse() {
        return mPushResponse;
    }


    public PushMessageResolver getResolver() {
        return mResolver;
    }

    /**
     * Builds the payload shape the response wrapper reads: a null or empty token becomes "", and
     * phone_type comes from getPhoneType(). A JSONException is only printed, and the object is
     * returned with whatever was already put.
     */
    protected JSONObject createResponseData(String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("token", TextUtils.isEmpty(token) ? "" : token);
            object.put("phone_type", getPhoneType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public abstract void retryRegister();

    public abstract void clearNotification(Context context);

    public abstract void clearNotification(Context context, int notifyId);

    public int getPhoneType() {
        return this.phoneType;
    }

}
