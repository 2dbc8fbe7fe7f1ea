package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import com.jalrario.trade.android.sdk.ali.AlibcManager;

/** jalrario://tb_get_user: answers whether a Taobao user is signed in; an error when none is. */
public class TbGetUserApi extends AsyncBridgeApi {

    public TbGetUserApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        if (!AlibcManager.getInstance().isLogin()) {
            return error("not login");
        }
        return success(null);
    }
}
