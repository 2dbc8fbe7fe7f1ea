/*
 * Singleton front for push registration that picks a vendor push manager from the phone type and
 * forwards register and clear calls to it. register stores the tag and a hex-encoded alias for
 * later reads, then hands off to the delegate or, with no delegate, reports success at once.
 * Replies from the push service pass through mPushSdkResponse, which forwards successes and
 * retries failed registration up to three times before forwarding the error.
 */
package com.ixvirio.sdk.push;

import android.content.Context;
import android.text.TextUtils;

import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.manager.IPushManager;

import org.json.JSONObject;

public final class PushSdkManager extends IPushManager {


    /**
     * Caps how many registration errors trigger a retry; the fourth and later errors are passed
     * on.
     */
    private final int RETRY_MAX_COUNT = 3;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PushSdkManager instance = null;
    private String mInputAlias = "";
    /**
     * Built as tag + "-" + hex of the alias; for tag "t" and alias "ab" it is "t-6162".
     */
    private String mAlias = "";//加了标签和混淆的别名
    private String mTag = "";
    private IPushManager mPushManager;
    private int mRetryCount = 0;


    /**
     * Reads mPhoneType, inherited from IPushManager, which must be set by super();
     * createPushManager returns null for types other than 1 to 3, and for type 2 below API 17.
     */
    private PushSdkManager() {
        super();

        //创建推送管理器
        mPushManager = PushSdkFactory.createPushManager(mPhoneType);
    }

    /**
     * Checks once without locking, then again inside the lock, so only the first caller pays for
     * synchronization.
     */
    public static PushSdkManager getInstance() {
        if (instance == null) {
            synchronized (PushSdkManager.class) {
                if (instance == null) {
                    instance = new PushSdkManager();
                }
            }
        }

        return instance;
    }

    public String getAlias() {
        return mAlias;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public void register(final Context context, final String alias, final String tag,
                         PushSdkResponse response, PushMessageResolver resolver) {
        super.register(context, alias, tag, response, resolver);
        // An empty or null alias clears the stored alias instead of producing a bare "tag-".
        if (TextUtils.isEmpty(alias)) {
            mAlias = "";
        } else {
            mAlias = tag + "-" + toHexString(alias);
        }
        mInputAlias = alias;
        mTag = tag;
        // With no vendor manager the caller still gets onSuccess, built from an empty string, so
        // registration never stalls.
        if (null != mPushManager) {
            mPushManager.register(context, alias, tag, response, resolver);
        } else {
            if (null != response) {
                response.onSuccess(createResponseData(""));
            }
        }


    }

    @Override
    public PushSdkResponse getResponse() {
        // With a delegate, callers get the wrapper that adds retries; without one, they get
        // whatever the base class holds.
        return (mPushManager == null ? super.getResponse() : mPushSdkResponse);
    }

    @Override
    public PushMessageResolver getResolver() {
        return super.getResolver();
    }


    @Override
    public void retryRegister() {
    }

    @Override
    public void clearNotification(Context context) {
        if (null != mPushManager) {
            mPushManager.clearNotification(context);
        }
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        if (null != mPushManager) {
            mPushManager.clearNotification(context, notifyId);
        }
    }

    //Response from PUSH Service
    private final PushSdkResponse mPushSdkResponse = new PushSdkResponse() {
        @Override
        public void onSuccess(JSONObject json) {
            // Successes are forwarded unchanged to the delegate's own response.
            if (null != mPushManager) {
                mPushManager.getResponse().onSuccess(json);
            }
        }

        @Override
        public void onError() {
            LogUtil.d("RetryCount = {}", mRetryCount);
            //增强处理: 注册出错后重试注册设备
            if (null != mPushManager) {
                LogUtil.d("RetryCount = {}", mRetryCount);
                // The counter is bumped before the check, so errors 1, 2 and 3 retry and error 4
                // goes to the delegate's onError.
                if (++mRetryCount <= RETRY_MAX_COUNT) {
                    try {
                        mPushManager.retryRegister();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        LogUtil.e(ex.getMessage());
                        // A retry that throws counts as a failure and is reported at once rather
                        // than retried.
                        mPushManager.getResponse().onError();
                    }

                } else {
                    mPushManager.getResponse().onError();
                }
            }
        }
    };

    /**
     * Each char becomes its unpadded hex code, so "ab" gives "6162".
     */
    private String toHexString(final String s) {
        String result = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            String hex = Integer.toHexString(ch);
            result += hex;
        }
        return result;
    }
}
