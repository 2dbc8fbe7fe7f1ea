/*
 * Handles the "event/openSuccess" bridge call by reading title, amount and explain from the page's
 * JSON and showing a success packet dialog; the page is told of success only when the dialog's
 * action is taken, which also dismisses it.
 */
package com.dorrotro.feature.packet.jsbridge;

import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.feature.packet.PacketDialog;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 网页-打开领取红包-成功
 * </pre>
 */
public class JsOpenSuccessApi extends BaseJsBridgeApi {
    @Override
    public String apiName() {
        return "event/openSuccess";
    }

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public boolean action(Context context, String uriApi, JsBridgeCallback callback, SparseArray<Object> params) {
        super.action(context, uriApi, callback, params);
        // A non-activity or finishing context returns false with no callback, while empty
        // parameters get an immediate error reply and return true.
        if (!(context instanceof BaseCompatActivity)) {
            return false;
        }
        if (((BaseCompatActivity) context).isFinishing()) {
            return false;
        }

        if (StringUtils.isEmpty(this.params)) {
            callback.onResult(createCallbackData(createErrorJson("params = null")));
            return true;
        }

        try {
            JSONObject jsonObject = new JSONObject(this.params);
            // Absent keys become empty strings, so the dialog still opens with blank text.
            String title = jsonObject.optString("title");
            String amount = jsonObject.optString("amount");
            String explain = jsonObject.optString("explain");
            new PacketDialog.OpenBankSuccessPacketBuilder(context)
                    .title(title)
                    .explain(explain)
                    .amount(amount)
                    .setActionListener(dialog -> {
                        dialog.dismiss();
                        callback.onResult(createCallbackData(createSuccessJson()));
                    })
                    .create()
                    .show();
        } catch (Exception e) {
            // Malformed JSON lands here, and the page gets the exception message as an error.
            LogUtil.e(e.getMessage());
            callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
        }
        return true;
    }
}
