package com.ixvirio.app.classes.street.pay.state;

import android.content.Intent;

import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.pay.PayListener;
import com.ixvirio.app.pay.PaymentHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the pay steps of a street screen one at a time and tells the screen how each ended. The
 * charge in the pay step's answer (under its data) goes to the payment screen; its outcome comes
 * back through the screen's onActivityResult and is told as the pay finish, with the result
 * ("success", "fail", "cancel" or "invalid") under "data".
 */
public class PayTask {

    public interface PayTaskOnStateFinishListener {
        void onStart();

        void onPayTaskSubmit(boolean success, JSONObject data);

        void onPayTaskBuyQuery(boolean success, JSONObject data);

        void onPayTaskPay(boolean success, JSONObject data);

        void onPayTaskPayQuery(boolean success, JSONObject data);

        void onPayTaskPayFinish(boolean success, JSONObject data);

        void onPayTaskQueryPaid(boolean success, JSONObject data);
    }

    private final StreetPayBaseActivity mActivity;
    private final PayTaskOnStateFinishListener mListener;
    private final PaymentHelper mPaymentHelper;
    private PayTaskState mState;

    public PayTask(StreetPayBaseActivity activity, PayTaskOnStateFinishListener listener) {
        this.mActivity = activity;
        this.mListener = listener;
        this.mPaymentHelper = new PaymentHelper(new PayListener() {
            @Override
            public void onPaySuccess(String channel) {
                payFinish(true, "success");
            }

            @Override
            public void onPayFail(String channel) {
                payFinish(false, "fail");
            }

            @Override
            public void onPayCancel(String channel) {
                payFinish(false, "cancel");
            }

            @Override
            public void onPayInvalid(String channel) {
                payFinish(false, "invalid");
            }
        });
    }

    public void setState(PayTaskState state) {
        this.mState = state;
    }

    /** Runs the current step; nothing when none is set. */
    public void request() {
        final PayTaskState state = mState;
        if (state == null) {
            return;
        }
        state.handle(new PayTaskOnStateListener() {
            @Override
            public void onStart() {
                mListener.onStart();
            }

            @Override
            public void onFinish(boolean success, JSONObject data) {
                if (state instanceof PayTaskSubmit) {
                    mListener.onPayTaskSubmit(success, data);
                } else if (state instanceof PayTaskQueryPaid) {
                    mListener.onPayTaskQueryPaid(success, data);
                } else if (state instanceof PayTaskPay) {
                    JSONObject answer = success && data != null ? data.optJSONObject("data") : null;
                    String charge = answer != null ? answer.optString("charge", null) : null;
                    boolean hasCharge = charge != null && !charge.isEmpty();
                    mListener.onPayTaskPay(hasCharge, data);
                    if (hasCharge) {
                        mPaymentHelper.payWithActivity(mActivity, charge);
                    }
                }
            }
        });
    }

    /** Hands the payment screen's result on; the screen calls this from onActivityResult. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPaymentHelper.parsePayResult(requestCode, resultCode, data);
    }

    private void payFinish(boolean success, String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("data", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mListener.onPayTaskPayFinish(success, json);
    }
}
