package com.ixvirio.app.classes.space.view;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.ActionSheetDialog;

/**
 * Asks why a comment is reported: the reason chosen (its text and place) goes to the listener.
 */
public class HeartbeatTask {
    private final Context context;
    private final ReportListener listener;

    public HeartbeatTask(Context context, ReportListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Told the reason chosen for the report.
     */
    public interface ReportListener {
        void onReport(String content, int type);
    }

    public void show() {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setTitle(R.string.forum_report_reason);
        String[] reasons = context.getResources().getStringArray(R.array.space_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            final int type = i;
            final String reason = reasons[i];
            dialog.addTextItem(reason, ActionSheetDialog.STYLE_NORMAL, v -> listener.onReport(reason, type));
        }
        dialog.show();
    }
}
