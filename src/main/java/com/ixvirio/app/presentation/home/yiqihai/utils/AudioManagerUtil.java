/*
 * Keeps call session state in static fields and hands out one lazily created AudioManagerUtil that
 * both getInstance overloads share. The app id and sign are read from app preferences once, at
 * class load. The public push, pull and room-login flags are combined by the getters into
 * connection checks. Whichever overload runs first fixes the stored uid, and only the Context
 * overload stores a Context. toFloat turns an int ratio into a Double rounded to three decimals.
 */
package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.content.Context;
import android.view.TextureView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.presentation.home.party.PartyEventHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AudioManagerUtil {
    /**
     * Static final, so the preference is read once when the class loads; a value saved later is
     * not seen until the process restarts.
     */
    public static final long appID = SPTools.getAppSP().getLong("jigou_appid", 0L);
    public static final String appSign = (SPTools.getAppSP().getString("jigou_appSign", "YOUR_APP_SIGN"));
    /**
     * Public and mutable, so any caller can flip them; getPushAndPullStatus and getConnected read
     * them live on each call.
     */
    public static boolean isPushSuccess = false;
    public static boolean isPullSuccess = false;
    public static boolean isLoginRoom = false;
    static AudioManagerUtil mInstance;
    private static boolean isStreamAdd = false;
    static boolean isVoice = true;
    static String mUid;
    static Context mContext;
    public static long receiverCommandTime = 0L;
    public boolean isFrontCamera = true;
    public boolean isOtherCameraOpen = true;

    public long getLastReceiverTime() {
        return receiverCommandTime;
    }

    /**
     * True only when the stream-added flag, push and pull are all true; getPushAndPullStatus is
     * the same test without the stream flag.
     */
    public boolean getConnected() {
        return isStreamAdd && isPushSuccess && isPullSuccess;
    }

    public boolean getPushAndPullStatus() {
        return isPushSuccess && isPullSuccess;
    }

    public boolean getPullStatus() {
        return isPullSuccess;
    }

    private AudioManagerUtil() {
    }

    /**
     * isVoice is overwritten on every call, before the lock, even when the instance already
     * exists. The uid is captured only on first creation, and mContext is left as it was.
     */
    public static AudioManagerUtil getInstance(boolean isVoiceCall) {
        isVoice = isVoiceCall;
        synchronized (AudioManagerUtil.class) {
            if (mInstance == null) {
                mInstance = new AudioManagerUtil();
                mUid = AccountManager.getAccount().getUid() + "";

            }
            return mInstance;
        }
    }

    /**
     * Checks twice, once without and once inside the lock, so only the first caller builds the
     * instance; isVoiceCall and context are applied only on that creation and ignored afterwards.
     */
    public static AudioManagerUtil getInstance(boolean isVoiceCall, Context context) {
        if (mInstance == null) {
            synchronized (AudioManagerUtil.class) {
                if (mInstance == null) {
                    mInstance = new AudioManagerUtil();
                    isVoice = isVoiceCall;
                    mContext = context;
                    mUid = AccountManager.getAccount().getUid() + "";

                }
            }
        }
        return mInstance;
    }

    public boolean isUseFrontCamera() {
        return isFrontCamera;
    }

    /**
     * 相机开关
     */
    public void enableCamera(boolean enable) {
    }

    public void startPublisher(String streamId) {
    }

    public void startPublisher(boolean isVoice, String streamId) {
    }

    public void startPlayingByUrl(boolean isVoice, String streamId, String cdnUrl, TextureView playView) {
    }

    public void startPlaying(boolean isVoice, String streamId, TextureView playView) {
    }

    public void startLoginRoom(String userId, String roomId) {
    }

    public void startLoginRoom(String userId, String roomId, PartyEventHandler handler) {
    }

    /**
     * 静音切换
     */
    public void muteSpeaker(boolean isMute) {
    }

    /**
     * 麦克风切换
     */
    public void muteMicrophone(boolean isMute) {
    }

    /**
     * 扬声器开关
     */
    public void openSpeark(boolean speark) {
    }

    public void logoutRoom() {
    }

    public void stopPlay(String pull_stream_id) {
    }

    public void stopPublisher() {
    }

    public void audioStop(String pull_stream_id) {
    }

    public void destroyEngine() {
    }

    public void initEngine() {
    }

    public void setEventHandler(String userId) {
    }

    public void setEventHandlerNull() {
    }

    public void setAudioDataHandlerNull() {
    }

    public void startPreview(TextureView preview) {
    }

    //切换前置摄像头
    public void userFrontCamera(boolean front) {
    }

    public void enableBeautify() {
    }

    public Double toFloat(int numerator, int denominator) {

        // Locale.ROOT keeps '.' as the decimal separator, which Double.valueOf needs; under a
        // comma locale the text would be "0,667" and parsing would throw NumberFormatException.
        // Example: 2/3 becomes 0.6666667f, is formatted "0.667" and is returned as 0.667.
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String result = df.format((float) numerator / denominator);

        return Double.valueOf(result);

    }

    private void setVideoConfig() {
    }

    public void enableAudioCaptureDevice(boolean enable) {
    }

    public void setSendCustomCommandMessageEvent() {
    }

    public void startAudioDataObserver() {
    }

    public void closeMicPhone(boolean close) {
    }

    public void initCopyrightedMusic() {
    }

    public void openSoundLevelMonitor(boolean isOpen) {
    }
}
