package com.ixvirio.app.data.entity.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * The red packet service's signature, as the server sends it.
 */
public class SignatureEntry {

    @SerializedName("app_id")
    private String appId;
    @SerializedName("red_packet_uid")
    private String redPacketUid;
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("signature")
    private String signature;

    public String getAppId() {
        return appId;
    }

    public String getRedPacketUid() {
        return redPacketUid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }
}
