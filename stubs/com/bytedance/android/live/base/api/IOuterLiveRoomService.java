package com.bytedance.android.live.base.api;

/** Stand-in for the live plugin's room service (the live plugin is not had here). */
public interface IOuterLiveRoomService {
}
