package com.ixvirio.app.domain.model.redpacket;

/**
 * What the red packet service needs to trust the app: the app id, the user's red packet id, the time and the signature of both.
 */
public class Signature {

    private String appId;
    private String redPacketUid;
    private long timestamp;
    private String signature;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRedPacketUid() {
        return redPacketUid;
    }

    public void setRedPacketUid(String redPacketUid) {
        this.redPacketUid = redPacketUid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
