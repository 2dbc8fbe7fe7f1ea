package com.ixvirio.app.classes.space;

import android.view.View;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.space.SpaceHttpRequest;

import org.json.JSONObject;

/**
 * The bid button: bids the price on the wheel, when the user has the coins for it.
 */
class BidClickListener implements View.OnClickListener {
    private final SpaceBidActivity activity;

    BidClickListener(SpaceBidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bidPrice == null || activity.bidPrice.getPrices() == null || activity.bidPrice.getPrices().length == 0) {
            return;
        }
        int price = activity.bidPrice.getPrices()[activity.priceWheel.getCurrentItem()];
        if (price > UserManager.getInstance().getCoins()) {
            activity.showErrorDialog();
            return;
        }
        new SpaceHttpRequest(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                Toast.makeText(activity, R.string.space_bid_done, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }).bid(price);
    }
}
