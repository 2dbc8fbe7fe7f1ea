/*
 * Submits an order, built from a contact id, the privated value and the BuyInfo array captured at
 * construction, as one state of the pay task flow. handle sends it through
 * StreetHttpHelper.submitOrder and relays progress to the listener: onStart first, then onFinish
 * with the reply's success flag and JSON body, or with false and null on either error overload.
 */
package com.ixvirio.app.classes.street.pay.state;

import com.ixvirio.app.classes.street.model.BuyInfo;
import com.ixvirio.app.classes.street.pay.StreetPayBaseActivity;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

//订单提交
public class PayTaskSubmit implements PayTaskState {

    private StreetPayBaseActivity mContext;
    private int contactId = 0;
    private int privated = 0;
    private BuyInfo[] buyInfos = null;

    public PayTaskSubmit(StreetPayBaseActivity context, int contact_id, int privated, BuyInfo[] buy_infos) {
        this.mContext = context;
        this.buyInfos = buy_infos;
        this.contactId = contact_id;
        this.privated = privated;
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
                // A missing success field is read as false, so only an explicit true reports a
                // placed order.
                listener.onFinish(data.optBoolean("success", false), data);
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                // Error paths hand null as the data, so listeners must check the flag before
                // reading it.
                listener.onFinish(false, null);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                listener.onFinish(false, null);
            }
        });
        httpHelper.submitOrder(this.contactId, this.privated, this.buyInfos);
    }
}
