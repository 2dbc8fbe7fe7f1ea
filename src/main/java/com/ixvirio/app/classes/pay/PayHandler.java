package com.ixvirio.app.classes.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ixvirio.app.R;

import java.util.Map;

/**
 * Alipay's answer to a payment: status 9000 is paid, which closes the pay ways; any other says the
 * payment did not go through.
 */
class PayHandler extends Handler {
    static final int PAY_RESULT = 1;
    private final Activity activity;

    PayHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != PAY_RESULT) {
            return;
        }
        Map<?, ?> result = (Map<?, ?>) msg.obj;
        if ("9000".equals(result.get("resultStatus"))) {
            Toast.makeText(activity, R.string.pay_success, Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
