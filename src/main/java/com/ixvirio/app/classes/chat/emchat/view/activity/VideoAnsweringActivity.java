/*
 * Screen for a connected video call. onCreate binds the views, puts the caller's surface above the
 * lover's, and runs AnsweringCallController's init, start and register in that order. If the app
 * reports calls unavailable, it cancels the controller and finishes. Every click and the final
 * release are handed to the controller, and Back is swallowed.
 */
package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.emchat.controller.CallController;
import com.ixvirio.app.classes.chat.emchat.controller.impl.AnsweringCallController;
import com.ixvirio.app.classes.common.BaseActivity;

public class VideoAnsweringActivity extends BaseActivity implements View.OnClickListener {
    private ViewGroup rootLayout;
    private ViewGroup answeringLayout;
    private SurfaceView loverSurface;
    private SurfaceView callerSurface;
    private ImageButton endCallButton;
    private ImageButton muteButton;
    private ImageButton switchCameraButton;
    private TextView connectTimeText;
    private CallController callController;
    private boolean isIncoming = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isIncoming = getIntent().getBooleanExtra("is_comming_call", false);
        setContentView(R.layout.video_call_answering_activity);
        bindViews();
        configureSurfaces();
        // The controller gets the layout and mute button directly and drives their state itself.
        callController = new AnsweringCallController(this, answeringLayout, muteButton);
        callController.init();
        callController.start();
        callController.register();
        // The check runs after start and register, so cancel has to undo a controller that is
        // already running.
        if (!Ixvirio.getInstance().isCallAvailable()) {
            callController.cancel();
            finish();
        }
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root_layout);
        answeringLayout = findViewById(R.id.video_call_answering_layout);
        loverSurface = findViewById(R.id.video_call_lover_surfaceview);
        callerSurface = findViewById(R.id.video_call_caller_surfaceview);
        endCallButton = findViewById(R.id.video_call_answering_endcall_btn);
        muteButton = findViewById(R.id.video_call_answering_mute_btn);
        switchCameraButton = findViewById(R.id.video_call_answering_change_camera_btn);
        connectTimeText = findViewById(R.id.video_call_answering_connect_time);
        endCallButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    private void configureSurfaces() {
        // Both settings keep the caller's surface drawn above the overlapping lover surface.
        callerSurface.setZOrderMediaOverlay(true);
        callerSurface.setZOrderOnTop(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.root_layout:
                // A tap anywhere on the root shows or hides the controls.
                callController.toggleControls();
                break;
            case R.id.video_call_answering_endcall_btn:
                callController.endCall();
                break;
            case R.id.video_call_answering_change_camera_btn:
                callController.switchCamera();
                break;
            case R.id.video_call_answering_mute_btn:
                callController.toggleMute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still intact.
        this.callController.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false skips the default back handling, so the screen is
        // left only through the call controls.
        return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
    }
}
