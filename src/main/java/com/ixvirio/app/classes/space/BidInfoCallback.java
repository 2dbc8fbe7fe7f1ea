package com.ixvirio.app.classes.space;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.ui.wheelview.adapters.ArrayWheelAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The prices one can bid and the top bids: the wheel offers the prices, starting above the first bid.
 */
class BidInfoCallback extends NetResponse {
    private final Context context;
    private final SpaceBidActivity activity;

    BidInfoCallback(Context context, SpaceBidActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.bidPrice = new BidPrice();
        activity.bidPrice.fromJson(respose);
        int[] top = activity.bidPrice.getTopBids();
        if (top != null && top.length > 0) {
            activity.championText.setText(String.valueOf(top[0]));
            activity.tenText.setText(String.valueOf(top[top.length - 1]));
        }
        if (activity.bidPrice.getPrices() != null && activity.bidPrice.getPrices().length > 0) {
            activity.priceAdapter = new ArrayWheelAdapter<>(activity, activity.bidPrice.getPrices());
            activity.priceWheel.setViewAdapter(activity.priceAdapter);
            if (top != null && top.length > 0) {
                activity.priceWheel.setCurrentItem(activity.getDefaultPriceIndex());
            }
        }
    }
}
