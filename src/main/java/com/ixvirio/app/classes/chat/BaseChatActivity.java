package com.ixvirio.app.classes.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.PowerManager;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.utils.voice.VoicePlayer;
import com.ixvirio.app.utils.voice.VoicePlayerManager;

/**
 * Base of the chat screens: a title-bar screen that can redraw its message list and plays voice
 * messages. While a voice plays, holding the phone to the ear (the proximity sensor) switches to
 * the earpiece and turns the screen off; moving it away goes back to the speaker.
 */
public abstract class BaseChatActivity extends LoveTitleBarActivity
        implements SensorEventListener, VoicePlayer.VoicePlayerListener {

    /** Whether the chat was opened to answer (set from the chat link). */
    protected boolean isEnterAnswer;

    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private PowerManager.WakeLock wakeLock;

    /** Redraws the message list from MessageList; may be called off the UI thread. */
    protected abstract void refreshMessageList();

    /** Closes the keyboard and the input panels. */
    public abstract void hideInputView();

    /**
     * Plays a voice message, or stops it when it is the one playing. A partner's message is marked
     * heard and read.
     */
    protected void playVoice(VoiceMessage message) {
        VoicePlayerManager player = VoicePlayerManager.getInstance();
        if (player.isPlaying() && player.getPlayMessage() == message) {
            player.stop();
            message.setVoiceStatus(VoiceMessage.STATUS_PLAY_STOP);
            unregisterProximityListener();
            stopWakeLock();
            refreshMessageList();
            return;
        }
        if (message.getUserType() == Message.USERTYPE_LOVER && !message.isPlayed()) {
            message.setPlayed(true);
            message.updateReadStatusToServer();
            message.saveToDb();
        }
        registerProximityListener();
        player.play(message, this, false);
        refreshMessageList();
    }

    /** Tells that voice messages now play through the earpiece. */
    protected void showEarModeTips(int tipRes) {
        TipsToastTools.showOKToastShort(this, tipRes);
    }

    /** Tells that voice messages now play through the speaker. */
    protected void showSpeakModeTips(int tipRes) {
        TipsToastTools.showOKToastShort(this, tipRes);
    }

    /** A game invitation: the couple quiz opens its game; the others have nothing to open here. */
    protected void gameClick(GameMessage message) {
        if (GameMessage.CARD_INVITE_MILLION.equals(message.getGameType())) {
            Router.Million.createMillionCoupleStation().start(this);
        }
    }

    /** A card of text: the partner's unread card is marked read. */
    protected void commMsgClick(CommMessage message) {
        if (message.getUserType() == Message.USERTYPE_LOVER && message.getStatus() == Message.STATUS_UNREAD) {
            message.updateReadStatusToServer();
        }
    }

    protected void registerProximityListener() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            proximitySensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
        if (proximitySensor != null) {
            sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    protected void unregisterProximityListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        VoicePlayerManager.getInstance().setIsCallMode(false);
    }

    /** Keeps the screen off while the phone is at the ear. */
    protected void startWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) {
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    protected void stopWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /** Near the ear: earpiece and screen off. Away: speaker and screen on. */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.values.length == 0 || proximitySensor == null) {
            return;
        }
        boolean near = event.values[0] < proximitySensor.getMaximumRange();
        VoicePlayerManager player = VoicePlayerManager.getInstance();
        player.setIsCallMode(near);
        if (near) {
            startWakeLock();
            if (player.isPlaying()) {
                player.resetAndPlay();
            }
        } else {
            stopWakeLock();
            player.resetToSpeaker();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onVoiceDownLoadStart(VoiceMessage message) {
        refreshMessageList();
    }

    public void onVoiceDownLoadProcess(VoiceMessage message, long downloaded, long total) {
        refreshMessageList();
    }

    public void onVoiceDownLoadFail(VoiceMessage message) {
        refreshMessageList();
    }

    public void onVoicePlayStart(VoiceMessage message) {
        message.setVoiceStatus(VoiceMessage.STATUS_PLAY_START);
        refreshMessageList();
    }

    public void onVoicePlayComplete(VoiceMessage message) {
        message.setVoiceStatus(VoiceMessage.STATUS_PLAY_COMPLETE);
        unregisterProximityListener();
        stopWakeLock();
        refreshMessageList();
    }

    public void onVoicePlayError(VoiceMessage message) {
        message.setVoiceStatus(VoiceMessage.STATUS_PLAY_ERROR);
        unregisterProximityListener();
        stopWakeLock();
        refreshMessageList();
    }

    @Override
    protected void onDestroy() {
        VoicePlayerManager player = VoicePlayerManager.getInstance();
        if (player.isPlaying()) {
            player.stop();
        }
        unregisterProximityListener();
        stopWakeLock();
        super.onDestroy();
    }
}
