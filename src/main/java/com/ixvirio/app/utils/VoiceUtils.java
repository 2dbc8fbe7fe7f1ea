/*
 * Audio and permission helpers. One adds device query parameters to a permission help page URL and
 * opens it in the router's web view. Another checks whether a permission is granted. Another takes
 * or gives up transient audio focus and broadcasts a pause or resume command to the music module.
 * The last tests the microphone by actually recording a short buffer and looking for non-silent
 * data.
 */
package com.ixvirio.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

/**
 * 录音工具类
 */
public class VoiceUtils {

    /**
     * 跳转到帮助页面
     *
     * @param context
     * @param helpPageUrl 帮助页面的url
     * @param permission  权限
     */
    public static void jump2WebViewActivityForPermission(Context context, String brand, String deviceVersion,
                                                         String helpPageUrl, String permission) {
        // Adds a query that begins with "?", so helpPageUrl must not already carry one; values go
        // in as given, for example "?device=X&permission=audio&device_ver=10&time=" followed by
        // the current millis.
        String param = String.format("?device=%s&permission=%s&device_ver=%s&time=%d",
                brand, permission, deviceVersion, System.currentTimeMillis());
        helpPageUrl += param;
        Router.Common.createWebViewStation()
                .setUrl(helpPageUrl)
                .start(context);
    }


    public static boolean checkPermission(Context context, String permission) {
        // From Android M on, the runtime grant is checked; earlier releases use PermissionChecker,
        // which also looks at the app-op state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * @param context
     * @param pause   true 暂停后台音乐 false重新播放音乐
     * @return 是否成功获取或释放音频焦点
     */
    public static boolean controlBackgroudVoice(Context context, boolean pause) {
        LogUtil.d("pause {} ", pause);
        if (context == null) {
            return false;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        boolean isGainAudioFocus = false;
        if (pause) {
            // A null listener means no focus-change callbacks are received; transient focus asks
            // other players to pause only for a short time.
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            Intent intent = new Intent("music_alarm_stop_action");
            intent.putExtra("command", "pause");
            AppTools.sendBroadcast(true, intent);        // 通知音乐模块 暂停

            // The broadcast is sent whether or not focus was granted; the return value reflects
            // only the focus request.
            isGainAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // Giving up focus with a null listener; a granted result means the release succeeded.
            int result = am.abandonAudioFocus(null);
            Intent intent = new Intent("music_alarm_stop_action");
            intent.putExtra("command", "resume");
            AppTools.sendBroadcast(true, intent);// 音乐模块 重新播放

            isGainAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return isGainAudioFocus;
    }

    /**
     * 真实权限判断
     *
     * @return 有权限返回true, 无权限返回false
     */
    public static boolean hasRealAudioPermission() {
        final int SAMPLE_RATE_IN_HZ = 8000;
        // 8 kHz mono 16-bit PCM, with the buffer set to twice the platform minimum.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        try {
            // An exception while starting is treated as a denied permission, and the record is
            // released before returning.
            mAudioRecord.startRecording();
        } catch (Exception e) {
            mAudioRecord.release();
            LogUtil.e("Audio permission denied ");
            return false;
        }
        // Not reaching the recording state means another app holds the microphone or access was
        // refused; the method then returns false.
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            releaseRecorder(mAudioRecord);
            LogUtil.e("Audio permission denied ,录音机被占用");
            //当前有其他应用，获取了麦克风的使用权限
        } else {
            byte[] buffer = new byte[bufferSize];
            int size = mAudioRecord.read(buffer, 0, bufferSize);
            // A negative read count is an error code, not a length, so it is treated as no
            // permission.
            if (size < 0) {
                releaseRecorder(mAudioRecord);
            } else {
                for (int i = 0; i < bufferSize; i++) {
                    // An all-zero buffer counts as denied; only a non-zero sample byte proves real
                    // microphone input and returns true.
                    if (buffer[i] != 0) {
                        releaseRecorder(mAudioRecord);
                        return true;
                    }
                }
                releaseRecorder(mAudioRecord);
            }
        }
        return false;
    }

    private static void releaseRecorder(AudioRecord mAudioRecord) {
        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
        }
    }

}
