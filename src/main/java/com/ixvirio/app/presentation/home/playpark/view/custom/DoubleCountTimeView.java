/*
 * FrameLayout that shows a seconds countdown. It inflates a layout with a CountDownView and a
 * TextView, and on start gives the same duration to the CountDownView. Its own main-looper Handler
 * lowers a counter once a second, writes it to the text and, at zero, calls the listener. setTime
 * must come before startCountDownTime, because start copies time into countDownTime.
 */
package com.ixvirio.app.presentation.home.playpark.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.gift.customview.CountDownView;

public class DoubleCountTimeView  extends FrameLayout {
    private CountDownView countDownView;
    private TextView tvTime;
    private int time,countDownTime;
    /**
     * Message code that marks a countdown tick; it is the only what value the handler acts on.
     */
    private final int HANDLE_COUNT_DOWN = 0x0000;
    private CountDownListener countDownListener;
    // Ticks once per second, updating the label until the countdown reaches zero
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with setTime(3): start shows 3, then after 1s, 2s and 3s the text reads 2, 1
            // and 0, and at 0 countDownFinish fires and no new tick is queued.
            if (msg.what == HANDLE_COUNT_DOWN) {
                countDownTime--;
                tvTime.setText(String.valueOf(countDownTime));
                if (countDownTime == 0) {
                    handler.removeMessages(HANDLE_COUNT_DOWN);
                    if (countDownListener != null) {
                        countDownListener.countDownFinish();
                    }
                } else {
                    // Each tick queues the next one, so the chain stops as soon as a tick skips
                    // this call.
                    handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN, 1000);
                }
            }
        }
    };

    public DoubleCountTimeView(Context context) {
        this(context,null);
    }

    public DoubleCountTimeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DoubleCountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_doubles_count_time,this);
        countDownView = view.findViewById(R.id.countDownView);
        tvTime = view.findViewById(R.id.tv_time);
    }

    /**
     * Only stores the value; it takes effect at the next startCountDownTime.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void startCountDownTime(){
        countDownTime = time;
        LogUtil.d("doubleFr1 countDownTime:{}",countDownTime);
        countDownView.setCountdownTime(time);
        countDownView.startCountDown();
        tvTime.setText(String.valueOf(countDownTime));
        // First tick is delayed one second, so the starting value stays visible for a full second.
        handler.sendEmptyMessageDelayed(HANDLE_COUNT_DOWN,1000);

    }

    /**
     * Stops only the CountDownView; messages already queued on the handler are cleared by destroy.
     */
    public void stopCountDownTime(){
        countDownView.stopCountDown();
    }

    public void destroy(){
        // A null token removes every pending message and callback on this handler, so no further
        // tick or listener call happens afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener{
        void countDownFinish();
    }
}
