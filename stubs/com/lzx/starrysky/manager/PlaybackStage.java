package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

/** Stand-in for StarrySky's playback state: one of the stage names below, with its song. */
public class PlaybackStage {
    public static final String IDLE = "IDLE";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String SWITCH = "SWITCH";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final String errorMsg;
    private final boolean stop;

    public PlaybackStage(String stage, SongInfo songInfo, String errorMsg, boolean stop) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.errorMsg = errorMsg;
        this.stop = stop;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Whether the player went idle because it was told to stop. */
    public boolean isStop() {
        return stop;
    }
}
