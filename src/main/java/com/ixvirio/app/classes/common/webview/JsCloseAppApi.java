/*
 * Handles 'app/close' by asking the application to exit through an ApplicationEvent. With empty
 * params it exits at once. With any non-empty params it first shows a confirm dialog with a fixed
 * message, and only confirming exits.
 */
package com.ixvirio.app.classes.common.webview;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;

import com.dorrotro.common.api.jsbridge.BaseJsBridgeApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;

/**
 * 说明
 *
 * <p>bridge.call('app/close',{ params: params }, function (error) { alert(error) })</p>
 */

public class JsCloseAppApi extends BaseJsBridgeApi {


    @Override
    public boolean action(Context context, String params, JsBridgeCallback jsBridgeCallback, SparseArray<Object> sparseArray) {
        super.action(context, params, jsBridgeCallback, sparseArray);
        if (!(context instanceof BaseCompatActivity)) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("close app error")));
            return false;
        }

        BaseCompatActivity activity = (BaseCompatActivity) context;
        if (activity.isFinishing()) {
            jsBridgeCallback.onResult(createCallbackData(createErrorJson("close app error")));
            return false;
        }

        // Only whether params is empty matters here, because the params content is never parsed.
        if (StringUtils.isEmpty(this.params)) {
            EventBus.postMain(ApplicationEvent.class).onExit();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setMessage("购买成功！请重新启动APP");
            dialog.setConfirmText("确定");
            dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
            // Cancel just dismisses the dialog and the app keeps running, while confirm dismisses
            // it and then posts the exit event.
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    EventBus.postMain(ApplicationEvent.class).onExit();
                }
            });
            dialog.show();
        }
        // Success is reported in both branches, and in the dialog branch it is sent before the
        // user answers.
        jsBridgeCallback.onResult(createCallbackData(createSuccessJson("close app success")));
        return true;
    }

    @Override
    public String apiName() {
        return "app/close";
    }

}
