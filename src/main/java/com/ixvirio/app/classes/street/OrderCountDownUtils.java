/*
 * Runs a once-per-second countdown for an order on a java.util.Timer. Each tick formats the
 * remaining time through TimeUtils and posts the styled text to the app's main handler, because
 * TimerTask code runs on the timer's background thread. When the formatter returns null, the task
 * stops itself and posts onFinish once. cancelTimer discards the timer, and the next
 * countDownHandler call creates a fresh one. The static helpers move an order in state 0 to state
 * 4 after its countdown has passed.
 */
package com.ixvirio.app.classes.street;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.utils.TimeUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单倒计时帮助类
 */
public class OrderCountDownUtils {

    public interface OrderCountDownListener {
        void onFinish();
    }

    /**
     * Created eagerly. cancelTimer sets it to null, and countDownHandler recreates it on demand.
     */
    private Timer timer = new Timer();


    /**
     * 倒计时处理
     *
     * @param context
     * @param contentTextView
     * @param countDownTime      倒计时时间 单位秒
     * @param orderCountDownListener
     */
    public void countDownHandler(final Context context, final TextView contentTextView, final long countDownTime,
                                 final long receiveTime,
                                 final OrderCountDownListener orderCountDownListener) {

        final Handler globalHandler = Ixvirio.getInstance().getMainHandler();
        if (timer == null) {
            timer = new Timer();
        }
        // The first run is immediate (delay 0), and later runs come every 1000 ms with a fixed
        // delay between them.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String countDownTimeStr = TimeUtils.getMallOrderLeftTime(countDownTime, receiveTime);

                // A null string means no time is left. The task then stops, and onFinish() is
                // posted once to the main handler.
                if (countDownTimeStr != null) {

                    // The hint ends with a newline, so the time appears on a second line. The span
                    // starts at hintStr.length(), so only the time is pink. For example, a
                    // 2-character hint and a 5-character time give a span from 2 to 7.
                    String hintStr = context.getString(R.string.street_order_left_pay_time) + "\n";
                    String _fullStr = hintStr + countDownTimeStr;
                    final SpannableString spannableString = new SpannableString(_fullStr);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.street_pink)),
                            hintStr.length(), _fullStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    globalHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            contentTextView.setText(spannableString);
                        }
                    });

                } else {
                    // TimerTask.cancel stops only this task. The Timer object stays alive until
                    // cancelTimer is called.
                    cancel();
                    globalHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            orderCountDownListener.onFinish();
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static boolean isExpired(long countDownTime, long receiveTime) {
        long currentSeconds = (int) TimeUtils.getAdjustCurrentSeconds();

        // Remaining seconds equal the allowed duration minus the time elapsed since receiveTime.
        // For example, with countDownTime 900 and receiveTime 1000, a current time of 1600 gives
        // 300 (still open), and a current time of 2000 gives -100 (expired).
        long deltaTime = countDownTime - (currentSeconds - receiveTime);

        return deltaTime <= 0;
    }

    /**
     * Only state 0 can change, and it can only become 4. Every other state is returned unchanged,
     * even when the countdown has passed.
     */
    public static int modifyExpireOrderState(int originOrderState, long countDownTime, long receiveTime) {
        int finalState = originOrderState;

        if (originOrderState == 0) {
            //待支付，且过期失效即为取消状态
            if (isExpired(countDownTime, receiveTime)) {
                finalState = 4;
            }
        }

        return finalState;
    }
}
