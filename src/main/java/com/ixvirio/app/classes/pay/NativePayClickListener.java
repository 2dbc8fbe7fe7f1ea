package com.ixvirio.app.classes.pay;

import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ixvirio.app.Ixvirio;

import java.util.Map;

/**
 * Pays in the Alipay app: the order of the product goes to Alipay's SDK off the main thread, and
 * its result to the screen's handler.
 */
class NativePayClickListener implements View.OnClickListener {
    private final PayWaysActivity activity;
    private final String productId;
    private final String target;

    NativePayClickListener(PayWaysActivity activity, String productId, String target) {
        this.activity = activity;
        this.productId = productId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        final String order = "product=" + productId + "&target=" + target + "&user_id="
                + Ixvirio.getInstance().getUserId();
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order, true);
            Message message = activity.mHandler.obtainMessage(PayHandler.PAY_RESULT, result);
            activity.mHandler.sendMessage(message);
        }).start();
    }
}
