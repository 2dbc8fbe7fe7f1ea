/*
 * Shows a title, a message and a live countdown, then dismisses itself when the time runs out.
 * newInstance packs the duration into the arguments, and onCreate builds a one-second timer from
 * it. onViewCreated binds the text views, onActivityCreated starts the timer and onDestroy cancels
 * it. This order means ticks only arrive after the views exist.
 */
package com.ixvirio.app.ui.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BlockedCountdownDialog extends BaseDialogFragment {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCountdown;

    private CountDownTimer mCountDownTimer;
    private long mMillisInFuture;

    public static BlockedCountdownDialog newInstance(String title, String message, long millisInFuture) {
        final BlockedCountdownDialog dialogFragment = new BlockedCountdownDialog();
        // create param bundle
        final Bundle args = new Bundle();
        putTitleParam(args, title);
        putMessageParam(args, message);
        // The duration is in milliseconds and is stored under its own key beside the base-class
        // title and message.
        args.putLong("millisInFuture", millisInFuture);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as 0, which makes the timer finish almost at once after it starts.
        mMillisInFuture = getArguments().getLong("millisInFuture");
        mCountDownTimer = new MyCountDownTimer(mMillisInFuture,1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blocked_countdown, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mTvTitle = view.findViewById(R.id.tv_title);
        this.mTvContent = view.findViewById(R.id.tv_content);
        this.mTvCountdown = view.findViewById(R.id.tv_countdown);

        this.mTvTitle.setText(mTitle);
        this.mTvContent.setText(mMessage);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCountDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed dialog.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left as elapsed-time text; for example, 90500 ms becomes 90
            // s and is shown as 01:30.
            BlockedCountdownDialog.this.mTvCountdown.setText(DateUtils.formatElapsedTime(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Dismissing with state loss lets the timer close the dialog even after the host has
            // saved its state.
            BlockedCountdownDialog.this.dismissAllowingStateLoss();
        }
    }

}
