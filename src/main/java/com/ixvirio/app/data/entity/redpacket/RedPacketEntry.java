package com.ixvirio.app.data.entity.redpacket;

import com.google.gson.annotations.SerializedName;

/**
 * A red packet, as the server lists it.
 */
public class RedPacketEntry {

    @SerializedName("red_packet_id")
    private String redPacketId;
    @SerializedName("owner_name")
    private String ownerName;
    @SerializedName("message")
    private String message;
    @SerializedName("notify_time")
    private long notifyTime;
    @SerializedName("status")
    private int status;

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMessage() {
        return message;
    }

    public long getNotifyTime() {
        return notifyTime;
    }

    public int getStatus() {
        return status;
    }
}
