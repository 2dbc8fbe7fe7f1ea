package com.ixvirio.app.classes.pay;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The diamond packs on sale: listed under the balances while the diamond tab is shown.
 */
class DiamondListCallback extends NetResponse {
    private final Context context;
    private final BuyDiamondsActivity activity;

    DiamondListCallback(Context context, BuyDiamondsActivity activity) {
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
        activity.diamonds.clear();
        activity.diamond.setTotalDiamond(UserManager.getInstance().getDiamondBalance());
        activity.diamond.setTotalCoin(UserManager.getInstance().getCoinBalance());
        activity.diamonds.add(activity.diamond);
        JSONArray list = respose.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            Diamond item = new Diamond();
            item.fromJson(list.optJSONObject(i));
            item.setType(Goods.TYPE_DIAMOND);
            item.setIndex(i);
            activity.diamonds.add(item);
        }
        if (activity.diamondMode) {
            activity.adapter.setItems(activity.diamonds.toArray());
        }
    }

    @Override
    public void error() {
        activity.progressView.setVisibility(android.view.View.GONE);
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
