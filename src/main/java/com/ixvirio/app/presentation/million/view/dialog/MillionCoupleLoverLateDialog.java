/*
 * Shows a non-cancelable continue-or-return dialog and reports the user's choice through a Boolean
 * callback. A static field holds at most one instance. showDialog builds a dialog only when that
 * field is empty and otherwise shows the held one. dismiss clears the field, so the next
 * showDialog builds a new dialog. Each of the three clickable views reports its value first and
 * then dismisses.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class MillionCoupleLoverLateDialog extends UIDialog {
    //自身单例管理dialog
    static MillionCoupleLoverLateDialog dialog;

    TextView tv_go_on;
    TextView tv_return;

    View mRootView;
    //继续或者返回
    ValueCallback<Boolean> callback;

    View ll_close;

    public MillionCoupleLoverLateDialog(Context context, ValueCallback<Boolean> callback) {
        super(context);

        this.callback = callback;

        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_lover_late, null);

        tv_go_on = mRootView.findViewById(R.id.tv_go_on);
        tv_go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The continue view reports true. The return and close views both report false.
                callback.onReceiveValue(true);
                dismiss();
            }
        });

        tv_return = mRootView.findViewById(R.id.tv_return);
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(false);
                dismiss();
            }
        });

        ll_close = mRootView.findViewById(R.id.ll_late_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(false);
                dismiss();
            }
        });

        setContentView(mRootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the field lets the next showDialog build a new dialog with the new context and
        // callback.
        dialog = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static void showDialog(Context context, ValueCallback<Boolean> callback){
        // While an instance is held, a second call only shows it again and keeps the first context
        // and callback.
        if(dialog == null){
            dialog = new MillionCoupleLoverLateDialog(context,callback);
        }
        dialog.show();
    }

    public static void closeDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public static boolean isShowDialog(){
        return dialog != null && dialog.isShowing();
    }
}
