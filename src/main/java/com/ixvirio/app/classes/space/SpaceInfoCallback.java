package com.ixvirio.app.classes.space;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The space asked for: shown, and kept when it is the user's own.
 */
class SpaceInfoCallback extends NetResponse {
    private final Context context;
    private final SpaceActivity activity;

    SpaceInfoCallback(Context context, SpaceActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        activity.hideWaiting();
        if (activity.isFinishing()) {
            return;
        }
        if (respose.has("error_code") && respose.optInt("error_code") != 0) {
            SpaceActivity.showSpaceDialogOn(activity, respose.optInt("error_code") == 1001
                    ? R.string.space_error_message1 : R.string.space_error_message2, Space.loadFromPref());
            return;
        }
        Space space = new Space(respose);
        if (space.IsOwner()) {
            space.saveToPrefs();
        }
        activity.space = space;
        activity.refreshSpaceViews();
    }

    @Override
    public void error() {
        activity.hideWaiting();
    }
}
