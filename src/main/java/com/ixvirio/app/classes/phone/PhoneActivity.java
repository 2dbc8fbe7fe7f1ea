/*
 * Runs one voice-call screen: it sets up the call state from the launching intent or a saved
 * bundle, plays a ring sound, vibrates when this side is not the caller, and draws the controls
 * through CallViewBinder. An inner broadcast receiver moves the call through connecting,
 * answer-request, connected, disconnected and timeout states, and also handles speaker mode,
 * headset answer and outgoing-call events. Lifecycle methods and the receiver share the
 * CallStateStore, timer, ring player, receiver flag and proximity flag. While connected, the
 * proximity sensor covers the screen with a black mask, and leaving the screen posts a
 * notification that reopens it.
 */
package com.ixvirio.app.classes.phone;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.CommonDialog;
import com.ixvirio.app.model.PreferenceStore;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.stat.StatCollector;
import com.ixvirio.app.utils.CallBroadcaster;
import com.ixvirio.app.utils.DensityUtil;
import com.ixvirio.app.utils.LogUtil;
import com.ixvirio.app.widget.AvatarView;

import java.util.Timer;

public class PhoneActivity extends BaseActivity implements SensorEventListener {

    /**
     * Guards registerReceiver and unregisterReceiver so each happens once; it is cleared by either
     * endCall or onDestroy, whichever runs first.
     */
    private boolean receiverRegistered = false;
    private LinearLayout rootLayout;

    private AvatarView avatar;
    private TextView callingName;
    private LinearLayout muteLayout;
    private ImageView muteButton;
    private TextView muteText;
    private ImageView handsFreeButton;
    private TextView handsFreeText;
    private LinearLayout backHomeLayout;
    private LinearLayout hangUpLayout;
    private TextView hangUpText;
    private LinearLayout answerLayout;
    private TextView answerText;
    TextView callingState;
    private LinearLayout handsFreeLayout;
    boolean muted;
    boolean handsFree;

    private LinearLayout infoLayout;
    private LinearLayout controlLayout;
    /**
     * Created lazily by showProximityMask and set back to null by hideProximityMask, so a non-null
     * value means the mask is currently attached.
     */
    private View maskView; // 接近传感器覆盖层

    /**
     * Set only when the sensor listener is registered; onSensorChanged ignores events within 200
     * ms of that moment.
     */
    private long lastSensorTime = 0L; // 防抖动
    private Sensor proximitySensor = null; // 距离感应器
    private SensorManager sensorManager = null;
    private boolean sensorRegistered = false;
    /**
     * True only between the connected broadcast and endCall, so the mask never appears while
     * ringing or after hang-up.
     */
    private boolean proximityEnabled = false;
    Handler handler = new Handler();

    private CallActionReceiver receiver;

    CallViewHolder viewHolder;

    RingPlayer ringPlayer = null;

    /**
     * In milliseconds; holds the elapsed time already spent in the call when the activity is
     * recreated, otherwise 0.
     */
    long connectTime = 0;

    /**
     * Chooses the exit animation in finishWithTransition: 1 slides down and 2 slides right.
     * onCreate sets it to 1 once the views are bound.
     */
    protected int transitionType = 2;
    private Timer callTimer;
    private boolean timerStarted = false;

    /**
     * Wall-clock seconds at the connected broadcast; zero means the call never connected, so
     * endCall records no duration.
     */
    private int connectStartSeconds = 0;
    private int callEndSeconds = 0;
    private boolean isCaller = true;
    /**
     * Set by the timeout broadcast so that the next onPause finishes the screen.
     */
    private boolean timedOut = false;
    CommonDialog errorDialog;
    CallStateStore callStateStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_calling_layout);
        hasScreenLock = false;
        if (callStateStore == null) {
            callStateStore = new CallStateStore();
        }

        Intent intent = getIntent();
        ringPlayer = new RingPlayer(this);
        callTimer = new Timer();

        // Call state is read only when the intent action is callAction; otherwise the store keeps
        // whatever state a new CallStateStore starts with.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("callAction")) {
            ePhoneCallState currentState =
                    CallBroadcaster.forType(
                            ePhoneCallState.class).read(intent, "callState");
            callStateStore.setState(currentState);

            if (savedInstanceState != null) {
                // The saved int is used as an index into ePhoneCallState.values() and replaces the
                // state read from the intent just above.
                callStateStore.setState(ePhoneCallState.values()[savedInstanceState.getInt("curPhoneState")]);
                isCaller = savedInstanceState.getBoolean("callerFlag", true);
                callStateStore.setCaller(isCaller);
                if (callStateStore.getState() == ePhoneCallState.VOICE_ANSWER_CONNECTED) {
                    // Rebuilds elapsed time from the stored start instant. Example: stored
                    // 1,000,000 and now 1,060,000 gives connectTime 60,000, and startCallTimer
                    // then writes 1,060,000 − 60,000 = 1,000,000 back, so the original start
                    // survives recreation. A stored value of 0 or −1 is left as read.
                    connectTime = PreferenceStore.getLong("phone_connected_time", 0);
                    if (connectTime > 0) {
                        connectTime = System.currentTimeMillis() - connectTime;
                    }
                    startCallTimer();

                }
            } else {
                isCaller = intent.getBooleanExtra("isCaller", true);
                callStateStore.setCaller(isCaller);
                ePhoneCallState cState = CallBroadcaster.forType(ePhoneCallState.class).read(intent, "callState");
                callStateStore.setState(cState);
                // 播放回铃音
                if (ringPlayer != null) {
                    // The second argument is true here and false for the hang-up tone in endCall,
                    // which suggests it controls looping.
                    ringPlayer.play(R.raw.phone_call, true);
                }
                if (!isCaller) {
                    startVibrate(this);
                }
            }

            if (!isCaller && callStateStore.getState() != ePhoneCallState.VOICE_ANSWER_CONNECTED) {
                startVibrate(this);
            }
        }

        initViews();
        CallViewBinder.bind(this, callStateStore, viewHolder);

        // Set after the first bind, so finishCall uses the slide-down animation from here on.
        transitionType = 1;

        IntentFilter filter = new IntentFilter();
        filter.addAction("phoneCallConnected");
        filter.addAction("phoneAnswerAction");
        filter.addAction("phoneCallDisconnected");
        filter.addAction("phoneCallConnecting");
        filter.addAction("phoneSpeakerMode");
        filter.addAction("phoneTimeoutHangup");

        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(Intent.ACTION_ANSWER);

        if (receiver == null) {
            receiver = new CallActionReceiver();
        }
        // On API 33 and later the receiver is registered as not exported, so broadcasts sent by
        // other apps are not delivered to it.
        if (!receiverRegistered) {
            receiverRegistered = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }

        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        // Returns null on devices without a proximity sensor; registerProximitySensor then does
        // nothing.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        registerProximitySensor();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (callStateStore != null) {
            // Written under the same key that onCreate reads back through
            // savedInstanceState.getInt.
            CallBroadcaster.forValue(callStateStore.getState()).write(outState, "curPhoneState");
            outState.putBoolean("callerFlag", callStateStore.isCaller());
        }
    }

    private void initViews() {
        rootLayout = findViewById(R.id.rootView);
        avatar = findViewById(R.id.phoneAvatar);
        callingName = findViewById(R.id.phoneCallingName);
        muteLayout = findViewById(R.id.phoneMuteLayout);
        muteButton = findViewById(R.id.phoneMuteBtn);
        muteText = findViewById(R.id.phoneMuteTextView);
        handsFreeButton = findViewById(R.id.phoneHandsFreeBtn);
        handsFreeText = findViewById(R.id.phoneHandsFreeTextView);
        backHomeLayout = findViewById(R.id.phoneBackHome);
        hangUpLayout = findViewById(R.id.phoneHangsUpLayout);
        hangUpText = findViewById(R.id.phoneHangsUpText);
        answerLayout = findViewById(R.id.phoneAnswerLayout);
        answerText = findViewById(R.id.phoneAnswerText);
        callingState = findViewById(R.id.phoneCallingState);
        handsFreeLayout = findViewById(R.id.phoneHandsFreeLayout);

        infoLayout = findViewById(R.id.phoneInfoLayout);
        controlLayout = findViewById(R.id.phoneControlLayout);

        // Collects the views in one holder so that CallViewBinder can update them together on
        // every state change.
        viewHolder = new CallViewHolder(
                avatar,
                callingName,
                callingState,
                muteLayout,
                muteButton,
                muteText,
                handsFreeButton,
                handsFreeText,
                backHomeLayout,
                hangUpLayout,
                hangUpText,
                answerLayout,
                answerText,
                handsFreeLayout,
                infoLayout,
                controlLayout);
        bindCallView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Consumes both the down and up back-key events, so the back key cannot close the call
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onUserLeaveHint also posts the notification. Both use id 51, so a second post replaces
        // the first instead of adding another.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            showCallNotification();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        showCallNotification();
        super.onUserLeaveHint();
    }

    private void bindCallView() {
        // Called again after every state change in the receiver, so the control bindings follow
        // the current state.
        CallViewBinder.bindControls(
                callStateStore.getState(),
                viewHolder,
                new CallViewRefresher(this));
    }

    public void finishWithTransition(int transitionType) {
        // Transition values other than 1 and 2 finish with the platform's default animation.
        DensityUtil.resetWindow(this);
        finish();
        if (transitionType == 1) {
            overridePendingTransition(
                    R.anim.push_down_in,
                    R.anim.push_down_out);
        } else if (transitionType == 2) {
            overridePendingTransition(
                    R.anim.push_right_in,
                    R.anim.push_right_out);
        }

    }

    public void finishCall() {
        finishWithTransition(transitionType);
    }

    /**
     * 通知栏显示
     */
    public void showCallNotification() {
        // This intent carries no callAction action, so a new instance started from the
        // notification skips the state-reading branch in onCreate.
        Intent notifyIntent = new Intent(this, PhoneActivity.class);
        notifyIntent.putExtra("curPhoneState", callStateStore.getState());
        CallBroadcaster.forValue(callStateStore.getState()).put(notifyIntent, "curPhoneState");
        // Request code 51 together with FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // for this screen with one that holds the current state.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                51,
                notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // True on API 11 and later.
        if (supportsRichNotification()) {
            Notification.Builder notifyBuilder =
                    new Notification.Builder(this);
            notifyBuilder
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.phone_talk_with) + UserManager.getInstance().getName() + getString(R.string.phone_talk_with_else));
            // Auto-cancel removes the notification once the user taps it to return to the call.
            nm.notify(51, notifyBuilder.build());
        } else {
            //使用传统的添加notification的方式
            Notification notification = new Notification();
            notification.icon = R.drawable.icon;
            notification.when = System.currentTimeMillis();
            notification = new Notification.Builder(this).setContentIntent(pendingIntent).setContentTitle(
                    getString(R.string.app_name)).setContentText(
                    getString(R.string.phone_talk_with) + UserManager.getInstance().getName() + getString(R.string.phone_talk_with_else)).build();
            // Posted under the same id 51 as the other branch, so only one call notification is
            // shown.
            nm.notify(51, notification);
        }
    }

    protected boolean supportsRichNotification() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
    }

    @Override
    protected void onDestroy() {
        // Releases everything onCreate acquired. Each step checks for null or uses a flag, so it
        // is harmless after endCall has already torn parts down.
        super.onDestroy();
        if (ringPlayer != null) {
            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        stopVibrate(this);

        if (receiver != null && receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(receiver);
        }

        unregisterProximitySensor();
    }

    public AudioManager getAudioManager() {
        return (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置扬声器音频输出模式
     */
    public void setSpeakerMode(boolean flag, AudioManager audioManager) {
        if (audioManager != null) {
            // Routes call audio to the loudspeaker when flag is true and back to the earpiece
            // otherwise. A null manager is ignored.
            audioManager.setSpeakerphoneOn(flag);
        }
    }

    /**
     * 注册距离传感器
     */
    public void registerProximitySensor() {
        if (proximitySensor != null && !sensorRegistered) {
            // registerListener reports success, so a failed registration leaves the flag false and
            // a later call can try again.
            sensorRegistered = sensorManager.registerListener(this
                    , proximitySensor
                    , SensorManager.SENSOR_DELAY_UI);
            // Starts the 200 ms quiet window that onSensorChanged checks.
            lastSensorTime = System.currentTimeMillis();
        }
    }

    /**
     * 注销距离传感器
     */
    public void unregisterProximitySensor() {
        if (sensorRegistered) {
            // Removes this activity's listener from every sensor it is registered for, not only
            // the proximity sensor.
            sensorManager.unregisterListener(this);
            sensorRegistered = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 传感器精确度达不到要求时会回调这个接口，一般不必担心
    }

    /**
     * 距离传感器值改变事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a proximity sensor, values[0] is the distance in centimetres. Many such sensors
        // report only 0 or their maximum range.
        float distance = event.values[0]; // 感应距离
        LogUtil.debug("-->  " + distance + "  |  " + proximitySensor.getMaximumRange());
        // lastSensorTime is not updated per event, so only events in the first 200 ms after
        // registration are dropped.
        if (System.currentTimeMillis() - lastSensorTime < 200) {
            //防抖动
            return;
        }
        // A reading at or above the maximum range means nothing is near. This branch calls
        // setScreenLit with false and posts ShowScreenTask after 200 ms; the near branch adds the
        // mask first and then calls setScreenLit with true.
        if (distance >= proximitySensor.getMaximumRange()) {
            if (proximityEnabled) {
                DensityUtil.setScreenLit(getWindow(), false);
                handler.postDelayed(new ShowScreenTask(this), 200);
            }
        } else {
            if (proximityEnabled) {
                showProximityMask();
                DensityUtil.setScreenLit(getWindow(), true);
            }
        }

    }

    @Override
    protected void onPause() {
        // The mask is removed on every pause so the screen is not still black when the user comes
        // back.
        hideProximityMask();
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
        // After a timeout the call is already ended, so leaving the screen closes it instead of
        // keeping a dead call screen.
        if (timedOut) {
            finishCall();
        }
        super.onPause();
    }

    /**
     * 显示接近传感器覆盖层
     */
    private void showProximityMask() {
        // Built only once, so repeated near readings do not stack several masks.
        if (maskView == null) {
            maskView = new View(this);
            maskView.setBackgroundColor(0xff000000);
            // Making the mask clickable and focusable lets it take touches, so a cheek against the
            // screen cannot press the controls beneath it.
            maskView.setClickable(true);
            maskView.setFocusableInTouchMode(true);
            maskView.setOnClickListener(new MaskClickListener(this));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.MATCH_PARENT
            );
            // The negative margin pulls the mask up by 20 dp, converted to pixels by
            // DensityUtil.dp.
            params.topMargin = -DensityUtil.dp(20.0f);
            rootLayout.addView(maskView, params);
            infoLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏接近传感器覆盖层
     */
    public void hideProximityMask() {
        if (maskView != null) {
            rootLayout.removeView(maskView);
            maskView = null;
            infoLayout.setVisibility(View.VISIBLE);
            controlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any child activity that returns RESULT_OK closes this screen, whatever its request code.
        if (resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动计时器
     */
    private void startCallTimer() {
        // endCall and resetCallStatus cancel callTimer and set it to null. A cancelled
        // java.util.Timer cannot take new tasks, so the null check prevents a restart that would
        // throw.
        if (!timerStarted && callTimer != null) {
            // Stores the call's start instant. For a fresh connection connectTime is 0, so the
            // current time is stored; after recreation the earlier start is written back.
            PreferenceStore.putLong("phone_connected_time", System.currentTimeMillis() - connectTime);
            // Runs CallTimerTask on the Timer's own thread right away and then every 1000 ms.
            callTimer.schedule(new CallTimerTask(this), 0, 1000);
            timerStarted = true;
        }
    }

    /**
     * 结束语音通话
     */
    private void endCall() {
        // Turns off proximity handling first so that a late sensor event cannot add a mask after
        // the call has ended.
        proximityEnabled = false;
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }
        timerStarted = false;
        connectTime = 0;
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
        if (ringPlayer != null) {
            // The audio mode is reset before the hang-up tone plays once (false argument).
            RingPlayer.resetAudioMode(this);
            ringPlayer.play(R.raw.hangup, false);
        }
        // endCall runs from inside onReceive, so this stops any further call broadcasts from
        // reaching the screen once the call is over.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(receiver);
        }
        stopVibrate(this);
        // Example: connected at 1,000 s and ended at 1,065 s records 65 under stat id 503. A call
        // that never connected records nothing.
        if (connectStartSeconds != 0) {
            callEndSeconds = (int) (System.currentTimeMillis() / 1000);
            StatCollector.getInstance().record(503, callEndSeconds - connectStartSeconds);
        }
        // −1 marks that no call is in progress; onCreate copies it into connectTime only when the
        // value is positive.
        PreferenceStore.putLong("phone_connected_time", -1);
    }

    /**
     * 重置通话界面
     */
    private void resetCallStatus(boolean isNomal) {
        // Cancelling here also stops the duration updates when the call is reset without going
        // through endCall.
        if (callTimer != null) {
            callTimer.cancel();
            callTimer = null;
        }

        if (callingState != null) {
            if (handler != null) {
                // ResetTextTask runs after 100 ms every time. ClearTextTask also runs after 1000
                // ms, but only on a normal end: the timeout path passes false and skips it.
                handler.postDelayed(new ResetTextTask(this), 100);
            }
            if (handler != null && isNomal) {
                handler.postDelayed(new ClearTextTask(this), 1000);
            }
        }
    }

    /**
     * 开始震动
     */
    private void startVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 500 ms, then vibrates 1600 ms. The repeat index 0 loops it until
        // stopVibrate calls cancel.
        long[] pattern = {
                500, 1600
        };   // 停止 开启
        vibrator.vibrate(pattern, 0);
    }

    /**
     * 结束震动
     */
    private void stopVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Also called from onDestroy and endCall, whether or not vibration was ever started.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 执行挂断操作
     */
    void handleHangup(boolean abort) {
        if (ringPlayer != null) {
            ringPlayer.stop();
        }

        resetCallStatus(true);

        // Sends the hang-up request, with the abort flag, under the phoneHangupAction action.
        HangupNotifier.send(this,
                "phoneHangupEr",
                abort,
                "phoneHangupAction");

        // Removing the click listener stops a second tap from sending another hang-up request.
        hangUpLayout.setOnClickListener(null);
        stopVibrate(this);
    }

    /**
     * An inner class, so every branch reads and changes the activity's fields directly. activity()
     * gives other classes access to the enclosing screen.
     */
    class CallActionReceiver extends BroadcastReceiver {
        PhoneActivity activity() {
            return PhoneActivity.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                // Stops the ring and vibration, moves to the connected state, rebinds the views,
                // and turns on proximity masking. The start second is then recorded for the
                // duration stat.
                if (action.equals("phoneCallConnected")) {
                    if (ringPlayer != null) {
                        ringPlayer.stop();
                    }
                    stopVibrate(PhoneActivity.this);
                    callStateStore.setState(ePhoneCallState.VOICE_ANSWER_CONNECTED);
                    CallViewBinder.bind(PhoneActivity.this, callStateStore, viewHolder);
                    bindCallView();
                    proximityEnabled = true;
                    startCallTimer();
                    connectStartSeconds = (int) (System.currentTimeMillis() / 1000);
                } else if (action.equals("phoneAnswerAction")) {
                    // Rebinding shows the controls for an incoming answer request.
                    PhoneActivity.this.callStateStore.setState(ePhoneCallState.VOICE_ANSWER_REQUEST);
                    CallViewBinder.bind(PhoneActivity.this, callStateStore, viewHolder);
                    bindCallView();
                } else if (action.equals("phoneCallDisconnected")) {
                    // A normal end: resources are torn down and then the status text is reset and
                    // cleared.
                    endCall();
                    resetCallStatus(true);
                } else if (action.equals("phoneCallConnecting")) {
                    callStateStore.setState(ePhoneCallState.VOICE_CALLING);
                    CallViewBinder.bind(PhoneActivity.this, callStateStore, viewHolder);
                    bindCallView();
                } else if (action.equals("phoneSpeakerMode")) {
                    // A missing extra means speaker off.
                    boolean flag = intent.getBooleanExtra("phoneSpeakerFlag", false);
                    setSpeakerMode(flag, getAudioManager());
                } else if (action.equals(Intent.ACTION_ANSWER)) { // 拦截耳机的 接听/挂断操作 自己处理
                    handleHangup(true);
                } else if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                    handleHangup(true);
                } else if (action.equals("phoneTimeoutHangup")) {
                    // resetCallStatus(false) skips ClearTextTask, so the status text stays next to
                    // the error dialog.
                    timedOut = true;
                    endCall();
                    resetCallStatus(false);
                    errorDialog = new CommonDialog(PhoneActivity.this);
                    // Non-cancelable, so the dialog can be closed only through its positive
                    // button.
                    errorDialog.setCancelable(false);
                    errorDialog.setMessage(getString(R.string.phone_call_connect_error));
                    errorDialog.show();
                    // The listener gets the receiver rather than the activity; it can reach the
                    // activity through activity().
                    errorDialog.setPositiveButton(getString(R.string.ok), new TimeoutDialogListener(this));
                }
            }
        }
    }
}
