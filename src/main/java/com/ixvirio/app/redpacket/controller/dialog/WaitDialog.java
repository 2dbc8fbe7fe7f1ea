/*
 * Shows a progress wheel that fills over waitTime milliseconds, then calls the listener, marks the
 * wait finished and closes itself. After show, a runnable re-posts itself on the wheel's message
 * queue and recomputes progress from the uptime clock on each pass.
 */
package com.ixvirio.app.redpacket.controller.dialog;

import android.content.Context;
import android.os.SystemClock;

import com.todddavies.components.progressbar.ProgressWheel;
import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.utils.log.LogUtil;

public class WaitDialog extends BaseDialog {
    private final long waitTime;
    private final long startTime;
    private final ProgressWheel progressWheel;
    private boolean isFinished;
    private WaitProgressListener waitProgressListener;

    public WaitDialog(Context context, long waitTime, WaitProgressListener waitProgressListener) {
        super(context, R.style.CommonDialog);
        this.waitTime = waitTime;
        // Elapsed time counts from construction, not from show, so any delay between the two
        // already counts toward waitTime.
        startTime = SystemClock.uptimeMillis();
        this.waitProgressListener = waitProgressListener;
        setContentView(R.layout.dialog_redpacket_wait);
        progressWheel = findViewById(R.id.dialog_wait_progressWheel);
    }

    @Override
    public void show() {
        super.show();
        // Posting to the wheel runs the first pass on the UI thread once the wheel is attached.
        progressWheel.post(new LoadingRunnable());
    }

    private class LoadingRunnable implements Runnable {
        @Override
        public void run() {
            // Once the dialog is dismissed the runnable stops re-posting, which ends the loop.
            if (isShowing()) {
                final long currentTime = SystemClock.uptimeMillis();
                final long dTime = currentTime - startTime;
                LogUtil.d("redpacket wait current={} dTime={} waitTime={}", currentTime, dTime, waitTime);
                if (dTime < waitTime) {
                    // For waitTime 2000 and dTime 500 this sets progress 90 and text "25%". This
                    // branch needs dTime < waitTime, so a zero waitTime goes straight to the
                    // finish branch and never divides by zero.
                    int progress = (int) (360.0F * dTime / waitTime);
                    progressWheel.setProgress(progress);
                    int text = (int) (100.0F * dTime / waitTime);
                    progressWheel.setText(text + "%");
                    progressWheel.post(this);
                } else {
                    if (waitProgressListener != null) {
                        waitProgressListener.onFinished();
                        // Set only when a listener exists, right after onFinished returns.
                        isFinished = true;
                    }
                    WaitDialog.this.dismiss();
                }
            }
        }
    }

    public boolean isFinished() {
        return isFinished;
    }

    public interface WaitProgressListener {
        void onFinished();
    }
}
