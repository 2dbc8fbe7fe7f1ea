package com.ixvirio.app.classes.chat.emchat.controller.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.ixvirio.app.classes.chat.emchat.controller.CallController;
import com.ixvirio.app.classes.chat.emchat.service.CallService;

/**
 * Runs the video call in progress for its screen: the controls show and hide, the microphone is
 * the phone's own, and the end and the cancel stop the call's service. Stand-in for the video call
 * engine, which is not had here: there are no streams to start or camera to switch.
 */
public class AnsweringCallController implements CallController {
    private final Activity activity;
    private final View controls;
    private final View muteButton;
    private final AudioManager audioManager;

    public AnsweringCallController(Activity activity, View controls, View muteButton) {
        this.activity = activity;
        this.controls = controls;
        this.muteButton = muteButton;
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void init() {
    }

    @Override
    public void start() {
    }

    @Override
    public void register() {
    }

    @Override
    public void cancel() {
        activity.stopService(new Intent(activity, CallService.class));
    }

    @Override
    public void toggleControls() {
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void endCall() {
        activity.stopService(new Intent(activity, CallService.class));
        activity.finish();
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void toggleMute() {
        audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
        muteButton.setSelected(audioManager.isMicrophoneMute());
    }

    @Override
    public void release() {
        audioManager.setMicrophoneMute(false);
        activity.stopService(new Intent(activity, CallService.class));
    }
}
