package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The space is liked: one like more.
 */
class FavorCallback extends NetResponse {
    private final CoupleInfoView view;
    private final Context context;

    FavorCallback(CoupleInfoView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        view.space.setFavored(true);
        view.space.setFavorCount(view.space.getFavorCount() + 1);
        view.refreshInfo();
    }

    @Override
    public void error() {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
