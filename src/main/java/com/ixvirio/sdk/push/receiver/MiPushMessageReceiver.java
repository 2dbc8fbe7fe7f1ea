/*
 * Receives callbacks from the Xiaomi push SDK. Arrival and pass-through callbacks are only logged
 * through printMiPushMessage. A clicked notification has its content parsed as JSON for push_uri,
 * which PushUriUtils converts before it is handed to PushSdkManager's resolver. A successful
 * registration applies the alias and user account held by PushSdkManager through MiPushClient and
 * reports the registration ID to the response listener. A failed registration sends onError. Other
 * command results are only logged.
 */
package com.ixvirio.sdk.push.receiver;

import android.content.Context;

import com.ixvirio.app.utils.extras.PushUriUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.sdk.push.PushSdkManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小米Push消息接收器
 */
public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        printMiPushMessage("onReceivePassThroughMessage", miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        printMiPushMessage("onNotificationMessageClicked", miPushMessage);
        // Starts empty so a null message still reaches the resolver, with an empty URI.
        String uriString = "";
        if (miPushMessage != null) {
            uriString = miPushMessage.getContent();
            // If the content is not JSON or has no push_uri, the JSONException leaves uriString
            // holding the raw content, and that raw content is what the resolver receives.
            try {
                JSONObject messageObject = new JSONObject(uriString);
                uriString = messageObject.getString("push_uri");
                uriString = PushUriUtils.getJumpUri(uriString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Called on every click, whether or not parsing succeeded, with "MIPush" as the source
        // label.
        PushSdkManager.getInstance().getResolver().parse(context, uriString, "MIPush");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        printMiPushMessage("onNotificationMessageArrived", miPushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        // A null or short argument list yields null for each missing argument, so an empty list
        // logs both as null.
        String command = miPushCommandMessage.getCommand();
        List<String> arg = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arg != null && arg.size() > 0) ? arg.get(0) : null);
        String cmdArg2 = ((arg != null && arg.size() > 1) ? arg.get(1) : null);
        LogUtil.d("onCommandResult command = {} resultcode {}", command, miPushCommandMessage.getResultCode());
        LogUtil.d("onCommandResult cmdArg1 = {} cmdArg2 {}", cmdArg1, cmdArg2);

        // Each branch only logs, and only when the result code is 0. Which argument is logged
        // depends on the command; accept-time logs both as start and end time. Any other command
        // gets nothing beyond the two log lines above.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("RegId = {}", cmdArg1);
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("Alias = {}", cmdArg1);
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("Alias = {}", cmdArg1);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("Topic = {}", cmdArg1);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("Topic = {}", cmdArg1);
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("StartTime = {} EndTime = {}", cmdArg1, cmdArg2);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arg = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arg != null && arg.size() > 0) ? arg.get(0) : null);
        String cmdArg2 = ((arg != null && arg.size() > 1) ? arg.get(1) : null);
        LogUtil.d("onReceiveRegisterResult command = {} resultcode {}", command, miPushCommandMessage.getResultCode());
        LogUtil.d("onReceiveRegisterResult cmdArg1 = {} cmdArg2 {}", cmdArg1, cmdArg2);
        // Only the register command is acted on here; other commands are logged above and then
        // ignored.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                LogUtil.d("RegId = {}", cmdArg1);
                LogUtil.d("Alias = {}", PushSdkManager.getInstance().getAlias());
                LogUtil.d("UserAccount Tag = {}", PushSdkManager.getInstance().getTag());
                // Alias and user account are set only after registration succeeds, using the
                // values PushSdkManager holds at that moment.
                MiPushClient.setAlias(context, PushSdkManager.getInstance().getAlias(), null);
                MiPushClient.setUserAccount(context, PushSdkManager.getInstance().getTag(), null);
                // The listener may be absent, so the result is reported only when one is set. The
                // registration ID from the first argument becomes the token, tagged with
                // phone_type 1.
                if (null != PushSdkManager.getInstance().getResponse()) {
                    JSONObject data = new JSONObject();
                    try {
                        data.put("token", cmdArg1);
                        data.put("phone_type", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PushSdkManager.getInstance().getResponse().onSuccess(data);
                }
            } else {
                if (null != PushSdkManager.getInstance().getResponse()) {
                    PushSdkManager.getInstance().getResponse().onError();
                }
            }
        }
    }

    /**
     * Logs each message field on its own debug line, prefixed by the callback name; a null message
     * logs nothing.
     */
    private void printMiPushMessage(String functionName, MiPushMessage miPushMessage) {
        if (miPushMessage != null) {
            LogUtil.d("{} Title = {}", functionName, miPushMessage.getTitle());
            LogUtil.d("{} content = {}", functionName, miPushMessage.getContent());
            LogUtil.d("{} Description = {}", functionName, miPushMessage.getDescription());
            LogUtil.d("{} topic = {}", functionName, miPushMessage.getTopic());
            LogUtil.d("{} alias = {}", functionName, miPushMessage.getAlias());
            LogUtil.d("{} UserAccount = {}", functionName, miPushMessage.getUserAccount());
            LogUtil.d("{} Category = {}", functionName, miPushMessage.getCategory());
            LogUtil.d("{} MessageId = {}", functionName, miPushMessage.getMessageId());
            LogUtil.d("{} MessageType = {}", functionName, miPushMessage.getMessageType());
            LogUtil.d("{} NotifyId = {}", functionName, miPushMessage.getNotifyId());
            LogUtil.d("{} NotifyType = {}", functionName, miPushMessage.getNotifyType());
            LogUtil.d("{} Extra = {}", functionName, miPushMessage.getExtra());
        }
    }

}
