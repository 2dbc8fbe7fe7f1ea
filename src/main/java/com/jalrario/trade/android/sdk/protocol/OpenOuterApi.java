package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** jalrario://open_in_browser: opens params.url in the browser. */
public class OpenOuterApi extends AsyncBridgeApi {

    public OpenOuterApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            String url = params().optString("url");
            if (TextUtils.isEmpty(url)) {
                return error("url is null");
            }
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return success(null);
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
