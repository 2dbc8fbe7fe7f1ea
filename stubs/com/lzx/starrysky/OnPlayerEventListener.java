package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

/** Stand-in for StarrySky's playback listener. */
public interface OnPlayerEventListener {
    void onPlaybackStageChange(PlaybackStage stage);
}
