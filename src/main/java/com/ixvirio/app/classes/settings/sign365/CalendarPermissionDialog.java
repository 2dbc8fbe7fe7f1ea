package com.ixvirio.app.classes.settings.sign365;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvirio.app.R;

/**
 * Explains why the calendar permission is needed; the button closes it and runs the listener.
 */
class CalendarPermissionDialog extends CenterPopupView {

    interface OnSureClickListener {
        void click();
    }

    private final String content;
    private final String sureText;
    private OnSureClickListener listener;

    CalendarPermissionDialog(Context context, String content, String sureText) {
        super(context);
        this.content = content;
        this.sureText = sureText;
    }

    public void setListener(OnSureClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_calendar_permission;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView sure = findViewById(R.id.tv_sure);
        sure.setText(sureText);
        sure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.click();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
