/*
 * vivo push manager with type 5. Support is probed once in the constructor and kept in a final
 * field. register fails with onError when push is unsupported and answers with mToken when it is
 * set. Otherwise it reads the API key and app id from app meta-data; if both exist, it initialises
 * PushClient, turns push on and binds the alias, and the regId that comes back is only written to
 * the log. retryRegister repeats the initialise, turn-on and bind steps, using mContext and the
 * alias saved by the last register.
 */
package com.dorrotro.lib.push.manager;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkResponse;
import com.dorrotro.lib.utils.MetaDataUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

public class FuntouchOSPushManager extends IPushManager {

    /**
     * Fixed at construction. isSupportPush() returns this value and never probes again.
     */
    private final boolean isSupportPush;
    private String alias = "";


    /**
     * If checkManifest throws VivoPushException, isSupport is never called and support stays
     * false. The same holds if isSupport itself throws.
     */
    public FuntouchOSPushManager() {
        super(5);
        LogUtil.v("XEA PUSH FuntouchOSPushManager");
        boolean check = false;
        try {
            PushClient.getInstance(Utils.getApp()).checkManifest();
            check = PushClient.getInstance(Utils.getApp()).isSupport();
        } catch (VivoPushException e) {
            LogUtil.e(e.getMessage());
        }
        isSupportPush = check;
    }

    @Override
    public void register(final Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        LogUtil.d("XEA PUSH this alias = {}", this.alias);
        LogUtil.d("XEA PUSH alias = {}", alias);
        LogUtil.d("XEA PUSH tag = {}", tag);
        LogUtil.d("XEA PUSH mToken = {}", mToken);
        // Unsupported devices get onError here, whereas the EMUI manager reports success with an
        // empty token.
        if (!isSupportPush) {
            LogUtil.d("XEA PUSH unSupport FuntouchOS Push");
            getResponse().onError();
            return;
        }
        LogUtil.d("XEA PUSH Support FuntouchOS Push");

        // this.alias is only updated inside this branch, so a call that hits the cached-token
        // branch keeps the previously saved alias.
        if (TextUtils.isEmpty(mToken)) {
            String API_KEY = "";
            String APP_ID = "";
            try {
                API_KEY = MetaDataUtils.getMetaDataInApp("com.vivo.push.api_key");
                APP_ID = MetaDataUtils.getMetaDataInApp("com.vivo.push.app_id");
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
            // If either meta-data value is missing, push is not started, and the caller still gets
            // success with an empty token.
            if (!StringUtils.isEmpty(API_KEY) && !StringUtils.isEmpty(APP_ID)) {

                LogUtil.d("XEA PUSH alias = {}", alias);
                //初始化push

                try {
                    // The privacy agreement flag is set before initialize. An initialisation
                    // failure is only printed, and turnOnPush below still runs.
                    PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true).build();
                    PushClient pushClient = PushClient.getInstance(context);
                    pushClient.initialize(pushConfig);
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }


                PushClient.getInstance(context).turnOnPush(new IPushActionListener() {

                    @Override
                    public void onStateChanged(int state) {
                        // Any non-zero state is treated as failure. Only state 0 leads to the
                        // registration id query.
                        if (state != 0) {
                            LogUtil.d("XEA PUSH turnOnPush 打开push异常 onStateChanged = {}", state);
                        } else {
                            // The regId is logged on success but is not stored or passed to the
                            // response.
                            PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                                @Override
                                public void onSuccess(String regId) {
                                    LogUtil.d("XEA PUSH vivo token={}", regId);
                                }

                                @Override
                                public void onFail(Integer code) {
                                    LogUtil.d("XEA PUSH vivo token onFail, code={}", code);
                                }
                            });

                            LogUtil.d("XEA PUSH turnOnPush 打开push成功 onStateChanged = {}", state);
                        }
                    }
                });

                // An empty alias skips binding. Binding starts right after turnOnPush is issued
                // and does not wait for that callback.
                if (!StringUtils.isEmpty(alias)) {
                    PushClient.getInstance(context).bindAlias(alias, new IPushActionListener() {
                        @Override
                        public void onStateChanged(int state) {
                            LogUtil.d("XEA PUSH bindAlias onStateChanged = {}", state);
                        }
                    });
                }
            } else {
                // The key-and-id check failed, so the caller receives success with an empty token.
                LogUtil.w("XEA PUSH metaData = null");
                getResponse().onSuccess(createResponseData(""));
            }
            // Saved even when meta-data was missing, so a later retryRegister binds this alias.
            this.alias = alias;
        } else {
            LogUtil.d("XEA PUSH mToken = {}", mToken);
            getResponse().onSuccess(createResponseData(mToken));
        }
    }

    @Override
    public void unregister(Context context) {
        LogUtil.d("XEA PUSH unregister");
    }

    /**
     * Skips the support, meta-data and cached-token checks done by register and sends no response
     * callback. It uses mContext instead of a passed-in context.
     */
    @Override
    public void retryRegister() {
        LogUtil.d("XEA PUSH retryRegister");
        LogUtil.d("XEA PUSH alias = {}", alias);

        try {
            //初始化push
            PushConfig pushConfig = new PushConfig.Builder().agreePrivacyStatement(true)
                    .build();
            PushClient pushClient = PushClient.getInstance(mContext);
            pushClient.initialize(pushConfig);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }


        PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {

            @Override
            public void onStateChanged(int state) {
                if (state != 0) {
                    LogUtil.d("XEA PUSH turnOnPush 打开push异常 onStateChanged = {}", state);
                } else {
                    LogUtil.d("XEA PUSH turnOnPush 打开push成功 onStateChanged = {}", state);
                }
            }
        });

        // Binds the alias saved by the last register that had no token. An empty alias skips
        // binding.
        if (!StringUtils.isEmpty(alias)) {
            PushClient.getInstance(mContext).bindAlias(alias, new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    LogUtil.d("XEA PUSH bindAlias onStateChanged = {}", state);
                }
            });
        }

    }

    @Override
    public void clearNotification(Context context) {
        // Both clear methods only log and cancel no notification.
        LogUtil.d("XEA PUSH clearNotification");
    }

    @Override
    public void clearNotification(Context context, int notifyId) {
        LogUtil.d("XEA PUSH clearNotification");
    }

    @Override
    public boolean isSupportPush() {
        // Returns the value probed in the constructor.
        return isSupportPush;
    }

    @Override
    public int getPhoneType() {
        return 5;
    }

}
