/*
 * Asks the server whether the charge given at construction has been paid, as one state of the pay
 * task flow. handle builds a StreetHttpHelper around a HttpResponse callback and sends the query;
 * the callback calls listener.onStart when the request starts, then onFinish with the reply's
 * success flag and body, or with false and null on either kind of error.
 */
package com.ixvirio.app.classes.street.pay.state;

import android.content.Context;

import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

//订单查询
public class PayTaskQueryPaid implements PayTaskState {

    private Context mContext = null;
    private String chargeId = "";

    public PayTaskQueryPaid(Context context, String charge_id) {
        this.mContext = context;
        this.chargeId = charge_id;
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
                // A reply with no success field counts as unpaid, since optBoolean falls back to
                // false.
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
        httpHelper.queryPaid(this.chargeId);
    }
}
