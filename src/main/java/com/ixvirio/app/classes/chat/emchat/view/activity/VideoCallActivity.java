/*
 * Video call screen for the ringing and dialing phase. It implements VideoCallView, so
 * DefaultCallController can switch layouts, update state text, show the non-wifi dialog and close
 * the screen. onCreate binds the views, wraps the caller surface in VideoSurfaceController and
 * builds the controller with it and the incoming flag. An incoming call shows the incoming prompt;
 * an outgoing call is prepared and then started. The surface callback starts the camera preview
 * once the surface has a size. The buttons route to endCall, reject and accept.
 */
package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.emchat.VideoSurfaceController;
import com.ixvirio.app.classes.chat.emchat.controller.VideoCallController;
import com.ixvirio.app.classes.chat.emchat.controller.impl.DefaultCallController;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.ImageLoader;
import com.ixvirio.app.classes.chat.emchat.view.VideoCallView;

public class VideoCallActivity extends BaseActivity implements View.OnClickListener, VideoCallView {
    private VideoCallController callController;
    /**
     * Read from the "is_comming_call" extra that CallService sets; false when the extra is absent.
     */
    private boolean isIncoming;
    private SurfaceView callerSurface;
    private ViewGroup connectLayout;
    private ViewGroup incomingLayout;
    private ViewGroup acceptedLayout;
    private ViewGroup loverInfoLayout;
    private ImageView loverAvatar;
    private TextView loverName;
    private TextView connectStateText;
    private ImageButton endCallButton;
    private ImageButton rejectButton;
    private ImageButton acceptButton;
    private ImageButton acceptedEndCallButton;
    private SurfaceHolder surfaceHolder;
    private VideoSurfaceController videoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_call_activity);
        isIncoming = getIntent().getBooleanExtra("is_comming_call", false);
        bindViews();
        // Must run before the controller is built, because it creates the videoController passed
        // to it.
        setupSurface();
        this.callController = new DefaultCallController(this, this.videoController, this.isIncoming);
        this.callController.init();
        if (isIncoming) {
            this.callController.showIncomingCall();
        } else {
            // prepareCall comes before startCall for outgoing calls.
            this.callController.prepareCall();
            this.callController.startCall();
        }
        // Only incoming calls are cancelled when calls are unavailable; outgoing calls go on.
        if ((isIncoming) && (!Ixvirio.getInstance().isCallAvailable())) {
          this.callController.cancelCall();
          finish();
        }
    }

    @Override
    protected void onDestroy() {
        this.callController.release();
        super.onDestroy();
    }

    private void bindViews() {
        this.connectLayout = ((ViewGroup) findViewById(R.id.video_call_connect_layout));
        this.incomingLayout = ((ViewGroup) findViewById(R.id.video_callin_layout));
        this.acceptedLayout = ((ViewGroup) findViewById(R.id.video_call_after_accpet_layout));
        this.loverInfoLayout = ((ViewGroup) findViewById(R.id.video_call_lover_info_layout));
        this.loverAvatar = ((ImageView) findViewById(R.id.video_call_lover_avatar));
        this.loverName = ((TextView) findViewById(R.id.video_call_lover_name));
        this.connectStateText = ((TextView) findViewById(R.id.video_call_connect_state));
        this.endCallButton = ((ImageButton) findViewById(R.id.video_call_connect_endcall_btn));
        this.rejectButton = ((ImageButton) findViewById(R.id.video_callin_reject_btn));
        this.acceptButton = ((ImageButton) findViewById(R.id.video_callin_accept_btn));
        this.acceptedEndCallButton = ((ImageButton) findViewById(R.id.video_call_after_accpet_endcall_btn));
        this.endCallButton.setOnClickListener(this);
        this.rejectButton.setOnClickListener(this);
        this.acceptButton.setOnClickListener(this);
        this.acceptedEndCallButton.setOnClickListener(this);
        this.callerSurface = ((SurfaceView) findViewById(R.id.video_call_caller_surfaceview));

        ImageLoader.displayImage(this.loverAvatar, UserManager.getInstance().getLoverAvatar(), false, null);
        String name = UserManager.getInstance().getLoverNickname();
        // Falls back to the username when the nickname is null, empty or the literal text "null".
        if ((name == null) || (name.equals("")) || (name.equals("null"))) {
            this.loverName.setText(UserManager.getInstance().getLoverUsername());
        } else {
            this.loverName.setText(name);
        }
    }

    private void setupSurface() {
        this.surfaceHolder = this.callerSurface.getHolder();
        this.videoController = new VideoSurfaceController(this.surfaceHolder);
        // The preview is started from the callback rather than here, since the surface has no size
        // yet.
        this.surfaceHolder.addCallback(new SurfaceHolderCallback());
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void showNonWifiDialog() {
        // Cancel and continue each get a listener, and a key listener handles keys while the
        // dialog shows.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.tip);
        dialog.setMessage(R.string.video_call_diswifi_tips);
        dialog.setNegativeButton(R.string.cancel, new WifiCancelListener(this, dialog));
        dialog.setPositiveButton(R.string.phone_call_continue, new WifiContinueListener(this, dialog));
        dialog.setOnKeyListener(new WifiKeyListener(this));
        dialog.show();
    }

    @Override
    public void showOutgoingLayout() {
        // Outgoing: shows the connect controls and hides the accept and reject row.
        this.loverInfoLayout.setVisibility(View.VISIBLE);
        this.incomingLayout.setVisibility(View.GONE);
        this.connectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIncomingLayout() {
        // Incoming: shows the request text and the accept and reject row, and hides the connect
        // controls.
        this.loverInfoLayout.setVisibility(View.VISIBLE);
        this.connectStateText.setText(R.string.video_call_request_state);
        this.incomingLayout.setVisibility(View.VISIBLE);
        this.connectLayout.setVisibility(View.GONE);
    }

    @Override
    public void showConnectingState() {
        this.connectStateText.setText(R.string.phone_free_call_connecting_state);
    }

    @Override
    public void showWaitingAnswerState() {
        this.connectStateText.setText(R.string.phone_free_call_waiting_answer);
    }

    @Override
    public void close() {
        // Lets the controller close the screen through the view interface.
        finish();
    }

    @Override
    public Context getContext() {
        // Gives the controller a Context without depending on the activity class.
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips the default handling, so only the call buttons close this
        // screen.
        return (keyCode == KeyEvent.KEYCODE_BACK) ? false : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The end-call buttons before and after accepting share the same action.
            case R.id.video_call_connect_endcall_btn:
            case R.id.video_call_after_accpet_endcall_btn:
                this.callController.endCall();
                break;
            case R.id.video_callin_reject_btn:
                this.callController.reject();
                break;
            case R.id.video_callin_accept_btn:
                this.callController.accept();
        }
    }

    /**
     * Ties the camera preview to the surface's size changes; creation and destruction need no work
     * here.
     */
    private class SurfaceHolderCallback implements SurfaceHolder.Callback {
        private SurfaceHolderCallback() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // The size is set before the preview starts, and this repeats on each size change.
            VideoCallActivity.this.videoController.setPreviewSize(width, height);
            VideoCallActivity.this.videoController.startPreview();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}
