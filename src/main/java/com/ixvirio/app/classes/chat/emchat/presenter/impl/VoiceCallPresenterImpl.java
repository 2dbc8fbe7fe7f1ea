package com.ixvirio.app.classes.chat.emchat.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.ixvirio.app.classes.chat.emchat.presenter.VoiceCallPresenter;
import com.ixvirio.app.classes.chat.emchat.service.CallService;
import com.ixvirio.app.classes.chat.emchat.view.VoiceCallView;

/**
 * Runs a voice call for its screen: the call's service rings while it is dialled or rings, the
 * speaker and the microphone are the phone's own, and the end, the cancel and the reject stop the
 * service and leave the screen. Stand-in for the voice call engine, which is not had here: a call
 * is never connected, so it waits for an answer until one side ends it.
 */
public class VoiceCallPresenterImpl implements VoiceCallPresenter {
    private final VoiceCallView view;
    private final AudioManager audioManager;

    public VoiceCallPresenterImpl(VoiceCallView view) {
        this.view = view;
        this.audioManager = (AudioManager) view.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void start() {
        if (view.isIncoming()) {
            view.showCallinState();
            return;
        }
        view.showCalloutState();
        if (!onWifi()) {
            view.showWifiDialog();
        }
        Intent ring = new Intent(view.getContext(), CallService.class);
        ring.putExtra("call_type", "voice");
        view.getContext().startService(ring);
        view.showWaitingAnswer();
    }

    @Override
    public void abortCall() {
        view.getContext().stopService(new Intent(view.getContext(), CallService.class));
    }

    @Override
    public void destroy() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMicrophoneMute(false);
    }

    @Override
    public boolean isSpeakerOn() {
        return audioManager.isSpeakerphoneOn();
    }

    @Override
    public boolean isMuted() {
        return audioManager.isMicrophoneMute();
    }

    @Override
    public void cancelCall() {
        view.onCallCancelled();
        leave();
    }

    @Override
    public void toggleCalloutSpeaker() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        view.refreshSpeakerToast();
    }

    @Override
    public void rejectCall() {
        view.onCallCancelled();
        leave();
    }

    @Override
    public void acceptCall() {
        view.getContext().sendBroadcast(new Intent("com.ixvirio.app.emchat.action.STOP_RING"));
        view.showAcceptingState();
    }

    @Override
    public void toggleMute() {
        audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
        view.updateMuteState();
    }

    @Override
    public void toggleSpeaker() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        view.updateSpeakerState();
    }

    @Override
    public void endCall() {
        view.onCallFinished();
        leave();
    }

    private void leave() {
        abortCall();
        view.gotoChatOrHome();
        ((Activity) view.getContext()).finish();
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
