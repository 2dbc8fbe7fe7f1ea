/*
 * Runs one shared sleep countdown for music playback and writes the remaining time into every
 * registered TextView each second. startTime replaces any running timer. When the timer ends, it
 * pauses playback, clears the texts and resets Constant.mSelectedPos to 0; cancelTime does the
 * clearing and the reset at once, without pausing. Views join and leave the list through
 * addViewList and removeViewList, or automatically as they attach to and detach from a window.
 */
package com.ixvirio.app.presentation.home.music;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.constant.Constant;
import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.presentation.sleep.SleepUtil;

import java.util.ArrayList;
import java.util.List;

public class CountDownUtils {

    /**
     * There is no duplicate check: a view added twice is written twice per tick and needs two
     * removals, since remove drops only one occurrence.
     */
    private static List<TextView> mTextViewList = new ArrayList<>();

    public static CountDownTimer sCountDownTimer = null;
    public static boolean isSleepMusic = false;

    public static void startTime(long timeOut, boolean isSleepMode) {

        if (sCountDownTimer != null) {
            sCountDownTimer.cancel();
        }
        isSleepMusic = isSleepMode;
        // timeOut is in seconds: 900 gives a 900000 ms timer that ticks every 1000 ms.
        sCountDownTimer = new CountDownTimer(timeOut * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                for (TextView v : mTextViewList) {
                    // The cast applies before the division, so 61500 ms left becomes 61, which is
                    // passed to formatProgress.
                    v.setText("倒计时" + TimeUtil.formatProgress((int) millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {

                if (isSleepMusic) { //睡眠音乐需要干的事
                    SleepUtil.saveUserCountDownPauseMusic();
                }
                // Pausing sits in its own try, so a failure there still lets the texts clear and
                // the selection reset below.
                try {
                    StarrySky.with().pauseMusic();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (TextView v : mTextViewList) {
                    v.setText("");
                }

                Constant.mSelectedPos = 0;
            }
        };
        sCountDownTimer.start();
    }

    public static void addViewList(TextView textView) {
        mTextViewList.add(textView);
    }

    public static void removeViewList(TextView textView) {

        mTextViewList.remove(textView);
    }

    /**
     * The countdown writes to this text only while it is on screen: it is in the list once while
     * attached, and let go when detached, as with a dismissed popup.
     */
    public static void addViewListWhileShown(TextView textView) {
        // Only attachments after this call are seen, so register before the view is attached, as
        // the schedule row holder does in its constructor.
        textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                addViewList(textView);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                removeViewList(textView);
            }
        });
    }

    public static void cancelTime() {

        for (TextView v : mTextViewList) {
            v.setText("");
        }

        Constant.mSelectedPos = 0;
        if (sCountDownTimer != null) {
            sCountDownTimer.cancel();
        }
    }
}
