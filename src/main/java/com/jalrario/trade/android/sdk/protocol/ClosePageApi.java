package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;


/** jalrario://close: closes the page. */
public class ClosePageApi extends AsyncBridgeApi {

    public ClosePageApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        mActivity.finish();
        return success(null);
    }
}
