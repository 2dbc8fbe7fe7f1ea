/*
 * Handles 'game/buyCoin' by opening the coin recharge dialog and relaying its outcome to the page.
 * The outcome is success, cancel or failure, each mapped to its own pay result JSON.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.presentation.home.view.widget.RechargeCoinDialog;

/**
 * 说明
 * 只允许站内调用
 * <p>bridge.call('game/buyCoin', { params: params }, function (error) { alert(error) })</p>
 */
public class JsGameRechargeApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> sparseArray) {
        super.action(context, params, jsBridgeCallback, sparseArray);
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }

        // action returns true right after showing the dialog, and the result reaches the page
        // later, when the listener fires.
        RechargeCoinDialog.showDialog(context, new RechargeCoinDialog.PayCoinListener() {
            @Override
            public void paySuccess() {
                jsBridgeCallback.onResult(createCallbackData(createPaySuccessJson()));
            }

            @Override
            public void payCancel() {
                jsBridgeCallback.onResult(createCallbackData(createPayCancelJson()));
            }

            @Override
            public void payFail() {
                jsBridgeCallback.onResult(createCallbackData(createPayFailJson()));
            }
        });
        return true;
    }

    @Override
    public String apiName() {
        return "game/buyCoin";
    }

    @Override
    public boolean isInternal() {
        // Marks the API as internal.
        return true;
    }
}
