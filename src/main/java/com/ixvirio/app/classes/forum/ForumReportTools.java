/*
 * Lets the user report a forum topic, a reply or a moment. A bottom sheet offers three preset
 * reasons and an "other" entry. A preset choice is routed by report type to one of two network
 * calls, while "other" opens the reply station screen and sends nothing here. Each network call
 * shows a loading tip while the request runs and hides it on success or on either kind of error.
 * On success it shows a confirmation whose buttons only dismiss it.
 */
package com.ixvirio.app.classes.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.R;
import com.ixvirio.app.model.Forum.Reply;
import com.ixvirio.app.net.ForumHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumReportTools {

    /**
     * Builds and shows the sheet at once, and nothing is sent until an action is tapped. A null
     * reply is sent as reply id -1, and reportType only affects the three preset reasons.
     */
    public static void showReportDialog(final Context context, final Reply reply, final int topicId,
                                        final int reportType) {

        new BottomSheet.BottomActionSheetBuilder(context)
                .setTitle(context.getString(R.string.forum_report) + context.getString(R.string.forum_reason))
                .addAction(R.string.forum_report_reason_1, (dialog, which) -> {
                    // Each preset action dismisses the sheet before reporting. It passes the
                    // localized text of its own string resource as the reason, so the request
                    // carries that display text rather than a code.
                    dialog.dismiss();
                    reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_1), reportType);
                })
                .addAction(R.string.forum_report_reason_2, (dialog, which) -> {
                    dialog.dismiss();
                    reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_2), reportType);
                })
                .addAction(R.string.forum_report_reason_3, (dialog, which) -> {
                    dialog.dismiss();
                    reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_3), reportType);
                })
                .addAction(R.string.forum_report_reason_other, (dialog, which) -> {
                    dialog.dismiss();
                    // The "other" entry opens the reply station with reply type 4 and request code
                    // 20 and waits for a result. The cast means context must be an Activity on
                    // this path, otherwise it throws ClassCastException.
                    Router.Forum
                            .createForumReplyStation()
                            .setId(topicId)
                            .setReplyId(null == reply ? -1 : reply.id)
                            .setReplyType(4)
                            .setAnimal(3, 1)
                            .startForResult((Activity) context, 20);
                })
                .build()
                .show();
    }

    // report type 4 goes to the moment report
    private static void reportMain(final Context context, final Reply reply, final int topicId, final String reason,
                                   final int reportType) {
        // Only reportType 4 takes the moment path, where topicId is passed on as the moment id.
        // Every other value, including 0 or a negative one, goes to the topic report.
        if (reportType == 4) {
            reportMoment(context, reply, topicId, reason);
        } else {
            report(context, reply, topicId, reason);
        }
    }

    public static void report(final Context context, final Reply reply, final int topicId, final String reason) {
        // The loading dialog is a field of the anonymous response, so each call builds its own,
        // and the callbacks below share it.
        ForumHttpHelper helper = new ForumHttpHelper(new HttpResponse(context) {

            final TipDialog loadingDialog =
                    new TipDialog.Builder(context)
                            .setIconType(TipDialog.ICON_TYPE_LOADING)
                            .create();

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(final JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);

                // The loading tip is hidden before the confirmation appears. Both onError
                // overloads hide it as well, so it is taken down on every outcome these callbacks
                // cover.
                loadingDialog.hide();
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setMessage(R.string.forum_report_topic_success);
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(final Dialog Dialog) {
                        Dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(final Dialog Dialog) {
                        Dialog.dismiss();
                    }
                });

                confirmDialog.show();
            }

            @Override
            public void onError(final int errorCode) {
                super.onError(errorCode);
                loadingDialog.hide();
            }

            @Override
            public void onError(final HttpErrMsg errMsg) {
                super.onError(errMsg);
                loadingDialog.hide();
            }

        });
        // Example: reporting topic 7 with no reply and the first preset reason sends topic 7,
        // reply id -1 and that reason's text.
        helper.report(topicId, null == reply ? -1 : reply.id, wrapReportString(reply, reason));
    }

    public static void reportMoment(final Context context, final Reply reply, final int momentId,
                                    final String reason) {
        // Mirrors report step for step, and only the final request call differs.
        ForumHttpHelper helper = new ForumHttpHelper(new HttpResponse(context) {

            final TipDialog loadingDialog =
                    new TipDialog.Builder(context)
                            .setIconType(TipDialog.ICON_TYPE_LOADING)
                            .create();

            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onSuccess(final JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);

                loadingDialog.hide();
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setMessage(R.string.forum_report_topic_success);
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(final Dialog Dialog) {
                        Dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(final Dialog Dialog) {
                        Dialog.dismiss();
                    }
                });

                confirmDialog.show();
            }

            @Override
            public void onError(final int errorCode) {
                super.onError(errorCode);
                loadingDialog.hide();
            }

            @Override
            public void onError(final HttpErrMsg errMsg) {
                super.onError(errMsg);
                loadingDialog.hide();
            }

        });
        helper.reportMoment(momentId, null == reply ? -1 : reply.id, wrapReportString(reply, reason));
    }

    /**
     * Returns the reason unchanged, and the reply argument is not read, so both requests send
     * exactly the chosen text.
     */
    public static String wrapReportString(final Reply reply, final String reason) {
        return reason;
    }

}
