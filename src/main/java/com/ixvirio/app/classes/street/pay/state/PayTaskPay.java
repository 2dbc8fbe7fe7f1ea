package com.ixvirio.app.classes.street.pay.state;

import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a payment charge for the given orders, channel and total (in cents). The
 * answer's data carries the charge under "charge"; {@link PayTask} hands it to the payment screen.
 */
public class PayTaskPay implements PayTaskState {

    private final StreetPayBaseActivity mContext;
    private final long[] orderIds;
    private final String channel;
    private final int price;

    public PayTaskPay(StreetPayBaseActivity context, long[] order_ids, String channel, int price) {
        this.mContext = context;
        this.orderIds = order_ids;
        this.channel = channel;
        this.price = price;
    }

    public PayTaskPay(StreetPayBaseActivity context, long order_id, String channel, int price) {
        this(context, new long[]{order_id}, channel, price);
    }

    @Override
    public void handle(final PayTaskOnStateListener listener) {
        StreetHttpHelper httpHelper = new StreetHttpHelper(new HttpResponse(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                listener.onFinish(data.optBoolean("success", false), data);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                listener.onFinish(false, null);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                listener.onFinish(false, null);
            }
        });
        httpHelper.payOrder(this.orderIds, this.channel, this.price);
    }
}
