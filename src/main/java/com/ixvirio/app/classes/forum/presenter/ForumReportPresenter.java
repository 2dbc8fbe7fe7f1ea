/*
 * Lets a user report a forum post or moment. showReportDialog offers three preset reasons plus an
 * "other" choice, and a preset reason goes through reportMain to report or reportMoment depending
 * on type. Each of those builds a ForumHttpHelper whose HttpResponse callback owns a waiting
 * dialog, which is shown on start and hidden on success or on either error; a confirmation dialog
 * follows success. The "other" choice opens a reply screen for a result instead, so the caller's
 * context must be an Activity. Every reporting method is static, so the presenter instance keeps
 * no state.
 */
package com.ixvirio.app.classes.forum.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.framework.mvp.Presenter;
import com.ixvirio.app.model.Forum.Reply;
import com.ixvirio.app.net.ForumHttpHelper;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumReportPresenter implements Presenter {
    /**
     * Nothing needs setting up, because the reporting methods are static and work only from their
     * arguments.
     */
    @Override
    public void initialize() {
    }

    /**
     * 显示举报框
     */
    public static void showReportDialog(final Context context, final Reply reply, final int topicId, final int type) {


        // Each button listener captures the dialog, so a tap can dismiss it before the report
        // starts.
        final CommonDialog commonDialog = new CommonDialog(context);
        // The title joins the two strings with no separator.
        commonDialog.setTitle(context.getString(R.string.forum_report) + context.getString(R.string.forum_reason));
        commonDialog.addButton(R.string.forum_report_reason_1, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // The reason sent is the localized text of the same resource shown on the button,
                // not the resource id.
                reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_1), type);
            }
        });
        commonDialog.addButton(R.string.forum_report_reason_2, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_2), type);
            }
        });
        commonDialog.addButton(R.string.forum_report_reason_3, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                reportMain(context, reply, topicId, context.getString(R.string.forum_report_reason_3), type);
            }
        });
        // This choice sends no report from here; it opens the reply screen to collect the reason.
        commonDialog.addButton(R.string.forum_report_reason_other, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                // A null reply is passed as reply id -1. The cast throws ClassCastException if the
                // dialog was shown from a non-Activity context, and 20 is the request code the
                // Activity's result callback receives.
                Router.Forum.createForumReplyStation()
                        .setId(topicId)
                        .setReplyId(reply == null ? -1 : reply.id)
                        .setReplyType(4)
                        .setAnimal(3, 1)
                        .startForResult((Activity) context, 20);
            }
        });
        commonDialog.show();
    }

    private static void reportMain(Context context, Reply reply, int topicId, String reason, int type) {
        // Type 4 selects the moment endpoint, and any other value falls back to the post report.
        if (type == 4) {
            reportMoment(context, reply, topicId, reason);
        } else {
            report(context, reply, topicId, reason);
        }
    }

    /**
     * 举报帖子
     */
    public static void report(final Context context, Reply reply, int topicId, String reason) {

        // The waiting dialog is a field of the anonymous callback, so its initializer runs when
        // this callback is built, before the request is sent.
        ForumHttpHelper helper = new ForumHttpHelper(new HttpResponse(context) {
            HintDialog hintDialog = HintDialog.showWaiting(context);

            @Override
            public void onStart() {
                super.onStart();
                hintDialog.show();
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                super.onSuccess(json);
                hintDialog.hide();
                // After success, a confirmation appears whose single OK button only dismisses it.
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setText(com.ixvirio.app.feature.forum.R.string.forum_report_topic_success);
                confirmDialog.setConfirmButton(com.ixvirio.app.feature.forum.R.string.ok, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onError(int statusCode) {
                super.onError(statusCode);
                // Both error overloads hide the waiting dialog; without this, a failed request
                // would leave it on screen.
                hintDialog.hide();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hintDialog.hide();
            }
        });
        // A null reply maps to id -1, and the reason passes through wrapReportString.
        helper.report(topicId, reply == null ? -1 : reply.id, wrapReportString(reply, reason));
    }

    /**
     * 举报动态
     */
    public static void reportMoment(final Context context, Reply reply, int topicId, String reason) {

        // The callback flow is the same as in report, and so is the success text; only the helper
        // method called differs.
        ForumHttpHelper helper = new ForumHttpHelper(new HttpResponse(context) {
            HintDialog hintDialog = HintDialog.showWaiting(context);

            @Override
            public void onStart() {
                super.onStart();
                hintDialog.show();
            }

            @Override
            public void onSuccess(JSONObject json) throws JSONException {
                super.onSuccess(json);
                hintDialog.hide();
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.setText(com.ixvirio.app.feature.forum.R.string.forum_report_topic_success);
                confirmDialog.setConfirmButton(com.ixvirio.app.feature.forum.R.string.ok, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog tipDialog, View v) {
                        tipDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onError(int statusCode) {
                super.onError(statusCode);
                hintDialog.hide();
            }

            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                hintDialog.hide();
            }
        });
        helper.reportMoment(topicId, reply == null ? -1 : reply.id, wrapReportString(reply, reason));
    }


    /**
     * Returns content unchanged and never reads reply, so a null reply is harmless here.
     */
    public static String wrapReportString(Reply reply, String content) {
        return content;
    }
}
