/*
 * Handles the JS bridge call named by apiName. When the host is a live BaseCompatActivity and the
 * current account has no phone, it opens the account station in phone-binding mode and answers JS
 * with success. An account that already has a phone gets an error answer instead, and any other
 * context yields false with no callback.
 */
package com.dorrotro.feature.account.jsbridge;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.utils.StringUtils;

public class JsBindPhoneApi extends BaseJsBridgeApi {

    @Override
    public String apiName() {
        return "event/bindPhone";
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String action, JsBridgeCallback jsBridgeCallback, SparseArray<Object> values) {
        super.action(context, action, jsBridgeCallback, values);
        // Only a BaseCompatActivity that is not finishing can host the started screen; returning
        // false here leaves jsBridgeCallback uncalled.
        if (context instanceof BaseCompatActivity && !((BaseCompatActivity) context).isFinishing()) {
            String phone = AccountManager.getAccount().getPhone();
            if (StringUtils.isEmpty(phone)) {
                Bundle bundle = new Bundle();
                bundle.putInt("phone_status", 0x11);//17
                Router.Account.createAccountStation()
                        .setAction("phone")
                        .setVerifyType(610)
                        .setArgs(bundle)
                        .start(context);
                // Success is sent right after the screen is started, so it only means that binding
                // was launched, not that a phone was bound.
                jsBridgeCallback.onResult(createCallbackData(createSuccessJson()));
            } else {
                jsBridgeCallback.onResult(createCallbackData(createErrorJson("already bind phone")));
            }
            return true;
        }
        return false;
    }
}
