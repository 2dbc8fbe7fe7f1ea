package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a MiPush message. No push server reaches this app here, so no message holds anything. */
public class MiPushMessage {
    public String getMessageId() {
        return null;
    }

    public int getMessageType() {
        return 0;
    }

    public String getContent() {
        return null;
    }

    public String getAlias() {
        return null;
    }

    public String getTopic() {
        return null;
    }

    public String getUserAccount() {
        return null;
    }

    public int getNotifyType() {
        return 0;
    }

    public int getNotifyId() {
        return 0;
    }

    public String getDescription() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public Map<String, String> getExtra() {
        return new HashMap<>();
    }
}
