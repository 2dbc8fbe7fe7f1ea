package com.ixvirio.app.classes.chat.emchat.controller.impl;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixvirio.app.classes.chat.emchat.VideoSurfaceController;
import com.ixvirio.app.classes.chat.emchat.controller.VideoCallController;
import com.ixvirio.app.classes.chat.emchat.service.CallService;
import com.ixvirio.app.classes.chat.emchat.view.VideoCallView;

/**
 * Runs a video call for its screen: the call's service rings while it is dialled or rings, and
 * the end, the cancel and the reject stop it and close the screen. Stand-in for the video call
 * engine, which is not had here: a call is never connected, so it waits for an answer until one
 * side ends it.
 */
public class DefaultCallController implements VideoCallController {
    private final VideoCallView view;
    private final VideoSurfaceController videoController;
    private final boolean incoming;

    public DefaultCallController(VideoCallView view, VideoSurfaceController videoController, boolean incoming) {
        this.view = view;
        this.videoController = videoController;
        this.incoming = incoming;
    }

    @Override
    public void init() {
        if (!onWifi(view.getContext())) {
            view.showNonWifiDialog();
        }
    }

    @Override
    public void showIncomingCall() {
        view.showIncomingLayout();
    }

    @Override
    public void prepareCall() {
        view.showOutgoingLayout();
        view.showConnectingState();
    }

    @Override
    public void startCall() {
        Intent ring = new Intent(view.getContext(), CallService.class);
        ring.putExtra("call_type", "video");
        ring.putExtra("is_comming_call", incoming);
        view.getContext().startService(ring);
        view.showWaitingAnswerState();
    }

    @Override
    public void cancelCall() {
        finishCall();
    }

    @Override
    public void accept() {
        view.getContext().sendBroadcast(new Intent("com.ixvirio.app.emchat.action.STOP_RING"));
        view.showConnectingState();
    }

    @Override
    public void reject() {
        finishCall();
    }

    @Override
    public void endCall() {
        finishCall();
    }

    @Override
    public void release() {
        view.getContext().stopService(new Intent(view.getContext(), CallService.class));
    }

    private void finishCall() {
        view.getContext().stopService(new Intent(view.getContext(), CallService.class));
        view.close();
    }

    static boolean onWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
