package com.ixvirio.app.redpacket.model.entry;

/**
 * The red packet service's signature for this user: app id, the user's id there, time and signature.
 */
public class SignModel {
    private String appId;
    private String redPacketUid;
    private long timestamp;
    private String signature;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRedPacketUid(String redPacketUid) {
        this.redPacketUid = redPacketUid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
