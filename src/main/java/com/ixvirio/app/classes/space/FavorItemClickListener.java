package com.ixvirio.app.classes.space;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * A space in the like list: opens it.
 */
class FavorItemClickListener implements View.OnClickListener {
    private final FavorActivity.FavorAdapter adapter;
    private final JSONObject item;

    FavorItemClickListener(FavorActivity.FavorAdapter adapter, JSONObject item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), SpaceActivity.class);
        intent.putExtra("data", item.toString());
        v.getContext().startActivity(intent);
    }
}
