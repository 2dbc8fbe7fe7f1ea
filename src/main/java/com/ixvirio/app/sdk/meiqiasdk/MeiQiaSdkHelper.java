/*
 * Wraps start-up of the MeiQia customer-service SDK behind a lazily created shared helper. init
 * passes the app key to MQManager.init and forwards the asynchronous result to the app's own
 * callback. On success it also sets the MQConfig display flags. mIsInit lets later init calls skip
 * the SDK once a success has been recorded.
 */
package com.ixvirio.app.sdk.meiqiasdk;

import android.content.Context;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.ixvirio.app.sdk.meiqiasdk.callback.OnInitCallback;
import com.ixvirio.app.utils.log.LogUtil;

public class MeiQiaSdkHelper {
    private static MeiQiaSdkHelper mInstance;
    private MQManager mqManager;
    private String appKey = "YOUR_MEIQIA_APP_KEY";
    /**
     * Set to true only in onSuccess, and only when a callback was supplied. A success with a null
     * callback leaves it false, so the next init starts the SDK again.
     */
    private boolean mIsInit = false;

    public static MeiQiaSdkHelper getInstance() {
        if(mInstance == null) {
            synchronized (MeiQiaSdkHelper.class) {
                if(mInstance == null) {
                    mInstance = new MeiQiaSdkHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context, final OnInitCallback onInitCallback) {
        // Initialization is asynchronous, so two calls made before the first success both reach
        // MQManager.init.
        if(!mIsInit) {
            MQManager.init(context, appKey, new com.meiqia.core.callback.OnInitCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtil.d("Meiqia SDK init onFailure code:{} msg :{}", code, msg);
                    if(onInitCallback != null) {
                        onInitCallback.onFailure(code, msg);
                    }
                }

                @Override
                public void onSuccess(String clientId) {
                    LogUtil.d("Meiqia SDK init onSuccess clientId:{}", clientId);
                    if(onInitCallback != null) {
                        // The flags are set before the caller's onSuccess runs: evaluation and
                        // voice are turned off, and the client avatar is shown.
                        MQConfig.isEvaluateSwitchOpen = false;
                        MQConfig.isVoiceSwitchOpen = false;
                        MQConfig.isShowClientAvatar = true;
                        onInitCallback.onSuccess(clientId);
                        mIsInit = true;
                    }
                }
            });
            // Fetched straight after the init request, without waiting for either callback.
            mqManager = MQManager.getInstance(context);
        }
    }
}
