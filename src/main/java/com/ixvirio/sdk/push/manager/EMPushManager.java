/*
 * Registers the app with HMS push through a HuaweiApiClient and clears notifications through the
 * system NotificationManager. register reports a cached token at once through the base response
 * wrapper; otherwise it builds and connects a client. The connection callbacks then request a
 * token or retry the connection. onConnected and onConnectionFailed share one retry budget, and
 * onError is reported once it runs out.
 */
package com.ixvirio.sdk.push.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushMessageResolver;
import com.ixvirio.sdk.push.PushSdkResponse;

public class EMPushManager extends IPushManager implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    /**
     * Built by register, or by retryRegister if still null; it stays null until one of them runs.
     */
    private HuaweiApiClient mHuaweiApiClient;
    /**
     * Shared by onConnected and onConnectionFailed. From 3, three failures reconnect at 2, 1 and
     * 0, and the fourth reaches -1 and reports onError. After a success it is 0, so the next
     * failure reports onError at once.
     */
    private int mRetryConnectCount = 3;

    @Override
    public void register(Context context, String account, String tag, PushSdkResponse response, PushMessageResolver resolver) {
        super.register(context, account, tag, response, resolver);
        // mToken is filled by the base response wrapper's onSuccess, so it is empty until a token
        // has been reported.
        if (TextUtils.isEmpty(mToken)) {
            LogUtil.d("alias = {}", account);
            LogUtil.d("tag = {}", tag);
            try {
                mHuaweiApiClient = new HuaweiApiClient.Builder(context)
                        .addApi(HuaweiPush.PUSH_API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                mHuaweiApiClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("register {}", e.getMessage());
            }
        } else {
            LogUtil.d("token = {}", mToken);
            // Going through getResponse() stores the token again and forwards it to the caller's
            // listener.
            getResponse().onSuccess(createResponseData(mToken));
        }
    }

    @Override
    public void retryRegister() {
        LogUtil.d("retryRegister mHuaweiApiClient = {}", mHuaweiApiClient);
        try {
            // Uses mContext saved by register, so register must have run before a retry.
            if (mHuaweiApiClient == null) {
                mHuaweiApiClient = new HuaweiApiClient.Builder(mContext)
                        .addApi(HuaweiPush.PUSH_API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
            }
            LogUtil.d("retryRegister isConnected = {}", mHuaweiApiClient.isConnected());
            if (mHuaweiApiClient.isConnected()) {
                // If the client is already connected, the token is requested directly instead of
                // calling connect again.
                onConnected();
            } else {
                mHuaweiApiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("retryRegister {}", e.getMessage());
        }
    }

    @Override
    public void clearNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only push ones.
        nm.cancelAll();
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notifyId);
    }

    @Override
    public void onConnected() {
        try {
            if (mHuaweiApiClient != null) {
                if (mHuaweiApiClient.isConnected()) {
                    LogUtil.i("onConnected, IsConnected: {}", mHuaweiApiClient.isConnected());
                    PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(mHuaweiApiClient);
                    if (tokenResult != null) {
                        // The callback only logs the token; nothing in it stores mToken or calls
                        // the response.
                        tokenResult.setResultCallback(new ResultCallback<TokenResult>() {
                            @Override
                            public void onResult(TokenResult result) {
                                LogUtil.i("onResult = {}", result);
                                if (result != null) {
                                    LogUtil.i("onResult getTokenRes = {}", result.getTokenRes());
                                    if (result.getTokenRes() != null) {
                                        LogUtil.i("token = {}", result.getTokenRes().getToken());
                                    }
                                }
                            }
                        });
                    }
                    // A successful connection empties the retry budget, so any later failure
                    // reports onError without reconnecting.
                    mRetryConnectCount = 0;
                } else {
                    // Being called while not connected counts as a failed attempt against the same
                    // budget that onConnectionFailed uses.
                    if (--mRetryConnectCount < 0) {
                        getResponse().onError();
                    } else {
                        mHuaweiApiClient.connect();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("onConnected {}", e.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogUtil.i("onConnectionSuspended, cause: {} IsConnected: {}", cause, mHuaweiApiClient.isConnected());
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogUtil.i("onConnectionFailed, ErrorCode: {}", connectionResult.getErrorCode());
        // Example: with the budget at 0, the decrement gives -1 and the caller's listener gets
        // onError; at 1 it gives 0 and one more connect is tried.
        if (--mRetryConnectCount < 0) {
            getResponse().onError();
        } else {
            if (mHuaweiApiClient != null) {
                try {
                    mHuaweiApiClient.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("onConnected {}", e.getMessage());
                }
            }
        }
    }
}
