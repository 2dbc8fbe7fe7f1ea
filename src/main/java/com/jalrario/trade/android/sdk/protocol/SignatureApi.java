package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import com.jalrario.trade.android.sdk.utils.EncrUtils;

/** jalrario://signature: answers params signed the way the SDK signs its requests. */
public class SignatureApi extends AsyncBridgeApi {

    public SignatureApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            return success(EncrUtils.paramsSignature(params()));
        } catch (Exception e) {
            return error(String.valueOf(e.getMessage()));
        }
    }
}
