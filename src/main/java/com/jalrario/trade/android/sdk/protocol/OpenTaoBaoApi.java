package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.ixvirio.app.utils.log.LogUtil;

/** tbopen://...: a link into the Taobao app, opened in it when it is installed and otherwise dropped. */
public class OpenTaoBaoApi extends AsyncBridgeApi {

    public OpenTaoBaoApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUri)));
        } catch (ActivityNotFoundException e) {
            LogUtil.d("no app opens {}", mUri);
        }
        return "";
    }
}
