/*
 * Shows a progress indicator in a dialog while an asynchronous request is waiting. The view is
 * inflated in onCreate, show makes the bar visible once the dialog is up, and hide both hides and
 * dismisses the dialog.
 */
package com.dorrotro.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dorrotro.common.base.BaseDialog;
import com.dorrotro.common.lib.R;

/**
 * 等待异步接口请求过程中的时候出现的dialog
 */
public final class HintDialog extends BaseDialog {
    private ProgressBar progressBar;
    /**
     * Kept from the constructor because onCreate has no context to hand to initView.
     */
    private Context context;

    public HintDialog(Context context) {
        super(context);
        this.context = context;
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected HintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(context);
    }

    private void initView(Context context) {
        View view = getLayoutInflater().inflate(R.layout.common_dialog_progress, null);
        progressBar = view.findViewById(R.id.progress);
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        // progressBar is assigned in onCreate, which the Dialog runs during the first
        // super.show(), so this line must follow that call.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        this.dismiss();
        // Guards against hide being called before the first show, when onCreate has not run and
        // progressBar is still null.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
