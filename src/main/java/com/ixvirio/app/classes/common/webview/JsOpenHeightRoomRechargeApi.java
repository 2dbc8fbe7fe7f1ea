/*
 * Handles 'party/buyGold' by opening the platform gold recharge dialog and relaying its outcome to
 * the page. The outcome is pay success, cancel or failure, each mapped to its own pay result JSON.
 */
package com.ixvirio.app.classes.common.webview;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.ixvirio.app.presentation.home.view.widget.RechargeGoldDialog;

/**
 * 平台充值金币
 * 只允许站内调用
 * <p>bridge.call('party/buyGold', { params: params }, function (error) { alert(error) })</p>
 */
public class JsOpenHeightRoomRechargeApi extends BaseJsBridgeApi {

    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> data) {
        super.action(context, params, jsBridgeCallback, data);
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            return false;
        }

        // The call returns true as soon as the dialog is requested, and the result arrives later
        // through one of the three listener methods.
        RechargeGoldDialog.showDialog(context, new RechargeGoldDialog.PayGoldListener() {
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
        return "party/buyGold";
    }

    @Override
    public boolean isInternal() {
        // Marks the API as internal.
        return true;
    }
}
