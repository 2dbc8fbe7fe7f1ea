package com.ixvirio.app.chat.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.assist.WakeLock;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.social.chat.manager.VoicePlayer;
import com.ixvirio.lib.downloader.FileDownloadListener;
import com.ixvirio.lib.downloader.FileDownloadOptions;
import com.ixvirio.lib.downloader.FileDownloader;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Plays one voice message at a time and keeps a playback or download status per message id. A
 * message is played from its own file, then from a cached file, and is downloaded if neither
 * exists. While playing, the proximity sensor turns the screen off when the phone is held close.
 */
public class VoiceMessageManager {

    //未知
    public static final int STATUS_UNKNOW = -1;
    //未下载
    public static final int STATUS_UNDOWNLOAD = 0;
    //下载中
    public static final int STATUS_DOWNLOADING = 1;
    //下载完成
    public static final int STATUS_DOWNLOADED = 2;
    //下载错误
    public static final int STATUS_DOWNLOAD_ERROR = 3;
    //播放开始
    public static final int STATUS_PLAY_START = 4;
    //播放取消
    public static final int STATUS_PLAY_CANCLE = 5;
    //播放完成
    public static final int STATUS_PLAY_COMPLETE = 6;
    //播放错误
    public static final int STATUS_PLAY_ERROR = 7;
    private final UserConfigRepository userConfigRepository;
    private VoicePlayer voicePlayer;
    private final Context context;

    /**
     * Status is kept per message id. A missing entry reads as STATUS_UNKNOW in getStatus.
     */
    private WeakHashMap<Long, ExtraData> extraDataWeakHashMap = new WeakHashMap<>();

    /**
     * Holds the key objects of extraDataWeakHashMap so its entries stay for the manager's life.
     */
    private Set<Long> extraDataKeys = new HashSet<>();

    /**
     * Because this is a set, registering the same listener twice still notifies it only once per
     * event.
     */
    private Set<VoiceMessageListener> listeners = new HashSet<>();

    /**
     * This is the last message passed to play(). It is not cleared when playback ends, so
     * isPlayingMessage also checks the status.
     */
    private MessageObject playMessage;

    private long lastPlayStartTs;

    private WakeLock mLocalWakeLock;
    private Sensor mProximitySensor = null;
    /**
     * This is set when playback starts. Sensor readings within 800 ms of it are ignored.
     */
    private long mProximityRegisterAt = 0;
    private SensorManager sensorManager;
    private boolean isCallDistance = false;
    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            LogUtil.d("VoiceMessageManager onSensorChanged");
            float v = event.values[0];
            LogUtil.d("-->  {}  | {} ", v, mProximitySensor.getMaximumRange());
            LogUtil.d("old {}", mProximityRegisterAt);
            LogUtil.d("new {}", System.currentTimeMillis());
            // Readings in the first 800 ms after a play start are dropped. For example, with a
            // start at 10000 ms, a reading at 10500 is ignored and one at 10900 is handled.
            if (System.currentTimeMillis() - mProximityRegisterAt < 800) {
                return;
            }
            // A reading below the sensor's maximum range counts as the phone being held close.
            final boolean iscall = (v < mProximitySensor.getMaximumRange());
            // Only a change between near and far acts. The state is always recorded, but the
            // screen is switched only while playing and while a wake lock exists.
            if (isCallDistance != iscall) {
                isCallDistance = iscall;
                if (voicePlayer.isPlaying()) {
                    if (mLocalWakeLock != null) {
                        if (isCallDistance) {
                            mLocalWakeLock.turnScreenOff();
                        } else {
                            mLocalWakeLock.turnScreenOn();
                        }
                    }
                } else {
                    LogUtil
                            .d("not Playing  userSetCallMode={} " + "isCallDistance={}", isCallDistance);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            LogUtil.d("onAccuracyChanged sensor={}, accuracy={}", sensor, accuracy);
        }
    };

    public VoiceMessageManager(Context context, UserConfigRepository userConfigRepository) {
        this.context = context;
        this.userConfigRepository = userConfigRepository;
        voicePlayer = new VoicePlayer(context);
        sensorManager = (SensorManager) context.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        mProximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    public long getLastPlayStartTs() {
        return lastPlayStartTs;
    }

    public MessageObject getLastPlayMessage() {
        return playMessage;
    }

    public int getVolume() {
        return voicePlayer.getVolume();
    }

    public int getStreamType() {
        return voicePlayer.getStreamType();
    }

    public boolean isPlaying() {
        return voicePlayer.isPlaying();
    }

    /**
     * This marks the current message cancelled, then stops the player. The player's stop also
     * fires onCancel, which sets the same status.
     */
    public void stopPlay() {
        //取消原来的语音
        if (playMessage != null) {
            ExtraData extraData = extraDataWeakHashMap.get(playMessage.getId());
            if (extraData != null) {
                extraData.status = STATUS_PLAY_CANCLE;
            }
        }
        voicePlayer.stop();
    }

    /**
     * Playback keeps going only if the last proximity reading was near. Otherwise it is stopped.
     * The sensor listener is dropped either way and comes back in resume().
     */
    public void pause() {
        sensorManager.unregisterListener(sensorListener);
        if (!isCallDistance) {
            voicePlayer.stop();
        }
        LogUtil.d("VoiceMessageManager pause isCallDistance={}", isCallDistance);
    }

    public void resume() {
        LogUtil.d("VoiceMessageManager resume");
        sensorManager.registerListener(sensorListener, mProximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Besides releasing the player, this releases the wake lock from the last start if it is still
     * held.
     */
    public void destroy() {
        LogUtil.d("VoiceMessageManager destroy");
        sensorManager.unregisterListener(sensorListener);
        voicePlayer.release();
        if (mLocalWakeLock != null) {
            mLocalWakeLock.release();
        }
    }

    public Context getContext() {
        return context;
    }

    public VoiceMessageManager.OnPlayModeChangeListener getOnPlayModeChangeListener() {
        return onPlayModeChangeListener;
    }

    public void setOnPlayModeChangeListener(
            VoiceMessageManager.OnPlayModeChangeListener onPlayModeChangeListener) {
        this.onPlayModeChangeListener = onPlayModeChangeListener;
    }

    /**
     * This always returns true.
     */
    private boolean isCallModePlay() {
        return true;
    }


    public interface VoiceMessageListener {

        void onPlayStart(MessageObject message, Uri uri);

        void onPlayError(MessageObject message, Uri uri, Exception e);

        void onPlayCancel(MessageObject message, Uri uri);

        void onPlayFinished(MessageObject message, Uri uri);

        void onDownloadStart(MessageObject message, String uri);

        void onDownloadFinished(MessageObject message, String uri);

        void onDownloadError(MessageObject message, String uri, Exception e);

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }

    public static class SimpleVoiceMessageListener implements VoiceMessageListener {

        @Override
        public void onPlayStart(MessageObject message, Uri uri) {

        }

        @Override
        public void onPlayError(MessageObject message, Uri uri, Exception e) {

        }

        @Override
        public void onPlayCancel(MessageObject message, Uri uri) {

        }

        @Override
        public void onPlayFinished(MessageObject message, Uri uri) {

        }

        @Override
        public void onDownloadStart(MessageObject message, String uri) {

        }

        @Override
        public void onDownloadFinished(MessageObject message, String uri) {

        }

        @Override
        public void onDownloadError(MessageObject message, String uri, Exception e) {

        }

    }

    /**
     * Each entry starts as STATUS_UNKNOW until a play or download callback sets it.
     */
    private static class ExtraData {

        private int status = STATUS_UNKNOW;//状态

    }

    private class MessagePlayListener implements VoicePlayer.PlayListener {

        private ExtraData extraData;
        private MessageObject message;

        public MessagePlayListener(MessageObject message, ExtraData extraData) {
            this.extraData = extraData;
            this.message = message;
        }

        /**
         * VoicePlayer.play() calls stop() first, and its onCancel releases any earlier wake lock
         * before this creates a new one.
         */
        @Override
        public void onStart(Uri uri) {
            lastPlayStartTs = System.currentTimeMillis();
            mLocalWakeLock = new WakeLock(context.getApplicationContext(),
                    getClass().getSimpleName());
            extraData.status = STATUS_PLAY_START;
            // Resetting this time starts the 800 ms window in which proximity readings are
            // ignored.
            mProximityRegisterAt = System.currentTimeMillis();
            LogUtil.d("voice onStart uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onPlayStart(message, uri);
            }
        }

        @Override
        public void onError(Uri uri, Exception e) {
            extraData.status = STATUS_PLAY_ERROR;
            if (mLocalWakeLock != null) {
                mLocalWakeLock.release();
                mLocalWakeLock = null;
            }
            LogUtil.d("voice error uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onPlayError(message, uri, e);
            }
        }

        @Override
        public void onCancel(Uri uri) {
            extraData.status = STATUS_PLAY_CANCLE;
            if (mLocalWakeLock != null) {
                mLocalWakeLock.release();
                mLocalWakeLock = null;
            }
            LogUtil.d("voice onCancel uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onPlayCancel(message, uri);
            }
        }

        @Override
        public void onFinished(Uri uri) {
            // The screen is turned back on before the lock is released, so a screen that the
            // sensor turned off does not stay dark after playback.
            mLocalWakeLock.turnScreenOn();
            extraData.status = STATUS_PLAY_COMPLETE;
            if (mLocalWakeLock != null) {
                mLocalWakeLock.release();
                mLocalWakeLock = null;
            }
            LogUtil.d("voice onFinished uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onPlayFinished(message, uri);
            }
        }

    }

    private class MessageVoiceDownloadListener implements FileDownloadListener {

        private final File file;
        private ExtraData extraData;
        private MessageObject message;

        public MessageVoiceDownloadListener(File file, MessageObject message,
                                            ExtraData extraData) {
            this.extraData = extraData;
            this.message = message;
            this.file = file;
        }

        @Override
        public void onDownloadStart(String uri) {
            extraData.status = STATUS_DOWNLOADING;
            LogUtil.d("voice onDownloadStart uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onDownloadStart(message, uri);
            }
        }

        /**
         * Progress is not forwarded to the listeners.
         */
        @Override
        public void onDownloadProgress(String uri, long totalSize, long downloadedSize) {
        }

        /**
         * This stores the downloaded path on the message so the next play() uses it directly. The
         * download does not start playback by itself.
         */
        @Override
        public void onDownloadFinish(String uri) {
            extraData.status = STATUS_DOWNLOADED;
            message.setSrcPath(file.getPath());
            LogUtil.d("voice onDownloadFinish uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                listener.onDownloadFinished(message, uri);
            }
        }

        @Override
        public void onDownloadError(String uri, Throwable e) {
            extraData.status = STATUS_DOWNLOAD_ERROR;
            LogUtil.d("voice onDownloadError uri={}", uri);
            for (VoiceMessageListener listener : listeners) {
                // The downloader reports a Throwable, but the listener API takes an Exception, so
                // it is wrapped here.
                listener.onDownloadError(message, uri, new Exception(e));
            }
        }

    }

    public void registerPlayListener(VoiceMessageListener listener) {
        listeners.add(listener);
    }

    public void unregisterPlayListener(VoiceMessageListener listener) {
        listeners.remove(listener);
    }

    @Status
    public int getStatus(MessageObject msg) {
        ExtraData extraData = extraDataWeakHashMap.get(msg.getId());
        if (extraData == null) {
            return STATUS_UNKNOW;
        }
        return extraData.status;
    }

    /**
     * The message is treated as playing when it matches the current message id and its status is
     * not a terminal one. Downloading and downloaded states therefore also count as playing.
     */
    public boolean isPlayingMessage(MessageObject message) {
        if (message == null || playMessage == null) {
            return false;
        }
        if (message.getId() != playMessage.getId()) {
            return false;
        }
        int status = this.getStatus(message);
        if (status == STATUS_UNKNOW || status == STATUS_PLAY_ERROR ||
                status == STATUS_PLAY_COMPLETE || status == STATUS_PLAY_CANCLE) {
            return false;
        }
        return true;
    }

    /**
     * The source is chosen in this order: the message's own srcPath if that file exists, then the
     * cache file message_voice_<id>, and otherwise a download into that cache path.
     */
    public void play(MessageObject message) {
        if (message == null) {
            return;
        }
        // playMessage is set even when the file must be downloaded first.
        playMessage = message;
        ExtraData extraData = extraDataWeakHashMap.get(message.getId());
        if (extraData == null) {
            extraData = new ExtraData();
            Long key = message.getId();
            extraDataKeys.add(key);
            extraDataWeakHashMap.put(key, extraData);
        }
        String filePath = message.getSrcPath();
        if (!TextUtils.isEmpty(filePath)) {
            File voiceFile = new File(filePath);
            if (voiceFile.exists()) {
                Uri fileUri = Uri.fromFile(voiceFile);
                voicePlayer.play(fileUri, false, new MessagePlayListener(message, extraData));
                return;
            }
        }
        String voiceName = getVoiceFileName(message.getId());
        String voicePath = AppTools.getFileCachePath();
        File voiceFile = new File(voicePath, voiceName);
        if (voiceFile.exists()) {
            Uri fileUri = Uri.fromFile(voiceFile);
            voicePlayer.play(fileUri, false, new MessagePlayListener(message, extraData));
            return;
        } else {
            // When neither file exists, the message must carry a voice media with a URL.
            String voiceUrl = message.getMedia().getVoice().getUrl();
            FileDownloadOptions.Builder builder = new FileDownloadOptions.Builder();
            builder.savePath(voiceFile.getPath());

            FileDownloader.download(voiceUrl, builder.build(),
                    new MessageVoiceDownloadListener(voiceFile, message, extraData));
        }
    }


    /**
     * For example, message id 42 gives "message_voice_42".
     */
    private String getVoiceFileName(long messageId) {
        return "message_voice_" + messageId;
    }

    // 监听外放听筒模式改变
    private VoiceMessageManager.OnPlayModeChangeListener onPlayModeChangeListener;

    public interface OnPlayModeChangeListener {

        void onChange(boolean userSetCallMode);
    }
}
