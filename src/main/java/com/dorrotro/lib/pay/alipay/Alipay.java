package com.dorrotro.lib.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dorrotro.lib.pay.PayListener;

import java.util.Map;

/**
 * Pays an Alipay order through the Alipay SDK, off the main thread; its result status tells the
 * outcome ("9000" paid, "6001" cancelled, "8000" and "6004" still unknown, else failed).
 */
public class Alipay {

    public static final String CHANNEL = "alipay";
    private final Activity activity;
    private final PayListener listener;

    public Alipay(Activity activity, PayListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result == null ? null : result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.onPaySuccess(CHANNEL);
                } else if ("6001".equals(status)) {
                    listener.onPayCanceled(CHANNEL);
                } else {
                    listener.onPayFailure(CHANNEL);
                }
            });
        }, "Alipay").start();
    }
}
