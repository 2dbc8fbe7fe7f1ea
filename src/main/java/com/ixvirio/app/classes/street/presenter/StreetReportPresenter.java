/*
 * Lets the user report a comment. showReportDialog offers three fixed reasons and an "other"
 * option. A fixed reason passes through reportMain to reportComment, which sends the comment id
 * with a text built by wrapReportString. It shows a waiting dialog during the request and a
 * success hint for 1500 ms afterwards. The "other" option instead opens a comment screen for the
 * comment id with request code 100. All methods are static and take the Context from the caller.
 */
package com.ixvirio.app.classes.street.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.street.model.Comment;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.StreetHttpHelper;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetReportPresenter extends BaseMallPresenter{

    /**
     * Each reason button closes the dialog before reporting, and sends the same localized string
     * that labels the button. Context must be an Activity for the "other" path and a BaseActivity
     * for the report path.
     */
    public static void showReportDialog(final Context context, final Comment commentInfo) {
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(context.getString(R.string.forum_report) + context.getString(R.string.forum_reason));
        commonDialog.addButton(R.string.forum_report_reason_1, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                reportMain(context, commentInfo, context.getString(R.string.forum_report_reason_1));
            }
        });
        commonDialog.addButton(R.string.forum_report_reason_2, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                reportMain(context, commentInfo, context.getString(R.string.forum_report_reason_2));
            }
        });
        commonDialog.addButton(R.string.forum_report_reason_3, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                reportMain(context, commentInfo, context.getString(R.string.forum_report_reason_3));
            }
        });
        commonDialog.addButton(R.string.forum_report_reason_other, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                Router.Street.createStreetCommentProductStation()
                        .setCommentId(commentInfo.getId())
                        .startForResult((Activity) context, 100);
            }
        });
        commonDialog.show();
    }

    /**
     * Only forwards to reportComment with the same arguments.
     */
    public static void reportMain(Context context, Comment commentInfo, String content) {
        reportComment(context, commentInfo, content);
    }

    public static void reportComment(final Context context, Comment commentInfo, String content) {
        // Throws if the context is not a BaseActivity. A null context leaves activity null, and
        // the finishing checks below then skip the hide calls.
        final BaseActivity activity = (BaseActivity) context;
        StreetHttpHelper streetHttpHelper = new StreetHttpHelper(new HttpResponse(context) {
            // The hint dialog is created as the response object is built, before the request
            // starts, and onStart shows it.
            HintDialog hintDialog = HintDialog.showWaiting(context);
            @Override
            public void onStart() {
                super.onStart();
                hintDialog.show();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // The dialog is hidden only while the activity is not finishing. The success hint
                // below is shown either way.
                if(activity != null && !activity.isFinishing()) {
                    hintDialog.hide();
                }
                HintDialog.showOk(context, R.string.mall_report_success, (long) 1500);
            }

            @Override
            public void onError(int errCode) {
                super.onError(errCode);
                if(activity != null && !activity.isFinishing()) {
                    hintDialog.hide();
                }
            }

            // Both error overloads only hide the waiting dialog here; nothing else is shown by
            // this code.
            @Override
            public void onError(HttpErrMsg errMsg) {
                super.onError(errMsg);
                if(activity != null && !activity.isFinishing()) {
                    hintDialog.hide();
                }
            }
        });
        // commentInfo is dereferenced for its id, so it must not be null on this path, even though
        // wrapReportString accepts null.
        streetHttpHelper.reportComment(commentInfo.getId(), wrapReportString(commentInfo, content));
    }

    /**
     * A null comment yields the louzhu label. Otherwise the text is the report label followed by
     * the comment author's name. Then come a full-width comma, the reason label, a full-width
     * colon and the content, giving "<label><name>，<reason label>：<content>".
     */
    public static String wrapReportString(Comment commentInfo, String content){
        StringBuilder sb = new StringBuilder();
        if (null == commentInfo) {
            sb.append(IxvirioUtils.getString(R.string.forum_report_louzhu));
        } else {
            sb.append(IxvirioUtils.getString(R.string.forum_report));
            sb.append(commentInfo.getName());
        }
        sb.append("，");
        sb.append(IxvirioUtils.getString(R.string.forum_reason));
        sb.append("：");
        sb.append(content);
        return sb.toString();
    }
}
