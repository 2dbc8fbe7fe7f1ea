package com.ixvirio.app.classes.pay;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The coin packs on sale: listed under the balances while the coin tab is shown.
 */
class CoinListCallback extends NetResponse {
    private final Context context;
    private final BuyDiamondsActivity activity;

    CoinListCallback(Context context, BuyDiamondsActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.progressView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void success(JSONObject respose) {
        activity.progressView.setVisibility(android.view.View.GONE);
        activity.coins.clear();
        activity.coin.setTotalDiamond(UserManager.getInstance().getDiamondBalance());
        activity.coin.setTotalCoin(UserManager.getInstance().getCoinBalance());
        activity.coins.add(activity.coin);
        JSONArray list = respose.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            Coin item = new Coin();
            item.fromJson(list.optJSONObject(i));
            item.setType(Goods.TYPE_COIN);
            item.setIndex(i);
            activity.coins.add(item);
        }
        if (activity.coinMode) {
            activity.adapter.setItems(activity.coins.toArray());
        }
    }

    @Override
    public void error() {
        activity.progressView.setVisibility(android.view.View.GONE);
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
