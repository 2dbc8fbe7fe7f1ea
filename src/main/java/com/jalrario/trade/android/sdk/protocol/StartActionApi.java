package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

/** jalrario://start_action: starts the activity for the intent action params.action, with params.data as its URI. */
public class StartActionApi extends AsyncBridgeApi {

    public StartActionApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            JSONObject params = params();
            String action = params.optString("action");
            if (TextUtils.isEmpty(action)) {
                return error("action is null");
            }
            Intent intent = new Intent(action);
            String data = params.optString("data");
            if (!TextUtils.isEmpty(data)) {
                intent.setData(Uri.parse(data));
            }
            mActivity.startActivity(intent);
            return success(null);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
