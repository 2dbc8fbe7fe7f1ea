package com.ixvirio.app.classes.chat.emchat.presenter;

/**
 * What the voice call screen asks of the call.
 */
public interface VoiceCallPresenter {
    void start();

    void abortCall();

    void destroy();

    boolean isSpeakerOn();

    boolean isMuted();

    void cancelCall();

    void toggleCalloutSpeaker();

    void rejectCall();

    void acceptCall();

    void toggleMute();

    void toggleSpeaker();

    void endCall();
}
