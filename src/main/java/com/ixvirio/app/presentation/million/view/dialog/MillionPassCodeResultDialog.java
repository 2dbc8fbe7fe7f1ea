/*
 * Shows a non-cancelable result dialog, opened by MillionPassCodeInputDialog after a successful
 * coin activation, and closes the input dialog as it opens. A static field holds one instance,
 * reused only for the same context. The single button dismisses, which clears the field and posts
 * onCheckState on MillcpMainEvent to the main thread.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.million.view.event.MillcpMainEvent;

public class MillionPassCodeResultDialog extends UIDialog {

    //自身单例管理dialog
    static MillionPassCodeResultDialog dialog;

    View mRootView;

    TextView tv_ok;

    private final Context mHostContext;

    public MillionPassCodeResultDialog(Context context) {
        super(context);
        mHostContext = context;

        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_passcode_result, null);

        tv_ok = mRootView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        setContentView(mRootView);
    }

    @Override
    public void dismiss() {

        super.dismiss();

        dialog = null;

        EventBus.postMain(MillcpMainEvent.class).onCheckState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static void show(Context context) {
        // Reused only when built for the same context object; otherwise a new instance takes over
        // the field.
        if (dialog == null || dialog.mHostContext != context) {
            dialog = new MillionPassCodeResultDialog(context);
        }
        //关闭输入口令的dialog
        MillionPassCodeInputDialog.closeDialog();

        // Shows only after closeDialog on the input dialog, so the two dialogs are not shown
        // together.
        dialog.show();
    }
}
