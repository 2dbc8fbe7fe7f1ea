/*
 * Service that lives for the length of a call. onCreate broadcasts state 1, creates the ringtone
 * player, takes a wake lock and registers a receiver for the STOP_RING and CALL_LOGOUT actions.
 * Each start command stores the incoming flag and call type, rings, may post a foreground
 * notification, and opens the call screen for incoming calls. onDestroy undoes this: it
 * unregisters the receiver, broadcasts state 0, resets the stored connected time, clears call
 * state and frees the player and wake lock. playRingtone reads the fields that onStartCommand sets
 * just before calling it.
 */
package com.ixvirio.app.classes.chat.emchat.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.dorrotro.common.tools.NotificationTools;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.emchat.CallStateHelper;
import com.ixvirio.app.classes.chat.emchat.RingtonePlayer;
import com.ixvirio.app.classes.chat.emchat.view.activity.VideoAnsweringActivity;
import com.ixvirio.app.classes.chat.emchat.view.activity.VideoCallActivity;
import com.ixvirio.app.classes.chat.emchat.view.activity.VoiceCallActivity;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.LogUtil;

public class CallService extends Service {
    private RingtonePlayer ringtonePlayer;
    private PowerManager.WakeLock wakeLock;
    private boolean isIncomingCall = false;
    private String callType = null;
    boolean active = false;
    private int counter = 0;
    /**
     * Handler() binds to the looper of the constructing thread, which for a service is the main
     * thread.
     */
    private Handler timeoutHandler = new Handler();
    private final int maxRetries = 6;
    private final int timeoutMillis = 5000;
    private Runnable timeoutTask = new TimeoutTask(this);
	BroadcastReceiver stateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners of this action see 1 while the service exists and 0 after onDestroy.
        broadcastCallState(1);
        prepare();
        initRingPlayer();
        this.wakeLock = DensityUtil.acquireWakeLock(this);
        registerStateReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent comes from the system restarting the service after a kill, since super
            // returns a sticky mode; the service then just stops.
            stopSelf();
        } else {
            isIncomingCall = intent.getBooleanExtra("is_comming_call", false);
            callType = intent.getStringExtra("call_type");

            // Must follow the two assignments above, because playRingtone reads isIncomingCall and
            // callType.
            playRingtone();

            if (Ixvirio.getInstance().shouldShowCallNotification())
                showCallNotification(isIncomingCall, callType, false);

            if (isIncomingCall)
                startCallActivity(callType, isIncomingCall);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void broadcastCallState(int state) {
        Intent broadcast = new Intent();
        broadcast.setAction("com.ixvirio.app.EMCHAT_PHONE_CALL_STATE_CHANGED");
        broadcast.putExtra("state", state);
        sendBroadcast(broadcast);
    }

    private void initRingPlayer() {
        ringtonePlayer = new RingtonePlayer(this);
    }

    private void playRingtone() {
        // No sound once the player is released or when no call type was given.
        if (ringtonePlayer == null || callType == null) return;
        // Only an outgoing voice call uses playOutgoing; incoming calls of either type and
        // outgoing video use play.
        if (!isIncomingCall && callType.equals("voice"))
          ringtonePlayer.playOutgoing(R.raw.phone_call, true);
        else
          ringtonePlayer.play(R.raw.phone_call, true);
    }

    /**
     * Nulls the field, so a second call does nothing and later playRingtone calls return early.
     */
    final void releaseRingPlayer() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    private void registerStateReceiver() {
        stateReceiver = new CallStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixvirio.app.emchat.action.STOP_RING");
        filter.addAction("com.ixvirio.app.emchat.action.CALL_LOGOUT");
        registerReceiver(stateReceiver, filter);
    }

    private void unregisterStateReceiver() {
        // Pairs with the registration made in onCreate.
        unregisterReceiver(stateReceiver);
    }

    private void prepare() {
    }

    private void startCallActivity(String callType, boolean isComming) {
        LogUtil.debug("startCallActivity");
        // A null or empty type opens no screen.
        if (TextUtils.isEmpty(callType))return;
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (callType.equals("voice")) {
            intent.setClass(this, VoiceCallActivity.class);
            // The extra key differs per screen: the voice screen gets "isCommingCall", the video
            // screen "is_comming_call", which is the key VideoCallActivity reads.
            intent.putExtra("isCommingCall", isComming);
            startActivity(intent);
        } else if (callType.equals("video")) {
            intent.setClass(this, VideoCallActivity.class);
            intent.putExtra("is_comming_call", isComming);
            startActivity(intent);
        }
    }

    /**
     * Target screen: voice goes to VoiceCallActivity, connected video to VideoAnsweringActivity,
     * and ringing video to VideoCallActivity.
     */
    private void showCallNotification(boolean isComming, String type, boolean isConneced) {
        if (TextUtils.isEmpty(type))return;

        String lovername = UserManager.getInstance().getLoverNickname();
        Notification notification = new Notification(R.drawable.icon, getString(R.string.app_name), System.currentTimeMillis());
        Intent intent = new Intent();
        if (type.equals("voice")) {
            intent.setClass(this, VoiceCallActivity.class);
            intent.putExtra("isCommingCall", isComming);
        } else if (isConneced) {
            intent.setClass(this, VideoAnsweringActivity.class);
        } else {
            intent.setClass(this, VideoCallActivity.class);
            intent.putExtra("is_comming_call", isComming);
        }
        // Request code 0 and flags 0 mean a later call with an equal intent gets the existing
        // PendingIntent back, without its extras being updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // Picks one of four texts, voice or video crossed with connected or ringing, each
        // formatted with the nickname or, failing that, the username.
        String message = type.equals("voice")?isConneced?String.format(getResources().getString(R.string.voice_call_notification_msg), nameOrDefault(lovername)):String
                .format(getResources().getString(R.string.voice_call_comming_notification_msg), nameOrDefault(lovername))
          : isConneced?String.format(getResources().getString(R.string.video_call_notification_msg), nameOrDefault(lovername)):String
          .format(getResources().getString(R.string.video_call_comming_notification_msg), nameOrDefault(lovername));
        // Replaces the object built above; only this builder result is shown.
        notification = NotificationTools.createDefaultNotificationBuilder(888).setSmallIcon(R.drawable.icon).setContentTitle(getString(R.string.app_name)).setContentText(message).setContentIntent(pendingIntent).build();
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        // Id 888 makes the service foreground; a later call with the same id replaces the
        // notification.
        startForeground(888, notification);
    }

    private String nameOrDefault(String str) {
      // A null or empty nickname falls back to the username.
      return (str == null || str.equals("")) ? UserManager.getInstance().getLoverUsername() : str;
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      unregisterStateReceiver();
      broadcastCallState(0);
      // Resets the stored connection start to 0 when the call service ends.
      PreferenceStore.putLong("phone_connected_time", 0L);
      CallStateHelper.clearCallState(this);
      releaseRingPlayer();
      if (this.wakeLock != null)
          DensityUtil.releaseWakeLock(this.wakeLock);
    }
}
