package com.jalrario.trade.android.sdk.protocol;

import android.app.Activity;
import android.view.View;
import com.jalrario.trade.android.sdk.ali.AliLoginCallback;
import com.jalrario.trade.android.sdk.ali.AlibcManager;

/** jalrario://tb_login, and the Taobao and Tmall sign-in pages: signs in with Taobao natively. */
public class TbLoginApi extends AsyncBridgeApi {

    public TbLoginApi(Activity activity, View actionView, String uri) {
        super(activity, actionView, uri);
    }

    @Override
    public String action() {
        AlibcManager.getInstance().loginTaobao(new AliLoginCallback() {
            @Override
            public void onSuccess(int code) {
                super.onSuccess(code);
                resolve(success(null));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                resolve(JsBridgeUtils.createCallbackData(mCallback, mFlag, JsBridgeUtils.getErrorJson(code, msg)));
            }
        });
        return "";
    }
}
