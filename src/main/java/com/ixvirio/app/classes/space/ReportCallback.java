package com.ixvirio.app.classes.space;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The space was reported.
 */
class ReportCallback extends NetResponse {
    private final Context context;
    private final SpaceActivity activity;

    ReportCallback(Context context, SpaceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        Toast.makeText(context, R.string.space_report_done, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error() {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
