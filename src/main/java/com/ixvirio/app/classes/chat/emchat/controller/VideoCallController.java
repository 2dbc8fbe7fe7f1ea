package com.ixvirio.app.classes.chat.emchat.controller;

/**
 * What the video call screen asks of the call while it is dialled or rings.
 */
public interface VideoCallController {
    void init();

    void showIncomingCall();

    void prepareCall();

    void startCall();

    void cancelCall();

    void accept();

    void reject();

    void endCall();

    void release();
}
