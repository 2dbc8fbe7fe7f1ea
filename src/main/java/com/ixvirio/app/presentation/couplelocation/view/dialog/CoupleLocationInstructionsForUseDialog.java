/*
 * Shows a usage-guide layout held in a ViewStub through a single static instance. Three rows each
 * open a web page whose address is read from app preferences. The OK button passes null to an
 * untyped callback and then closes the layout itself. The isCancel flag decides whether the root
 * swallows taps or the iv_more view is disabled until OK is pressed.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;

public class CoupleLocationInstructionsForUseDialog {
    private ViewStub mDialogView;
    private static CoupleLocationInstructionsForUseDialog dialog;
    private ValueCallback callback;

    public CoupleLocationInstructionsForUseDialog(View view, ViewStub viewStub, Activity activity, boolean isCancel, String okText) {
        mDialogView = viewStub;
        viewStub.setVisibility(View.VISIBLE);
        // With isCancel, the root gets an empty click listener, so it consumes taps and they do
        // not reach views behind it. Otherwise iv_more stops taking clicks, and only the OK
        // handler makes it clickable again.
        if (isCancel) {
            view.findViewById(R.id.cl_root).setClickable(true);
            view.findViewById(R.id.cl_root).setOnClickListener(v -> {

            });
        } else {
            view.findViewById(R.id.iv_more).setClickable(false);
        }
        TextView ok = view.findViewById(R.id.tv_instructions_ok);
        ok.setText(okText);
        // The callback runs while the instance is still held; only then does closeDialog hide the
        // layout and clear the static field.
        ok.setOnClickListener(v -> {
            view.findViewById(R.id.iv_more).setClickable(true);
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            closeDialog();
        });
        view.findViewById(R.id.ll_tap_1).setOnClickListener(v -> {
            // Each row reads its own preference key. Any exception while reading it or starting
            // the web page is printed and swallowed, and the guide stays open.
            try {
                String url = SPTools.getAppSP().getString("map_date_video");
                Router.Common.createWebViewStation()
                        .setUrl(url)
                        .start(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        view.findViewById(R.id.ll_tap_2).setOnClickListener(v -> {
            try {
                String url = SPTools.getAppSP().getString("map_separate_video");
                Router.Common.createWebViewStation()
                        .setUrl(url)
                        .start(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        view.findViewById(R.id.ll_tap_3).setOnClickListener(v -> {
            try {
                String url = SPTools.getAppSP().getString("map_home_video");
                Router.Common.createWebViewStation()
                        .setUrl(url)
                        .start(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }

    private void show() {
        mDialogView.setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        mDialogView.setVisibility(View.GONE);
    }

    public static void showDialog(View root, ViewStub viewStub, Activity context, ValueCallback callback) {
        // Defaults isCancel to false, so iv_more is disabled while the guide shows, and uses a
        // fixed OK label.
        showDialog(root, viewStub, context, callback, false, "开始使用");
    }

    public static void showDialog(View root, ViewStub viewStub, Activity context, ValueCallback callback, boolean isCancel, String okText) {
        // If an instance already exists, its callback, flag and label are kept, and only its
        // visibility changes.
        if (dialog == null) {
            dialog = new CoupleLocationInstructionsForUseDialog(root, viewStub, context, isCancel, okText);
            dialog.setCallback(callback);
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
