package com.bytedance.android.dy.sdk.internal.live;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;

/** Stand-in for the SDK's entrance to the live plugin, which is not had here: there is no room service. */
public class AwemeLiveEntrance {
    public IOuterLiveRoomService getLiveOuterRoomService() {
        return null;
    }
}
