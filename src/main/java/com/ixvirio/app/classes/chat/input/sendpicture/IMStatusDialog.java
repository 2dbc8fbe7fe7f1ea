/*
 * Bottom sheet that shows the report-status panel for the given chat activity. Picking a status
 * closes the sheet first and then asks the activity to send a status message with that status's
 * long text and type. The close button only dismisses the sheet.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.input.widget.ImReportStatusPanelView;

public class IMStatusDialog extends BottomSheet {

    private final ChatActivity mChatActivity;
    private final ImReportStatusPanelView mImReportStatusPanelView;

    public IMStatusDialog(ChatActivity context) {
        super(context);

        mChatActivity = context;
        setContentView(R.layout.chat_view_im_report_panel);
        mImReportStatusPanelView = findViewById(R.id.report_status_panel);
        mImReportStatusPanelView.setOnItemClickListener(status -> {
            dismiss();
            mChatActivity.sendStatusMessage(status.getLongText(), status.getType());
        });
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }

}
