package com.lzx.starrysky.playback;

/** Stand-in for StarrySky's audio focus change: the focus state and what the player was told to do. */
public class FocusInfo {
    private final int audioFocusState;
    private final int playerCommand;

    public FocusInfo(int audioFocusState, int playerCommand) {
        this.audioFocusState = audioFocusState;
        this.playerCommand = playerCommand;
    }

    public int getAudioFocusState() {
        return audioFocusState;
    }

    public int getPlayerCommand() {
        return playerCommand;
    }
}
