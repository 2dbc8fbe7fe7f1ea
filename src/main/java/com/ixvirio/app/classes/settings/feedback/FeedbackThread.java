/*
 * Background timer that posts a task to the given Handler every 20 seconds; that task sends the
 * handler a message with what set to WHAT. setFinish ends the loop and clears the handler, so
 * tasks already posted send nothing.
 */
package com.ixvirio.app.classes.settings.feedback;

import android.os.Handler;
import android.os.Message;

public class FeedbackThread extends Thread {

    public static final int WHAT = 1;

    private Handler mHandler;

    private volatile boolean isFinish = false;


    public FeedbackThread(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void run() {
        super.run();
        // The flag is checked only after each sleep, so the thread can live up to 20 seconds after
        // setFinish(true). An interrupt just ends the current sleep early.
        while (!isFinish) {
            try {
                Thread.sleep(20 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Handler handler = mHandler;
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mHandler != null) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = WHAT;
                            mHandler.sendMessage(msg);
                        }
                    }
                });
            }
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
        mHandler = null;
    }
}
