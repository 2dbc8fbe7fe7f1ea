/*
 * OPPO HeyTap push manager with type 4. The constructor initialises the SDK and caches whether
 * push is supported. register reads the app key and secret, fails when push is unsupported, and
 * returns mToken when it is set. Otherwise it registers with the SDK and creates two notification
 * channels. The token arrives later in mPushCallback.onRegister, which reports to PushSdkManager's
 * shared response instead of this manager's getResponse(). retryRegister reuses the key and secret
 * stored by register.
 */
package com.dorrotro.lib.push.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.push.PushSdkResponse;
import com.dorrotro.lib.utils.MetaDataUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * # Description: OPPO push sdk
 */
public class HeyTapPushManager extends IPushManager {


    private String appKey = "";
    private String appSecret = "";
    private boolean isSupportPush;

    /**
     * SDK callback shared by register and retryRegister. Only onRegister reaches a response; the
     * other methods only log.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int responseCode, String registerId, String packageName, String miniPackageName) {
            if (responseCode == 0) {
                //注册成功
                LogUtil.d("XEA PUSH 注册成功 {}", "registerId:" + registerId);
                JSONObject dataJson = new JSONObject();
                try {
                    // The payload is built by hand with "token" and "phone_type" 4, which matches
                    // getPhoneType.
                    dataJson.put("token", registerId);
                    dataJson.put("phone_type", 4);
                    PushSdkManager.getInstance().getResponse().onSuccess(dataJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    PushSdkManager.getInstance().getResponse().onError();
                }
            } else {
                //注册失败
                LogUtil.d("XEA PUSH 注册失败 {}", "code=" + responseCode + ",msg=" + registerId);
                // A non-zero responseCode counts as failure, and in the log registerId stands in
                // as the message.
                PushSdkManager.getInstance().getResponse().onError();
            }
        }

        @Override
        public void onUnRegister(int code, String packageName, String miniPackageName) {
            // Unregister, status and error results are logged only and never reach a response.
            if (code == 0) {
                //注销成功
                LogUtil.d("XEA PUSH 注销成功 ()", "code=" + code);
            } else {
                //注销失败
                LogUtil.d("XEA PUSH 注销失败 ()", "code=" + code);
            }
        }

        @Override
        public void onGetPushStatus(final int code, int status) {
            if (code == 0 && status == 0) {
                LogUtil.d("XEA PUSH 状态正常 ()", "code=" + code + ",status=" + status);
            } else {
                LogUtil.d("XEA PUSH 状态错误 ()", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetNotificationStatus(final int code, final int status) {
            if (code == 0 && status == 0) {
                LogUtil.d("XEA PUSH 通知状态正常 ()", "code=" + code + ",status=" + status);
            } else {
                LogUtil.d("XEA PUSH 通知状态错误 ()", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onError(int code, String message, String packageName, String miniPackageName) {
            LogUtil.d("XEA PUSH oppo push error:code={} msg:{}", code, message);
        }

        @Override
        public void onSetPushTime(final int code, final String result) {
            LogUtil.d("SetPushTime ()", "code=" + code + ",result:" + result);
        }
    };


    public HeyTapPushManager() {
        super(4);
        // Support is read once, after init, and kept in a field that is never refreshed.
        HeytapPushManager.init(Utils.getApp(), true);
        isSupportPush = HeytapPushManager.isSupportPush(Utils.getApp());
    }

    @Override
    public void register(Context context, String alias, String tag, PushSdkResponse response) {
        super.register(context, alias, tag, response);
        LogUtil.d("XEA PUSH alias = {} tag = {} mToken = {}", alias, tag, mToken);
        try {
            // These reads run before the support check, so appKey and appSecret are filled in even
            // when push turns out to be unsupported.
            appKey = MetaDataUtils.getMetaDataInApp("OPPO_APPKEY");
            appSecret = MetaDataUtils.getMetaDataInApp("OPPO_APPSECRET");
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }


        // Unsupported devices get onError rather than an empty-token success.
        if (!isSupportPush) {
            LogUtil.i("XEA PUSH unSupport OPPO Push");
            getResponse().onError();
            return;
        }
        LogUtil.i("XEA PUSH Support OPPO Push");

        if (TextUtils.isEmpty(mToken)) {
            LogUtil.d("XEA PUSH alias = {}", alias);

            try {
                appKey = MetaDataUtils.getMetaDataInApp("OPPO_APPKEY");
                appSecret = MetaDataUtils.getMetaDataInApp("OPPO_APPSECRET");
            } catch (Exception ex) {
                LogUtil.e(ex.getMessage());
            }
            // A missing key or secret is not reported as an error. The caller gets success with an
            // empty token and nothing is registered.
            if (StringUtils.isEmpty(appKey) || StringUtils.isEmpty(appSecret)) {
                //配置异常 未上报token
                getResponse().onSuccess(createResponseData(""));
            } else {
                LogUtil.d("XEA PUSH appKey = {}", appKey);
                // Registration is asynchronous: the token or an error comes back through
                // mPushCallback.onRegister, not from this call.
                HeytapPushManager.register(context, appKey, appSecret, mPushCallback);
                // Channels are created only on this first-registration path, not when a cached
                // token is returned.
                createChannel(context);
            }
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
     * Does nothing until register has loaded both values, because the fields start as "". It uses
     * the application context rather than a caller's context.
     */
    @Override
    public void retryRegister() {
        LogUtil.d("XEA PUSH retryRegister appKey = {}", appKey);
        if (!StringUtils.isEmpty(appKey) && !StringUtils.isEmpty(appSecret)) {
            //注册
            HeytapPushManager.register(Utils.getApp(), appKey, appSecret, mPushCallback);
        }
    }

    @Override
    public void clearNotification(Context context) {

    }

    @Override
    public void clearNotification(Context context, int notifyId) {

    }

    @Override
    public int getPhoneType() {
        return 4;
    }


    /**
     * Creates two high-importance channels, with ids "xea_channel" and "xea_channel_msg", in a
     * single batch call.
     */
    private void createChannel(Context context) {
        //创建推送消息的2个分组消息渠道
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        List<NotificationChannel> channels = new ArrayList<>();
        NotificationChannel channelSystem = new NotificationChannel(
                "xea_channel",
                "小恩爱",
                NotificationManager.IMPORTANCE_HIGH);
        channels.add(channelSystem);

        NotificationChannel channelMsg = new NotificationChannel(
                "xea_channel_msg",
                "新聊天消息",
                NotificationManager.IMPORTANCE_HIGH);
        channels.add(channelMsg);
        // Re-creating an existing channel id does not reset the importance the user chose for it.
        notificationManager.createNotificationChannels(channels);


    }

    /**
     * 打印状态
     */
    public static void logStatus() {
        //获取推送通道状态
        HeytapPushManager.getPushStatus();
        //获取通知状态
        HeytapPushManager.getNotificationStatus();
    }

    /**
     * 请求打开设置页
     */
    public static void requestNotificationPermission() {
        //进手机的通知设置界面
        HeytapPushManager.requestNotificationPermission();
    }

    @Override
    public boolean isSupportPush() {
        // Returns the value cached in the constructor.
        return isSupportPush;
    }

}
