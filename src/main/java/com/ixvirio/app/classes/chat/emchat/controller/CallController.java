package com.ixvirio.app.classes.chat.emchat.controller;

/**
 * What the video call in progress asks of the call: its start, its controls and its end.
 */
public interface CallController {
    void init();

    void start();

    void register();

    void cancel();

    void toggleControls();

    void endCall();

    void switchCamera();

    void toggleMute();

    void release();
}
