/*
 * Centred tip dialog built on UIDialog. Its content view is inflated in the constructor, so
 * setContent can be called before show. The OK button signals the callback with null and then
 * dismisses. The window is centred in onCreate and dimmed on every start.
 */
package com.ixvirio.app.social.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class MyAssistantTipDialog extends UIDialog {
    private View mView;
    private Context mContext;
    /**
     * Raw ValueCallback used only as a signal; it never receives anything but null.
     */
    private ValueCallback callback;
    private TextView tv_title;

    public MyAssistantTipDialog(Context context) {
        super(context);
        initView(context);
    }

    public MyAssistantTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Called from both constructors, so tv_title is set as soon as construction finishes and
     * setContent's null check passes.
     */
    private void initView(Context context) {
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.social_dialog_my_home_page_upload_header_tip, null);
        mView.findViewById(R.id.tv_ok).setOnClickListener(view -> {
            if (callback != null) {
                callback.onReceiveValue(null);
            }
            dismiss();
        });
        tv_title = mView.findViewById(R.id.tv_title);
        setContentView(mView);
    }

    public void setContent(CharSequence msg) {
        if (tv_title != null) {
            tv_title.setText(msg);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart so the 0.6 dim applies each time the dialog is shown.
        getWindow().setDimAmount(0.6f);
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }
}
