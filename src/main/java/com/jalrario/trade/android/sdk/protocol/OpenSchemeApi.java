package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** jalrario://open_scheme: opens params.scheme in the app that handles it; an error when none does. */
public class OpenSchemeApi extends AsyncBridgeApi {

    public OpenSchemeApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            String scheme = params().optString("scheme");
            if (TextUtils.isEmpty(scheme)) {
                return error("scheme is null");
            }
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
            return success(null);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
