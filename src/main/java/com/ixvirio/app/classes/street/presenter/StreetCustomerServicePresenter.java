/*
 * Runs an after-sale request screen: it holds a list of attached image URLs, mirrors that list
 * onto three image slots, enables the submit button from the refund text, and queues a
 * StreetApplyJob to submit the request. The constructor draws the empty slots and wires the refund
 * text watcher. Callers change imgUrlsList through the add and remove methods and then call
 * intercepImgSrcToView to redraw, since those mutators do not touch the views. A slot click either
 * opens the image picker (request code 21) or the preview pager (request code 2) at that slot's
 * index. canApply and apply both read afterSaleType, so it should be set before the user edits
 * text or submits.
 */
package com.ixvirio.app.classes.street.presenter;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.path.android.jobqueue.Params;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.common.BaseActivity;
import com.ixvirio.app.classes.common.image.ImagePicker;
import com.ixvirio.app.feature.photopreview.event.ImgUrlEventSticky;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.classes.street.StreetCustomerServiceActivity;
import com.ixvirio.app.job.StreetApplyJob;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.rxbus.RxBus;
import com.ixvirio.app.widget.imagepicker.BaseImagePickerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class StreetCustomerServicePresenter extends BaseMallPresenter {


    private BaseActivity activity;
    private StreetCustomerServiceActivity.ViewHolder viewHolder;

    private int afterSaleType; // 售后类型
    private long orderId;
    /**
     * The single source of the attached images. getImageUrls builds a new array from it on every
     * call.
     */
    private ArrayList<String> imgUrlsList;

    public StreetCustomerServicePresenter(BaseActivity activity, StreetCustomerServiceActivity.ViewHolder viewHolder) {

        this.activity = activity;
        this.viewHolder = viewHolder;

        imgUrlsList = new ArrayList<String>();
        intercepImgSrcToView();
        bindEditTextListener();
    }

    /**
     * 提交申请
     */
    public void apply(long orderId, String reason, String content, String[] imgUrls) {

        // In the job queue library the constructor argument is the priority. The job is not
        // persisted, so it is not restored after the process restarts, and it waits 1 ms before
        // running.
        final Params params = new Params(3);
        params.setPersistent(false).delayInMs(1L);

        // A null image array becomes an empty one, so the job always receives an array.
        if (imgUrls == null) {
            imgUrls = new String[0];
        }

        // The waiting indicator is shown only while the activity is alive.
        if (activity != null && !activity.isFinishing()) {
            activity.showWaiting(null);
        }

        StreetApplyJob streetApplyJob = new StreetApplyJob(params, orderId, afterSaleType, reason, content, imgUrls, new StreetApplyJob.OnPostLitener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(JSONObject data) {
                // The waiting indicator is hidden on every response. The activity's successAction
                // receives the "data" string only when "success" is true, so a false result just
                // closes the indicator. The cast requires the activity to be a
                // StreetCustomerServiceActivity.
                if (!activity.isFinishing()) {
                    activity.hideWaiting();
                }
                if (data.optBoolean("success")) {
                    ((StreetCustomerServiceActivity) activity).successAction(data.optString("data"));
                }
            }

            @Override
            public void onError() {
                if (activity != null && !activity.isFinishing()) {
                    activity.hideWaiting();
                }
                // Shows the album_upload_fail hint for 1500 ms.
                HintDialog.showError(activity, R.string.album_upload_fail, 1500L);
            }

        });

        // The job runs asynchronously on the app-wide job manager, and the callbacks above report
        // its outcome.
        Ixvirio.getInstance().getJobManager().addJob(streetApplyJob);
    }

    /**
     * Refund text is required when the type is 1 or when the reason text still equals the hint
     * string; in every other case this returns true. For example, type 1 with an empty refund
     * field gives false, and type 2 with a chosen reason and an empty field gives true.
     */
    private boolean canApply() {
        if (afterSaleType == 1 || (viewHolder.refundReasonTxt.getText().toString().equals(activity.getResources().getString(R.string.street_refund_reason_hint)))) {
            if (viewHolder.refundTxt.getText().toString().length() <= 0) {
                return false;
            }
        }
        return true;
    }

    private void setApplyBtnUnEnable() {
        viewHolder.applyBtn.setEnabled(false);
        // View.setBackground exists from API 16, so newer devices use it and older ones fall back
        // to setBackgroundResource.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            viewHolder.applyBtn.setBackground(activity.getResources().getDrawable(R.drawable.common_dialog_btn_gray));
        } else {
            viewHolder.applyBtn.setBackgroundResource(R.drawable.common_dialog_btn_gray);
        }
    }

    private void setApplyBtnEnable() {
        viewHolder.applyBtn.setEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            viewHolder.applyBtn.setBackground(activity.getResources().getDrawable(R.drawable.mall_submit_btn_pink));
        } else {
            viewHolder.applyBtn.setBackgroundResource(R.drawable.mall_submit_btn_pink);
        }
    }

    /**
     * The picker activity is asked for at most 3 minus the current count, e.g. 2 more when one
     * image is attached. Its result returns to the activity under request code 21 with the
     * right-slide animation.
     */
    public void attachImgAction() {
        final ImagePicker picker = new ImagePicker(activity);
        picker.startWithChooser(null, new ImagePicker.OnPickListener() {
            @Override
            public void onPick() {
                Intent intent = new Intent();
                intent.setClass(activity, BaseImagePickerActivity.class);
                intent.putExtra("pick_from", 3);
                intent.putExtra("max_selected_size", 3 - imgUrlsList.size());
                intent.putExtra("original_flag", false);
                activity.startActivityForResult(intent, 21);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    /**
     * With n images (1 to 3), the first n slots show previews with delete icons, the next slot
     * shows the add button, and the rest are blank. The listeners follow the same pattern: preview
     * for filled slots, add for the next slot, null for the rest. With no images, only the first
     * slot shows the add button. A count above 3 matches no case, so the views stay as they were
     * and all three listeners are set to null.
     */
    public void intercepImgSrcToView() {
        OnClickListener oneImgClickListener = null;
        OnClickListener twoImgClickListener = null;
        OnClickListener threeImgClickListener = null;

        // Each getImageUrls call copies the list into a new array.
        if ((getImageUrls() != null) && (getImageUrls().length != 0)) {
            switch (getImageUrls().length) {

                case 1:
                    oneImgSelected();
                    oneImgClickListener = new OnImagePreviewListener(0);
                    twoImgClickListener = new OnAddImageListener();
                    break;

                case 2:
                    twoImgSelected();
                    oneImgClickListener = new OnImagePreviewListener(0);
                    twoImgClickListener = new OnImagePreviewListener(1);
                    threeImgClickListener = new OnAddImageListener();
                    break;

                case 3:
                    threeImgSelected();
                    oneImgClickListener = new OnImagePreviewListener(0);
                    twoImgClickListener = new OnImagePreviewListener(1);
                    threeImgClickListener = new OnImagePreviewListener(2);
                    break;

            }
        } else {
            viewHolder.firstAttachImg.setImageResource(R.drawable.mall_upload_add_image_btn);
            viewHolder.secondAttachImg.setImageBitmap(null);
            viewHolder.thirdAttachImg.setImageBitmap(null);

            viewHolder.firstDelImg.setVisibility(View.GONE);
            viewHolder.secondDelImg.setVisibility(View.GONE);
            viewHolder.thirdDelImg.setVisibility(View.GONE);

            oneImgClickListener = new OnAddImageListener();
        }

        bindImgViewListener(oneImgClickListener, twoImgClickListener, threeImgClickListener);
    }

    private void oneImgSelected() {
        ImageDisplayUtils.showImageWithUrl(viewHolder.firstAttachImg, getImageUrls()[0]);
        viewHolder.firstDelImg.setVisibility(View.VISIBLE);
        viewHolder.secondAttachImg.setImageResource(R.drawable.mall_upload_add_image_btn);
        viewHolder.secondDelImg.setVisibility(View.GONE);
        // Clearing the third slot's bitmap removes any image left from an earlier, larger count.
        viewHolder.thirdAttachImg.setImageBitmap(null);
        viewHolder.thirdDelImg.setVisibility(View.GONE);
    }

    private void twoImgSelected() {
        ImageDisplayUtils.showImageWithUrl(viewHolder.firstAttachImg, getImageUrls()[0]);
        viewHolder.firstDelImg.setVisibility(View.VISIBLE);
        ImageDisplayUtils.showImageWithUrl(viewHolder.secondAttachImg, getImageUrls()[1]);
        viewHolder.secondDelImg.setVisibility(View.VISIBLE);
        viewHolder.thirdAttachImg.setImageResource(R.drawable.mall_upload_add_image_btn);
        viewHolder.thirdDelImg.setVisibility(View.GONE);
    }

    private void threeImgSelected() {
        ImageDisplayUtils.showImageWithUrl(viewHolder.firstAttachImg, getImageUrls()[0]);
        viewHolder.firstDelImg.setVisibility(View.VISIBLE);
        ImageDisplayUtils.showImageWithUrl(viewHolder.secondAttachImg, getImageUrls()[1]);
        viewHolder.secondDelImg.setVisibility(View.VISIBLE);
        ImageDisplayUtils.showImageWithUrl(viewHolder.thirdAttachImg, getImageUrls()[2]);
        viewHolder.thirdDelImg.setVisibility(View.VISIBLE);
    }

    /**
     * A null listener leaves that slot with no click action, which clears any listener from an
     * earlier redraw.
     */
    public void bindImgViewListener(OnClickListener oneImgClickListener, OnClickListener twoImgClickListener, OnClickListener threeImgClickListener) {
        viewHolder.firstAttachImg.setOnClickListener(oneImgClickListener);
        viewHolder.secondAttachImg.setOnClickListener(twoImgClickListener);
        viewHolder.thirdAttachImg.setOnClickListener(threeImgClickListener);
    }

    private void bindEditTextListener() {
        viewHolder.refundTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state is re-evaluated on every edit, so clearing the field disables
                // the button again when refund text is required.
                enableApplyBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the image source chooser; it is bound to the first empty slot.
     */
    class OnAddImageListener implements OnClickListener {

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            attachImgAction();
        }

    }

    /**
     * Opens the preview pager on the image at this slot's index.
     */
    class OnImagePreviewListener implements OnClickListener {
        private int position = 0;

        OnImagePreviewListener(int position) {
            this.position = position;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            Intent intent = new Intent();
            // The URLs are posted as a sticky event before the pager starts, so the pager can read
            // them once it is created; "from" 7 is passed along with the index.
            RxBus.getDefault().postSticky(new ImgUrlEventSticky(getImageUrls()));
            intent.putExtra("position", position);
            intent.putExtra("from", 7);
            intent.setClass(activity, ImageViewPager.class);
            activity.startActivityForResult(intent, 2);
        }

    }

    // 根据输入状态更新提交按钮
    public void enableApplyBtn() {
        if (canApply()) {
            setApplyBtnEnable();
        } else {
            setApplyBtnUnEnable();
        }
    }

    /**
     * Returns a fresh array copy, so changing the result does not change the list.
     */
    public String[] getImageUrls() {
        return imgUrlsList.toArray(new String[imgUrlsList.size()]);
    }

    /**
     * Appends rather than replaces: with [a] already held, setting [b] gives [a, b].
     */
    public void setImageUrls(String[] imageUrls) {
        addImageUrls(imageUrls);

    }

    public void addImageUrls(String[] imageUrls) {
        // A null array throws NullPointerException, and duplicate URLs are kept.
        for (int i = 0; i < imageUrls.length; i++) {
            imgUrlsList.add(imageUrls[i]);
        }
    }

    public void addImageUrl(String imageUrl) {
        imgUrlsList.add(imageUrl);
    }

    /**
     * The caller's array is cloned and then sorted. Indices are removed from highest to lowest so
     * that earlier removals do not shift the later ones. For example, {0,2} on [a,b,c] removes
     * index 2, then 0, leaving [b]; in ascending order, index 2 would be out of range after the
     * first removal. A duplicate index such as {1,1} removes two different entries.
     */
    public void removeImageUrls(int[] position) {
        int[] sorted = position.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            imgUrlsList.remove(sorted[i]);
        }
    }

    public void removeImageUrl(int position) {
        // Resolves to the index-based remove(int), not a removal by value; an out-of-range index
        // throws IndexOutOfBoundsException.
        imgUrlsList.remove(position);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Type 1 makes the refund text mandatory in canApply, and the type is sent with the apply job.
     */
    public void setAfterSaleType(int afterSaleType) {
        this.afterSaleType = afterSaleType;
    }
}
