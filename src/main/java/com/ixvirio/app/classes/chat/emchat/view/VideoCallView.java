package com.ixvirio.app.classes.chat.emchat.view;

import android.content.Context;

/**
 * The video call screen as its controller drives it.
 */
public interface VideoCallView {
    void onConnected();

    void showNonWifiDialog();

    void showOutgoingLayout();

    void showIncomingLayout();

    void showConnectingState();

    void showWaitingAnswerState();

    void close();

    Context getContext();
}
