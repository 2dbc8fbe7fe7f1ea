/*
 * Binds a reward task to a RewardView and runs the claim flow. render fills in the icon, title and
 * description, then picks a button look from the task status. Only a claimable task gets a click
 * listener, which posts a claim request while a waiting dialog is shown. On success the view and
 * the task both switch to the claimed state, and a dialog built from the response offers to open
 * the returned click_url.
 */
package com.ixvirio.app.classes.extentions.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.extentions.reward.model.BaseTask;
import com.ixvirio.app.net.HttpErrMsg;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFactory {
    /**
     * Entry point for each row. stateRender runs last so the button matches the task's current
     * status.
     */
    public static void render(BaseTask task, RewardView rewardView, Context context) {

        rewardView.setImageView(task.getIcon_url());

        rewardView.setTitleText(task.getTitle());

        rewardView.setTipsText(task.getDesc());

        stateRender(task, rewardView, context);
    }

    private static void stateRender(BaseTask task, RewardView rewardView, Context context) {

        // status: 1 = in progress, 0 = reward can be claimed, 2 = reward already claimed
        if (task.getStatus() == 1) {
            setExecuteState(rewardView, context.getString(R.string.reward_in_progress));
        } else if (task.getStatus() == 0) {
            setRewardState(rewardView, context.getString(R.string.reward_receive), context, task.getId(), task);
        } else if (task.getStatus() == 2) {
            setRewardedState(rewardView, context.getString(R.string.reward_received));
        }
    }


    private static void setExecuteState(RewardView rewardView, String str) {
        rewardView.setStateBtnText(str);
        rewardView.setStateBtnRes(R.drawable.transparent);
        rewardView.setStateBtnColor(0xff588136);
    }

    /**
     * Claimable look: pink text on the bind background. The click listener captures this task's
     * id, view and model so that the claim callback can update them.
     */
    private static void setRewardState(RewardView rewardView, String str, Context context, final int id, BaseTask baseTask) {
        rewardView.setStateBtnText(str);
        rewardView.setStateBtnRes(R.drawable.widget_setting_bind);
        rewardView.setStateBtnColor(0xfff45595);
        rewardView.setStateClickListener(rewardReq(context, id, rewardView, baseTask));
        rewardView.setStateBtnPadding(12, 5, 12, 5);
    }

    /**
     * Clearing the listener stops a claimed reward from being requested again from this view.
     */
    private static void setRewardedState(RewardView rewardView, String str) {
        rewardView.setStateBtnText(str);
        rewardView.setStateBtnColor(0xffc0c5cc);
        rewardView.setStateBtnRes(R.drawable.store_download_btn);
        rewardView.setStateBtnPadding(12, 5, 12, 5);
        rewardView.setStateClickListener(null);
    }

    private static View.OnClickListener rewardReq(final Context context, final int id, final RewardView rewardView, final BaseTask baseTask) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HttpHelper(new HttpResponse(context) {

                    // Built when the response object is created on click, so the same dialog
                    // instance is shown in onStart and dismissed in the success callback and in
                    // both error callbacks.
                    final HintDialog hintDialog = HintDialog.showWaiting(context);

                    @Override
                    public void onStart() {
                        hintDialog.show();
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        hintDialog.dismiss();
                        super.onSuccess(response);
                        // Updating both the view and the model keeps them in step. setStatus(2)
                        // makes a later render of this task take the claimed branch instead of
                        // offering the claim again.
                        setRewardedState(rewardView, context.getString(R.string.reward_received));
                        baseTask.setStatus(2);

                        // optString does not throw when a key is missing, so a sparse response
                        // still opens the dialog.
                        String image_url = response.optString("image_url");
                        String click_url = response.optString("click_url");
                        String name = response.optString("name");
                        String desc = response.optString("desc");
                        String logo_url = response.optString("logo_url");
                        showRewardDialog(context, image_url, click_url, name,logo_url,desc);
                    }

                    @Override
                    public void onError(int httpStatusCode) {
                        super.onError(httpStatusCode);
                        hintDialog.dismiss();
                    }

                    // Both error overloads close the waiting dialog after the base handling. The
                    // task status stays 0 and the listener stays attached, so the claim can be
                    // tapped again.
                    @Override
                    public void onError(HttpErrMsg msg) {
                        super.onError(msg);
                        hintDialog.dismiss();
                    }
                }).getRewardList(id);
            }
        };
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it, such as a browser.
     */
    private static void startDownload(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

    /**
     * Close only dismisses, and download opens click_url and then dismisses. The image listener
     * shows a grey progress drawable while img_url loads, center-crops the bitmap on success, and
     * clears the image on failure or cancel.
     */
    private static void showRewardDialog(final Context context, String img_url, final String click_url, final String name, String logo_url, String desc) {
        final TipDialog tipDialog = new TipDialog(context);
        tipDialog.setRightButtonTextColor(TipDialog.CONFIRM_COLOR);
        tipDialog.showTip(R.string.store_close, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
            }
        }, R.string.store_download, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                startDownload(context, click_url);
                dialog.dismiss();
            }
        }, img_url, new ImageDisplayListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.progress_view_grey_anim);
                if (view != null) {
                    ImageView imageView = (ImageView) view;
                    // CENTER keeps the placeholder at its natural size instead of stretching it to
                    // the image bounds.
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.setImageDrawable(drawable);

                    // Tapping the image also opens click_url and closes the dialog. The listener
                    // is attached when loading starts, so it works before the bitmap arrives.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDownload(context, click_url);
                            tipDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (view != null) {
                    ((ImageView) view).setImageDrawable(null);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (view != null) {
                    ImageView imageView = ((ImageView) view);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (view != null) {
                    ((ImageView) view).setImageDrawable(null);
                }
            }
        });
    }
}
