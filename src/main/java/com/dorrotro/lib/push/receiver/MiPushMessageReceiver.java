/*
 * Receives MiPush SDK callbacks. Pass-through and arrival events are only logged, while a click
 * sends the message content to the resolver of the PushSdkManager singleton, tagged with the
 * current ROM name. Command results are logged for a fixed set of commands when they succeed. A
 * successful registration result applies the singleton's alias and tag to the SDK and reports the
 * registration id as a token with phone_type 1, and a failed one reports an error.
 */
package com.dorrotro.lib.push.receiver;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.utils.RomUtils;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

public class MiPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        // The superclass handler runs first, and the message is then only logged; pass-through
        // content never reaches the resolver.
        printMiPushMessage("onReceivePassThroughMessage", message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        printMiPushMessage("onNotificationMessageClicked", message);
        // A null message is passed on as empty content rather than skipped.
        String extra = "";
        if (null != message) {
            extra = message.getContent();
        }

        PushSdkManager.getInstance().getResolver().parse(context, extra, RomUtils.getRom().getRomName());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        printMiPushMessage("onNotificationMessageArrived", message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // cmdArg1 and cmdArg2 are the first two command arguments, and their meaning depends on
        // the command, as with accept-time's start and end times.
        String cmdArg1 = null;
        String cmdArg2 = null;

        // Arguments are optional, and each one stays null when the list is null or too short.
        if (arguments != null && arguments.size() > 0) {
            cmdArg1 = arguments.get(0);
        }
        if (arguments != null && arguments.size() > 1) {
            cmdArg2 = arguments.get(1);
        }
        LogUtil.d("XEA PUSH: onCommandResult command = {} resultcode {}", command, message.getResultCode());
        LogUtil.d("XEA PUSH: onCommandResult cmdArg1 = {} cmdArg2 {}", cmdArg1, cmdArg2);

        // Only a result code of 0 is logged for the listed commands; failures and other commands
        // leave nothing beyond the two lines above.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: RegId = {}", cmdArg1);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: Alias = {}", cmdArg1);
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: Alias = {}", cmdArg1);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: Topic = {}", cmdArg1);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: Topic = {}", cmdArg1);
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: StartTime = {} EndTime = {}", cmdArg1, cmdArg2);
            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = null;
        String cmdArg2 = null;

        if (arguments != null && arguments.size() > 0) {
            cmdArg1 = arguments.get(0);
        }
        if (arguments != null && arguments.size() > 1) {
            cmdArg2 = arguments.get(1);
        }
        LogUtil.d("XEA PUSH: onReceiveRegisterResult command = {} result code {}", command, message.getResultCode());
        LogUtil.d("XEA PUSH: onReceiveRegisterResult cmdArg1 = {} cmdArg2 {}", cmdArg1, cmdArg2);

        // Only the register command is acted on; any other command in this callback is only
        // logged.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.d("XEA PUSH: RegId = {}", cmdArg1);
                LogUtil.d("XEA PUSH: Alias = {}", PushSdkManager.getInstance().getAlias());
                LogUtil.d("XEA PUSH: UserAccount Tag = {}", PushSdkManager.getInstance().getTag());
                // The alias and tag are read from the singleton, not from the message, and the tag
                // is set as the user account.
                MiPushClient.setAlias(context, PushSdkManager.getInstance().getAlias(), null);
                MiPushClient.setUserAccount(context,
                        PushSdkManager.getInstance().getTag(),
                        null);
                // The response is checked for null, so with no response set the result is dropped
                // after the alias and account are set.
                if (null != PushSdkManager.getInstance().getResponse()) {
                    JSONObject object = new JSONObject();
                    try {
                        // On success cmdArg1 holds the registration id and is sent as the token; a
                        // put failure is only printed, and the partial object is still delivered.
                        object.put("token", cmdArg1);
                        object.put("phone_type", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PushSdkManager.getInstance().getResponse().onSuccess(object);
                }
            } else {
                // A non-zero result code reports an error, and no retry is made here.
                if (null != PushSdkManager.getInstance().getResponse()) {
                    PushSdkManager.getInstance().getResponse().onError();
                }
            }
        }

    }

    private void printMiPushMessage(String function, MiPushMessage message) {
        // A null message logs nothing.
        if (null != message) {
            LogUtil.d("XEA PUSH: {} Title = {}", function, message.getTitle());
            LogUtil.d("XEA PUSH: {} content = {}", function, message.getContent());
            LogUtil.d("XEA PUSH: {} Description = {}", function, message.getDescription());
            LogUtil.d("XEA PUSH: {} topic = {}", function, message.getTopic());
            LogUtil.d("XEA PUSH: {} alias = {}", function, message.getAlias());
            LogUtil.d("XEA PUSH: {} UserAccount = {}", function, message.getUserAccount());
            LogUtil.d("XEA PUSH: {} Category = {}", function, message.getCategory());
            LogUtil.d("XEA PUSH: {} MessageId = {}", function, message.getMessageId());
            LogUtil.d("XEA PUSH: {} MessageType = {}", function, message.getMessageType());
            LogUtil.d("XEA PUSH: {} NotifyId = {}", function, message.getNotifyId());
            LogUtil.d("XEA PUSH: {} NotifyType = {}", function, message.getNotifyType());
            LogUtil.d("XEA PUSH: {} Extra = {}", function, message.getExtra());
        }
    }
}
