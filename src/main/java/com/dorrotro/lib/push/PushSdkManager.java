/*
 * Singleton facade over the push manager chosen by PushSdkFactory. It forwards registration,
 * unregistration, notification clearing and support queries to that delegate, and reports the
 * delegate's phone type. register also builds a hex-encoded alias from the tag and alias.
 * getResponse returns a wrapper that resets a retry counter on success and calls the delegate's
 * retryRegister on error. The error reaches the delegate's own response only after the retries run
 * out.
 */
package com.dorrotro.lib.push;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.manager.IPushManager;

import org.json.JSONObject;

/**
 * 推送管理类
 */
public final class PushSdkManager extends IPushManager {

    private static PushSdkManager instance;
    private final IPushManager mPushManager;
    private final PushSdkResponse mPushSdkResponse;
    private final int RETRY_MAX_COUNT = 3;

    private String mInputAlias = "";
    private String mAlias = "";
    private String mTag = "";
    /**
     * Counts failures since the last success or register call. Both register and the wrapper
     * update it.
     */
    private int mRetryCount = 0;

    public static PushSdkManager getInstance() {
        if (instance == null) {
            synchronized (PushSdkManager.class) {
                if (instance == null) {
                    IPushManager commonPushProvider = PushSdkFactory.createPushManager();
                    instance = new PushSdkManager(commonPushProvider);
                }
            }
        }
        return instance;
    }

    private PushSdkManager(IPushManager iPushManager) {
        // The superclass gets the delegate's phone type, but getPhoneType still prefers the
        // delegate's live value.
        super(iPushManager.getPhoneType());
        mPushManager = iPushManager;
        mPushSdkResponse = new PushSdkResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                // A success clears the count, so a later failure gets three fresh retries.
                mRetryCount = 0;
                mPushManager.getResponse().onSuccess(data);
            }

            @Override
            public void onError() {
                LogUtil.d("XEA PUSH RetryCount = {}", mRetryCount);
                LogUtil.d("XEA PUSH RetryCount = {}", mRetryCount);
                // Because of the pre-increment, counts 1, 2 and 3 retry, while the fourth error
                // (count 4, above 3) goes to the delegate's onError.
                if (RETRY_MAX_COUNT < ++mRetryCount) {
                    mPushManager.getResponse().onError();
                } else {
                    //重试时调用mPushManager的retryRegister，最多重试三次
                    try {
                        // Exceptions from a retry are logged and not rethrown so they do not reach
                        // the code that reported the error; the caller is told through onError.
                        mPushManager.retryRegister();
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.e(e.getMessage());
                        mPushManager.getResponse().onError();
                    }
                }
            }
        };
    }

    public String getAlias() {
        return mAlias;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public void retryRegister() {

    }

    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        // A null or empty alias gives an empty mAlias. For example, tag "t" and alias "ab" give
        // "t-" plus "61" and "62", so "t-6162".
        if (TextUtils.isEmpty(alias)) {
            mAlias = "";
        } else {
            mAlias = tag + "-" + toHexString(alias);
        }

        mInputAlias = alias;
        mTag = tag;
        // Resets the count so that retries from an earlier registration do not carry over.
        mRetryCount = 0;
        // With phone type 0 the caller is told success with createResponseData("") and no delegate
        // registration runs. Otherwise the delegate receives the raw alias, not mAlias.
        if (mPushManager == null || mPushManager.getPhoneType() == 0) {
            if (response != null) {
                response.onSuccess(createResponseData(""));
            }
        } else {
            mPushManager.register(context, alias, tag, response);
        }
    }

    @Override
    public void unregister(Context context) {
        if (mPushManager != null) {
            mPushManager.unregister(context);
        }
    }

    @Override
    public PushSdkResponse getResponse() {
        // The wrapper forwards to mPushManager.getResponse(), so only results reported through
        // this method reach the retry logic.
        if (mPushManager == null) {
            return super.getResponse();
        }
        return mPushSdkResponse;
    }

    @Override
    public PushMessageResolver getResolver() {
        return super.getResolver();
    }

    @Override
    public void clearNotification(Context context) {
        if (mPushManager != null) {
            mPushManager.clearNotification(context);
        }
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        if(mPushManager != null) {
            mPushManager.clearNotification(context, notifyId);
        }
    }

    @Override
    public boolean isSupportPush() {
        if (mPushManager != null) {
            return mPushManager.isSupportPush();
        }
        return false;
    }

    @Override
    public int getPhoneType() {
        int phoneType = super.getPhoneType();
        if (mPushManager != null) {
            phoneType = mPushManager.getPhoneType();
        }
        LogUtil.d("XEA PUSH getPhoneType:{}", phoneType);
        return phoneType;
    }

    @Override
    public void setResolverListener(PushMessageResolver resolverListener) {
        super.setResolverListener(resolverListener);
    }

    /**
     * 将用户输入的别名转换成ascii的hex
     */
    private String toHexString(String str) {
        String hexString = "";
        for (int i = 0; i < str.length(); i++) { //逐字符拼接16进制，如“exa”的结果为657861
            hexString += Integer.toHexString(str.charAt(i));
        }
        return hexString;
    }
}
