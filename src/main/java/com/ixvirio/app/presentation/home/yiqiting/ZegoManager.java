/*
 * Keeps streaming-session state in static flags behind a lazily created singleton. The app id and
 * sign are read from app shared preferences once, when the class loads. The status getters combine
 * these flags: getConnected needs the stream-added, push and pull flags all true, while
 * getPushAndPullStatus ignores the stream-added flag. toFloat turns a pair of integers into a
 * three-decimal Double ratio.
 */
package com.ixvirio.app.presentation.home.yiqiting;

import android.content.Context;
import android.view.TextureView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.tools.SPTools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ZegoManager {
    static String mUid;

    /**
     * Falls back to 0 when the key is absent. Being static final, a later change to the preference
     * is not seen within the same process.
     */
    public static final long appID = SPTools.getAppSP().getLong("jigou_appid", 0L);
    public static final String appSign = SPTools.getAppSP().getString("jigou_appSign", "YOUR_APP_SIGN");
    static ZegoManager mInstance;
    static Context mContext;
    public static boolean isPushSuccess = false;
    public static boolean isPullSuccess = false;
    public static boolean isLoginRoom = false;
    private static boolean isStreamAdd = false;
    public static long receiverCommandTime = 0;
    static boolean isVoice = true;

    public boolean isFrontCamera = true;
    public boolean isOtherCameraOpen = true;

    /**
     * Locking on the class stops two threads from each creating an instance. mUid is captured only
     * when the instance is first made, so a later account change does not update it.
     */
    public static ZegoManager getInstance() {
        synchronized (ZegoManager.class) {
            if (mInstance == null) {
                mInstance = new ZegoManager();
                mUid = AccountManager.getAccount().getUid() + "";
            }
            return mInstance;
        }
    }

    private ZegoManager() {
    }

    public long getLastReceiverTime() {
        return receiverCommandTime;
    }

    public boolean getConnected() {
        return isStreamAdd && isPushSuccess && isPullSuccess;
    }

    public boolean getPushAndPullStatus() {
        return isPushSuccess && isPullSuccess;
    }

    public boolean getPullStatus() {
        return isPullSuccess;
    }

    public void startLoginRoom(String roomID, String streamID) {

    }

    public void closeMicPhone(boolean flag) {
    }

    public void startPublisher(boolean isVoice, String streamID) {
    }

    public void startPlaying(boolean isVoice, String streamID, TextureView playView) {
    }

    public void stopPlay(String pull_stream_id) {
    }

    public void startPreview(TextureView preview) {
    }

    public boolean isUseFrontCamera() {
        return isFrontCamera;
    }

    public void userFrontCamera(boolean use) {
    }

    public void enableBeautify() {
    }

    public void setSendCustomCommandMessageEvent() {
    }

    private void setVideoConfig() {
    }

    public void enableCamera(boolean enable) {
    }


    public void initMusic() {
    }


    public void openSpeark(boolean isOpen) {
    }

    /**
     * Divides in float, formats to three decimals with DecimalFormat's default half-even rounding,
     * and parses the text back; for example 1 and 3 give 0.333. Locale.ROOT keeps a dot as the
     * decimal separator, so Double.valueOf can parse the text whatever the device locale.
     */
    public Double toFloat(int par1, int par2) {
        DecimalFormat df = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        float ratio = ((float) par1) / ((float) par2);
        // Dividing by zero gives NaN (0/0) or Infinity (5/0). DecimalFormat writes infinity as the
        // ∞ sign, which Double.valueOf cannot parse, so these values skip formatting and are
        // returned as they are.
        if (Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            return (double) ratio;
        }
        return Double.valueOf(df.format(ratio));
    }
}
