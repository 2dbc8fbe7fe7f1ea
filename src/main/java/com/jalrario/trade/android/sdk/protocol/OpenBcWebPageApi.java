package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.content.Intent;

import com.jalrario.trade.android.sdk.ali.AliWebPageActivity;

/** jalrario://open_baichuan_page: opens the Baichuan trade page that params describe. */
public class OpenBcWebPageApi extends AsyncBridgeApi {

    public OpenBcWebPageApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        Intent intent = new Intent(mActivity, AliWebPageActivity.class);
        intent.putExtra("params", mParams);
        mActivity.startActivity(intent);
        return success(null);
    }
}
