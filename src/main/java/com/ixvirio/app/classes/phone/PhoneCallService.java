/*
 * Runs a voice call as an Android service that is driven by intent actions. onStartCommand sends
 * each action string to call setup, answer, hangup, SDP exchange, mute or speaker handling.
 * Signalling goes through SessionNotifier and HangupNotifier, and media goes through the pjsua
 * native layer. Shared state includes the current CallSession, the synchronized callState, the
 * mediaActive flag and several Timers that schedule polling, timeout, keep-alive and heartbeat
 * tasks. A call becomes CALLING when it starts or an incoming request arrives, CONNECTED on the
 * reconnect action, and returns to IDLE through resetCallState.
 */
package com.ixvirio.app.classes.phone;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import com.dorrotro.common.tools.NotificationTools;
import com.ixvirio.app.R;
import com.ixvirio.app.model.CallStatistics;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.utils.CallBroadcaster;
import com.ixvirio.app.utils.DensityUtil;

import java.util.Timer;

import org.pjsip.pjsua.pjsua;

public class PhoneCallService extends Service {
   
    private PowerManager.WakeLock wakeLock;
    private Handler handler;
    /**
     * resetCallState cancels each of these and sets it to null, so every scheduling site first
     * recreates a timer whose field is null; a cancelled Timer cannot accept new tasks.
     */
    private Timer pollTimer, keepAliveTimer, heartbeatTimer, timeoutTimer;
    private Timer cleanupTimer;
    private PhoneCallback phoneCallback;
    /**
     * Whole seconds since the epoch, taken when an outgoing call starts; the same value becomes
     * the outgoing session id.
     */
    private int startTime = 0;
    CallSession callSession;
    eCallState callState = eCallState.IDLE;
    ePhoneCallState phoneCallState;
    /**
     * Set once native media has been created by the connecting or SDP actions; resetCallState
     * calls mzdua_deinit only while this is true, so teardown runs once per setup.
     */
    private boolean mediaActive = false;
    /**
     * Whole seconds since the epoch of the latest "ack" action, or -1 if none has arrived yet.
     */
    int lastAckTime = -1;
    private AudioManager audioManager;
    /**
     * Id of the last session request seen, used to ignore repeats of the same session and to end a
     * superseded one; -1 means none yet.
     */
    private int lastSessionId = -1;
    

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        phoneCallback = new PhoneCallback(this);
        pjsua.setPhoneCallback(phoneCallback);
        // Ownership is set right after the callback is registered, and onDestroy releases it
        // before unregistering, so the two steps stay paired.
        phoneCallback.swigTakeOwnership();
        // Only the poll timer runs as a daemon thread.
        pollTimer = new Timer(true);
        timeoutTimer = new Timer();
        keepAliveTimer = new Timer();
        heartbeatTimer = new Timer();
        cleanupTimer = new Timer();
        // Cleanup first runs after ten minutes (600000 ms) and then repeats every ten minutes for
        // the life of the service.
        cleanupTimer.schedule(new CleanupTask(this), 10 * 60 * 1000, 10 * 60 * 1000);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

    }

    @Override
    public void onDestroy() {
        if (this.handler != null) {
            this.handler = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        if (keepAliveTimer != null)
            keepAliveTimer.cancel();
        if (heartbeatTimer != null)
            heartbeatTimer.cancel();
        if (cleanupTimer != null) {
            cleanupTimer.cancel();
            cleanupTimer = null;
        }
        // The callback is released and unregistered from pjsua before the field is dropped.
        phoneCallback.swigReleaseOwnership();
        pjsua.setPhoneCallback(null);
        phoneCallback = null;
        if (wakeLock != null)
            DensityUtil.releaseWakeLock(wakeLock);
     
        UserManager.clearInstance();
        CallStatistics.reset();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        flags = flags | 2;
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Each action string is a separate command, and an unknown action falls through to
                // the default result.
                if (action.equals("phoneCallAction")) {
                    startCall();
                } else if (action.equals("phoneAnswerAction")) {
                    handleIncomingSession(intent);
                } else if (action.equals("phoneHangupAction")) {
                    // A user hangup notifies listeners, then tells the peer to end the session if
                    // there is one, then resets state and deinitialises media.
                    HangupNotifier.broadcast(this, null, null, "phoneCallDisconnected");
                    if (callSession != null)
                        SessionNotifier.endCall(this, callSession.getSessionId());
                    resetCallState(true);
                } else if (action.equals("phoneHangupSocketAction")) {
                    
                    // A socket hangup applies only when the intent's id matches the current
                    // session; a missing extra reads as -1.
                    if (callSession != null && callSession.getSessionId() == intent.getIntExtra("session_id", -1)) {
                    	HangupNotifier.broadcast(this, null, null, "phoneCallDisconnected");
                        resetCallState(true);
                    }
                } else if (action.equals("phoneAnswerCallAction")) {
                    if (callSession != null)
                        SessionNotifier.answerCall(this, callSession.getSessionId());
                    setCallState(eCallState.ANSWER);
                } else if (action.equals("phoneStopReconnect")) {
                    startReconnect();
                } else if (action.equals("phoneCallConnecting")) {
                    // Creates and initialises the native stack and its ICE transport, then stops
                    // connect polling because connection has begun.
                    pjsua.mzdua_create("talk.voicechat.example");
                    pjsua.mzdua_init();
                    pjsua.init_ice_media_transport();
                    pjsua.create_ice_media_transport();
                    if (pollTimer != null) {
                        pollTimer.cancel();
                        pollTimer = null;
                    }
                    mediaActive = true;
                } else if (action.equals("phoneVolumnMute")) {
                    // If the extra is missing, the call is muted; mute sets the transmit level to
                    // -128 and unmute sets it to 128.
                    boolean flag = intent.getBooleanExtra("phoneMuteFlag", true);
                    if (flag == true) {
                        pjsua.mzdua_conf_adjust_tx_level(txLevelMin);
                    } else {
                        pjsua.mzdua_conf_adjust_tx_level(txLevelMax);
                    }
                } else if (action.equals("phoneHangupTimeOut")) {
                    onHangupTimeout();
                }
                else if (action.equals("phoneSpeakerMode"))
                {
                	// Speaker on puts the audio mode into MODE_IN_CALL, and speaker off returns it
                	// to MODE_NORMAL before the speakerphone is switched.
                	boolean flag = intent.getBooleanExtra("phoneSpeakerFlag", true);
                	{
                		if (audioManager != null) {
							if (flag) {
								audioManager.setMode(AudioManager.MODE_IN_CALL);
                                
                            }
							else
							{
								audioManager.setMode(AudioManager.MODE_NORMAL);
								
							}
							audioManager.setSpeakerphoneOn(flag);
                        }
                	}
                	
                }
                else if (action.equals("sdp_offer_action"))
                {
                	String sdp = intent.getStringExtra("sdp");
                	if (sdp != null && callSession != null)
                		SessionNotifier.sendSdpOffer(this, sdp, callSession.getSessionId());
                }
                else if (action.equals("sdp_answer_action"))
                {
                	String sdp = intent.getStringExtra("sdp");
                	if (sdp != null && callSession != null)
                		SessionNotifier.sendSdpAnswer(this, sdp, callSession.getSessionId());
                }
                else if (action.equals("ack"))
                {
                	// Kept as integer seconds, the same unit used for startTime.
                	lastAckTime = (int) (System.currentTimeMillis() / 1000);
                }
                else if (action.equals("sdp_offer"))
                {
                	// An incoming offer creates and initialises the stack before the SDP is passed
                	// in; media counts as active only when an SDP string was supplied.
                	pjsua.mzdua_create("talk.voicechat.example");
                	pjsua.mzdua_init();
                    String sdp = intent.getStringExtra("sdp");
                    if (sdp != null)
                    {
                        pjsua.on_recv_sdp_offer(sdp);

                        mediaActive = true;
                    }
                }
                else if (action.equals("sdp_answer"))
                {
                    String sdp = intent.getStringExtra("sdp");
                    if (sdp != null)
                    {
                        pjsua.on_recv_sdp_answer(sdp);

                        mediaActive = true;
                    }
                    // The media transport is started even when the answer carried no SDP.
                    pjsua.mzdua_transport_media_start();
                    
                }
                
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    final void hangupCall() {
        HangupNotifier.broadcast(this, null, null, "phoneCallDisconnected"); // Indicate hang up
        resetCallState(true);
    }

    private void onHangupTimeout() {
        // A timeout sends its own broadcast, unlike a normal hangup, then resets state and stops
        // the service.
        HangupNotifier.broadcast(this, null, null, "phoneTimeoutHangup");
        resetCallState(true);
        stopSelf();
        
    }

    private void resetCallState(boolean deinitMedia) {
        // The steps run in this order: leave foreground, go IDLE, release the wake lock, cancel
        // and purge each timer, drop the session, and finally deinitialise media, passing 1 or 0
        // for the flag. Every call site shown passes true.
        stopForeground(true);
        setCallState(eCallState.IDLE);
        DensityUtil.releaseWakeLock(wakeLock);
        phoneCallState = null;
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer.purge();
            timeoutTimer = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
            keepAliveTimer.purge();
            keepAliveTimer = null;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer.purge();
            heartbeatTimer = null;
        }
        callSession = null;
        if (mediaActive) {
            mediaActive = false;
            pjsua.mzdua_deinit(deinitMedia == true ? 1 : 0);
        }
    }

    /**
     * The two transmit levels are used by the mute action, and the receive level is applied when a
     * call reaches CONNECTED.
     */
    private final int txLevelMax = 128;
    private final int txLevelMin = -128;
    private final int rxLevelBoost = 256;

    /**
     * Created as the object is built and returned to every client from onBind.
     */
    private final IPhoneCallService.Stub binder = new PhoneBinder(this);
    
    private void showCallNotification(boolean isCall)
    {
        String oppUserEmail = UserManager.getInstance().getOppUserEmail();
        Notification notification = new Notification(R.drawable.icon, "甜蜜时光", System.currentTimeMillis());
        Intent intent = new Intent("notificationToActivity");
        intent.setClass(PhoneCallService.this, PhoneActivity.class);        
        PendingIntent pi = PendingIntent.getActivity(PhoneCallService.this, 0, intent, 0);
        // The builder's result replaces the notification constructed above. Foreground mode uses
        // id 999, and ticker text is added only for incoming calls (isCall false).
        notification = NotificationTools.createDefaultNotificationBuilder(999).setSmallIcon(R.drawable.icon).setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.phone_talk_with) + getDisplayName(oppUserEmail) + getString(R.string.phone_talk_with_else))
                .setContentIntent(pi).build();
        if (!isCall) {
            notification.tickerText = getDisplayName(oppUserEmail) + getString(R.string.phone_calling_who);
        }
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(999, notification);
    }
    
    private void startCall() {
        showCallNotification(true);
        // The notification is always shown, but a new session starts only when the state is not
        // CALLING, CONNECTING or CONNECTED. For example, a clock of 1234567 s gives session id
        // 1234567.
        if (getCallState() != eCallState.CALLING && getCallState() != eCallState.CONNECTING && getCallState() != eCallState.CONNECTED) {
            startTime = (int) (System.currentTimeMillis() / 1000);
            callSession = new CallSession(); // ALLOC callSession
            callSession.setSessionId(startTime);
            SessionNotifier.requestCall(this, callSession.getSessionId());
            setCallState(eCallState.CALLING);
            HangupNotifier.broadcast(this, null, null, "ios_notification_action");
            if (pollTimer == null)
                pollTimer = new Timer(true);
            // Connect polling runs every 2 s after an initial 2 s delay, and the call timeout
            // fires once after 30 s.
            pollTimer.schedule(new ConnectPollTask(this), 2000, 2000);
            if (timeoutTimer == null)
                timeoutTimer = new Timer();
            timeoutTimer.schedule(new CallTimeoutTask(this), 30 * 1000);
        }
    }
    
    private void handleIncomingSession(Intent intent) {
        if (intent.getIntExtra("version", -1) == 306) { //incoming call session
            if (callSession == null) {
                callSession = new CallSession(); // ALLOC callSession
                
            }
            // Example: lastSessionId -1 and an incoming id 42 pass this check. If the service is
            // idle, it goes CALLING, opens PhoneActivity as callee with VOICE_ANSWER_REQUEST,
            // takes a wake lock, arms a 30 s answer timeout and stores 42. lastSessionId then
            // becomes 42 even when busy, so a repeated 42 is ignored.
            if (lastSessionId != intent.getIntExtra("session_id", -1)) {
                if (callSession.getSessionId() == -1 || callSession.getSessionId() != intent.getIntExtra("session_id", -1)) {
                    showCallNotification(false);
                    if (getCallState() != eCallState.CALLING && getCallState() != eCallState.CONNECTING && getCallState() != eCallState.CONNECTED) {
                        setCallState(eCallState.CALLING);
                        Intent intent1 = new Intent();
                        intent1.setAction("callAction");
                        intent1.putExtra("isCaller", false);
                        CallBroadcaster.create(ePhoneCallState.VOICE_ANSWER_REQUEST).writeTo(intent1, "callState");
                        intent1.setClass(PhoneCallService.this, PhoneActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1); 
                        // Held until resetCallState releases it.
                        wakeLock = DensityUtil.acquireWakeLock(this);
                        if (timeoutTimer == null)
                            timeoutTimer = new Timer();
                        timeoutTimer.schedule(new AnswerTimeoutTask(this), 30 * 1000);
                        callSession.setSessionId(intent.getIntExtra("session_id", -1));
                    }
                    lastSessionId = intent.getIntExtra("session_id", -1);
                }
            }
        }
        else {
            // For any other version, a changed id ends the previously recorded session, which may
            // be -1, and then the new id is recorded.
            if (lastSessionId != intent.getIntExtra("session_id", -1)) {
                SessionNotifier.endCall(this, lastSessionId);
            }
            lastSessionId = intent.getIntExtra("session_id", -1);
        }
    }
    
    private void startReconnect() {
        if (keepAliveTimer == null)
            keepAliveTimer = new Timer();
    	// Reaching CONNECTED boosts receive level to 256, stops the ring, starts keep-alive every
    	// 5 s and heartbeat every 15 s, and stops connect polling.
    	pjsua.mzdua_conf_adjust_rx_level(rxLevelBoost);
        RingPlayer.stop(PhoneCallService.this);
        keepAliveTimer.schedule(new KeepAliveTask(PhoneCallService.this), 5 * 1000, 5 * 1000);
        if (heartbeatTimer == null)
            heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new HeartbeatTask(PhoneCallService.this), 15 * 1000, 15 * 1000);
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        PhoneCallService.this.setCallState(eCallState.CONNECTED);
    }
    
    private String getDisplayName(String email) {
        // A null or empty email falls back to the other user's name.
        return (email == null || email.equals("") ? UserManager.getInstance().getOppUserName() : email);
    }
    
    /**
     * Reads and writes of callState are both synchronized on the service instance, so a value set
     * on one thread is seen by readers on other threads.
     */
    public synchronized eCallState getCallState() {
        return this.callState;
    }

    public synchronized void setCallState(eCallState callState) {
        this.callState = callState;
    }

}
