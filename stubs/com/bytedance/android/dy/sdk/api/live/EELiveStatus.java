package com.bytedance.android.dy.sdk.api.live;

/** Stand-in for the Douyin open SDK's live state. The SDK's video, drama and live plugins are not had here (see AwemeReflectFacade): whether an anchor is live, in which room. */
public class EELiveStatus {
    public final String mOpenUserId;
    public final long mRoomId;
    public String mErrorMsg;

    public EELiveStatus(String openUserId, long roomId) {
        mOpenUserId = openUserId;
        mRoomId = roomId;
    }
}
