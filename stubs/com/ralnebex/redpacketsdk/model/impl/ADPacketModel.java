package com.ralnebex.redpacketsdk.model.impl;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.Map;

/** Stand-in for the red packet SDK's ADPacketModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class ADPacketModel {
    public interface ADPacketCallback {
        void onDetailSuccess(RedPacketInfo packetInfo);

        void onDetailError(String errorCode, String errorMsg);

        void onReceiveSuccess(Map<String, String> map);

        void onReceiveError(String errorCode, String errorMsg);
    }

    private ADPacketCallback callback;

    public void setCallback(ADPacketCallback callback) {
        this.callback = callback;
    }

    public void getADPacketDetail(String redPacketId) {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onDetailError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }

    public void receiveADPacket(RedPacketInfo redPacketInfo) {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onReceiveError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }

    public void release() {
        callback = null;
    }
}
