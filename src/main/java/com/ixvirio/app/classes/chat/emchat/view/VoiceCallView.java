package com.ixvirio.app.classes.chat.emchat.view;

import android.content.Context;

/**
 * The voice call screen as its presenter drives it.
 */
public interface VoiceCallView {
    void showWifiDialog();

    void showCalloutState();

    void showCallinState();

    void showConnectedState();

    void showWaitingAnswer();

    void onCallFinished();

    void onCallCancelled();

    void showAcceptingState();

    void gotoChatOrHome();

    void updateSpeakerState();

    void updateMuteState();

    boolean isIncoming();

    Context getContext();

    void showDuration(String duration);

    void refreshSpeakerToast();
}
