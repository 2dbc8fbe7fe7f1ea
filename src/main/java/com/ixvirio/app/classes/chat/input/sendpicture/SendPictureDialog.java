/*
 * Shows a chat bottom sheet with a horizontal strip of recent gallery images and a grid of action
 * buttons. On construction it loads up to 20 recent images in the background into ImagesAdapter.
 * Each selection change reaches MyOnSelectChangeListener, which relabels both send buttons with
 * the count and total size. The same listener animates the strip between a compact and an expanded
 * height, keeping the touched item centred. The send buttons pass the adapter's selection to
 * ChatActivity, skipping URIs that no longer resolve, then dismiss.
 */
package com.ixvirio.app.classes.chat.input.sendpicture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.util.FileUtil;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.common.util.PermissionUtil;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.constant.ParameterConstant;
import com.ixvirio.app.ui.component.view.recyclerview.ScrollSmoothLinearLayoutManager;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.localalbum.tool.LocalImgHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendPictureDialog extends BottomSheet {

    /**
     * One handler is shared by cancel and both send buttons and picks the branch by comparing the
     * clicked view's identity. Both send branches dismiss the sheet afterwards, even when nothing
     * was sent.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == cancelButton) {
                dismiss();
            } else if (v == sendOriginButton) {
                sendPhotos(adapter.getSelect(), true);
                dismiss();
            } else if (v == sendScaleButton) {
                sendPhotos(adapter.getSelect(), false);
                dismiss();
            }
        }

        // Sends every selected URI that still resolves, using isOrigin to choose original or
        // scaled sending. An empty list does nothing and shows no toast. The toast appears only
        // when the list is non-empty and none of its URIs exist: with 3 selected and 1 deleted, 2
        // are sent and no toast is shown.
        private void sendPhotos(List<Uri> paths, boolean isOrigin) {
            if (!paths.isEmpty()) {
                boolean hasSuccess = false;
                for (Uri path : paths) {
                    if (checkUriExists(getContext(), path)) {
                        hasSuccess = true;
                        chatActivity.sendImage(path, isOrigin);
                    }
                }
                if (!hasSuccess) {
                    Toast.makeText(getContext(), R.string.chat_send_picture_send_no_select, Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    private final View cancelButton;
    private final RecyclerView imagesRecyclerView;
    private final RecyclerView buttonsRecyclerView;
    private final Button sendOriginButton;
    private final Button sendScaleButton;
    /**
     * Receives every send and action call made from this sheet.
     */
    private ChatActivity chatActivity;
    private final ImagesAdapter adapter;
    private final ScrollSmoothLinearLayoutManager linearLayoutManager;
    /**
     * Its height is animated together with the image strip, so the sheet's total height stays
     * balanced.
     */
    private ViewGroup bottomLayout;
    private View sendPictureLayout;

    /**
     * setContentView must run before the findViewById calls. The adapter must be assigned before
     * the task starts, because the task's onPostExecute writes into it.
     */
    public SendPictureDialog(ChatActivity activity) {
        super(activity);
        setContentView(R.layout.view_send_picture);
        this.chatActivity = activity;
        sendPictureLayout = findViewById(R.id.send_picture_layout);
        cancelButton = findViewById(R.id.send_picture_cancel_button);
        imagesRecyclerView = findViewById(R.id.send_picture_images_recyclerView);
        buttonsRecyclerView = findViewById(R.id.send_picture_buttons_recyclerView);
        sendOriginButton = findViewById(R.id.send_picture_sendOriginPicture_button);
        sendScaleButton = findViewById(R.id.send_picture_sendScalePicture_button);
        bottomLayout = findViewById(R.id.bottom);

        // Four action buttons per row.
        buttonsRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        buttonsRecyclerView.setAdapter(new ButtonsAdapter(loadButtons()));

        linearLayoutManager = new ScrollSmoothLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        imagesRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ImagesAdapter(activity);
        imagesRecyclerView.setAdapter(adapter);
        imagesRecyclerView.setHasFixedSize(true);
        adapter.setOnSelectChangeListener(new MyOnSelectChangeListener());
        // The task runs on the networkIO executor from AppTools rather than AsyncTask's default
        // serial executor.
        task = new LoadPathsTask(activity);
        task.executeOnExecutor(AppTools.getAppExecutors().networkIO());
        cancelButton.setOnClickListener(onClickListener);
        sendOriginButton.setOnClickListener(onClickListener);
        sendScaleButton.setOnClickListener(onClickListener);
    }

    /**
     * Builds the action items in display order. Each onClick either checks a permission first and
     * stops while it is missing, or dismisses and delegates to the activity. The report item is
     * added only when the app preference flag is true, so the grid holds six or seven items.
     */
    private List<ButtonsAdapter.ItemData> loadButtons() {
        List<ButtonsAdapter.ItemData> list = new ArrayList<>();
        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_plus_photo, R.drawable.chat_input_plus_photo) {
            @Override
            public void onClick(int position, View view) {
                LogUtil.d("position:{} view:{}", position, view);
                // When the image permission check fails, the sheet stays open and nothing is sent.
                if (!PermissionUtil.checkImagePermission(chatActivity, "发送照片")) {
                    return;
                }
                dismiss();
                // Photo picking passes 0 and the camera item passes 1 to the same
                // doSendPhotoAction call.
                chatActivity.doSendPhotoAction(0);
            }
        });
        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_plus_camera, R.drawable.chat_input_plus_camera) {
            @Override
            public void onClick(int position, View view) {
                ChatActivity activity = chatActivity;
                LogUtil.d("position:{} view:{} activity:{}", position, view, activity);
                // With no camera permission an alert is shown and the permission is requested; the
                // sheet stays open so the user can tap again.
                if (!activity.checkPermissionCamera()) {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "发送照片");
                    ((BaseCompatActivity) activity).requestPermissionCamera();
                } else {
                    dismiss();
                    chatActivity.doSendPhotoAction(1);
                }
            }
        });

        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_plus_short_video, R.drawable.chat_input_plus_short_video) {
            @Override
            public void onClick(int position, View view) {
                ChatActivity activity = chatActivity;
                ChatActivity chatActivity = activity;
                // Short video needs camera first and then audio. Each missing permission ends this
                // click, so the user must tap again after granting it.
                if (!chatActivity.checkPermissionCamera()) {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "短视频");
                    ((BaseCompatActivity) activity).requestPermissionCamera();
                    return;
                }
                if (!chatActivity.checkPermissionAudio()) {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_AUDIO, "");
                    ((BaseCompatActivity) activity).requestPermissionAudio();
                    return;
                }
                dismiss();
                chatActivity.doRecordingShortVideo();
            }
        });

        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_plus_disposable, R.drawable.chat_input_plus_disposable) {
            @Override
            public void onClick(int position, View view) {
                dismiss();
                chatActivity.doSendDisposablePhotoAction();
            }
        });

        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_plus_sensor, R.drawable.chat_input_plus_location) {
            @Override
            public void onClick(int position, View view) {
                // The global ParameterConstant.isSend flag is set and the sheet dismissed before
                // the permission check, so both happen whether or not location is granted.
                ParameterConstant.isSend = true;
                dismiss();
                if (chatActivity.checkPermissionLocation()) {
                    chatActivity.sendLocationStatusMessage();
                } else {
                    PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_LOCATION, "");
                    chatActivity.requestPermissionLocation();
                }
            }
        });
        list.add(new ButtonsAdapter.ItemData(R.string.chat_input_report_status, R.drawable.ic_im_report_status) {
            @Override
            public void onClick(int position, View view) {
                dismiss();
                new IMStatusDialog(chatActivity).show();
            }
        });

        // Reads a boolean app preference to decide whether the report item appears at all.
        if (SPTools.getAppSP().getBoolean("huawei_chat_report_81010")) {
            list.add(new ButtonsAdapter.ItemData(R.string.chat_input_report_reports, R.drawable.chat_input_plus_report) {
                @Override
                public void onClick(int position, View view) {
                    dismiss();
                    // This item only shows a toast and sends nothing to the activity.
                    TipsToastTools.showToast("已提交举报");
                }
            });
        }
        return list;
    }

    /**
     * 加载图片
     */
    private final LoadPathsTask task;

    /**
     * Holds the application context so the background work does not keep the activity alive. It
     * returns a List of Uri on every API level.
     */
    private class LoadPathsTask extends AsyncTask<Void, Void, List<Uri>> {

        private Context context;

        public LoadPathsTask(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected List<Uri> doInBackground(Void... params) {
            // On Android Q and later images are read as content URIs, earlier ones by file path;
            // both calls cap the result at 20.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return LocalImgHelper.getImageUris(context, 20);
            } else {
                return LocalImgHelper.getImagePaths(context, 20);
            }
        }

        @Override
        protected void onPostExecute(List<Uri> paths) {
            super.onPostExecute(paths);
            // Runs on the main thread and hands the loaded list to the adapter's list-taking
            // notifyDataSetChanged.
            adapter.notifyDataSetChanged(paths);
        }
    }

    /**
     * A file scheme is checked with File.exists. Any other scheme is queried through the
     * ContentResolver and counts as existing only when the cursor has at least one row. Any
     * exception from the query yields false, and try-with-resources closes the cursor.
     */
    private boolean checkUriExists(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.exists();
        } else {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * isSelect remembers whether the previous selection was non-empty. The height animation
     * therefore runs only on an empty/non-empty transition, while other changes just scroll to the
     * touched item.
     */
    private class MyOnSelectChangeListener implements ImagesAdapter.OnSelectChangeListener {
        private int startRecyclerViewPaddingTB, endRecyclerViewPaddingTB;
        private int startRecyclerViewPaddingLR, endRecyclerViewPaddingLR;
        private int startRecyclerViewHeight, endRecyclerViewViewHeight;
        private int startBottomLayoutHeight, endBottomLayoutHeight;
        public int height;
        private boolean initHeight = false;
        private boolean isSelect;
        /**
         * The last touched position, read on every animation frame to keep that item centred.
         */
        private int position;

        @Override
        public void onSelectChange(List<Uri> selectPaths, final int position) {
            this.position = position;
            // Runs once, on the first selection change, because measured heights are zero before
            // layout. Example: if dip2px(5) is 10 and dip2px(92) is 184, the compact strip height
            // is 184 + 2 × 10 = 204 px.
            if (!initHeight) {
                startRecyclerViewPaddingTB = ScreenUtils.dip2px(5);
                endRecyclerViewPaddingTB = ScreenUtils.dip2px(7);
                startRecyclerViewHeight = ScreenUtils.dip2px(80 + 12) + startRecyclerViewPaddingTB * 2;
                endRecyclerViewViewHeight = ScreenUtils.dip2px(183 + 12) + endRecyclerViewPaddingTB * 2;
                startRecyclerViewPaddingLR = 1;
                endRecyclerViewPaddingLR = 0;
                startBottomLayoutHeight = cancelButton.getMeasuredHeight();
                // The expanded bottom layout takes whatever sheet height is left after the
                // expanded strip, so the two together fill the sheet's measured height.
                endBottomLayoutHeight = sendPictureLayout.getMeasuredHeight() - endRecyclerViewViewHeight;
                initHeight = true;
            }
            // Empty after a selection collapses the strip by animating 1 to 0. Empty after empty
            // only scrolls.
            if (selectPaths.isEmpty()) {
                if (isSelect) {
                    ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                    animator.setDuration(300);
                    animator.addUpdateListener(animatorUpdateListener);
                    animator.start();
                } else {
                    smoothScrollToCenter(position);
                }
            } else {
                String numberFormat = getContext().getString(R.string.chat_send_picture_number_format);
                String originFormat = getContext().getString(R.string.chat_send_picture_number_origin_format);
                // Labels are updated only for a non-empty selection; when it becomes empty they
                // keep their last text.
                sendScaleButton.setText(String.format(numberFormat, selectPaths.size()));

                // Total size is summed over FileUtil.getFileLength for each URI string, then shown
                // in localized units by Formatter.formatFileSize.
                long fileLength = 0;
                for (Uri path : selectPaths) {
                    fileLength += FileUtil.getFileLength(path.toString());
                }
                String formatFileSize = Formatter.formatFileSize(getContext(), fileLength);
                sendOriginButton.setText(String.format(originFormat, selectPaths.size(), formatFileSize));
                if (!isSelect) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                    animator.setDuration(300);
                    animator.addUpdateListener(animatorUpdateListener);
                    animator.start();
                } else {
                    smoothScrollToCenter(position);
                }
            }
            // Refreshes the selection state of the laid-out items. isSelect is updated last so the
            // branches above compare against the previous selection.
            updateItemViewsSelect();
            isSelect = !selectPaths.isEmpty();
        }

        /**
         * The offset is half the strip width minus half the item width, so the item's middle lands
         * at the strip's middle. For a strip of 1080 px and an item of 200 px the offset is 440,
         * putting the item's centre at 540. Items not currently laid out are skipped.
         */
        private void smoothScrollToCenter(int position) {
            View targetPositionView = linearLayoutManager.findViewByPosition(position);
            if (targetPositionView != null) {
                float coordinate = imagesRecyclerView.getMeasuredWidth() / 2f - targetPositionView.getMeasuredWidth() / 2f;
                linearLayoutManager.smoothScrollWithOffset(imagesRecyclerView, position, (int) coordinate);
            }
        }

        /**
         * An immediate, non-animated variant used on each animation frame, since item sizes change
         * from frame to frame.
         */
        private void scrollToCenter(int position) {
            View targetPositionView = linearLayoutManager.findViewByPosition(position);
            if (targetPositionView != null) {
                float coordinate = imagesRecyclerView.getMeasuredWidth() / 2f - targetPositionView.getMeasuredWidth() / 2f;
                linearLayoutManager.scrollToPositionWithOffset(position, (int) coordinate);
            }
        }

        /**
         * Fraction 0 is the compact state and 1 the expanded state. Strip height, padding, item
         * size and bottom layout height are all interpolated linearly from it. Left and right
         * padding (int)(1 − fraction) is 1 only at fraction 0 and 0 for any fraction above it.
         */
        private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = imagesRecyclerView.getLayoutParams();
                layoutParams.height = (int) (startRecyclerViewHeight + (endRecyclerViewViewHeight - startRecyclerViewHeight) * fraction);
                imagesRecyclerView.setLayoutParams(layoutParams);

                int top = (int) (startRecyclerViewPaddingTB + (endRecyclerViewPaddingTB - startRecyclerViewPaddingTB) * fraction);
                int left = (int) (startRecyclerViewPaddingLR + (endRecyclerViewPaddingLR - startRecyclerViewPaddingLR) * fraction);
                imagesRecyclerView.setPadding(left, top, left, top);
                // setItemSize makes items bound later match the current size; scaleItemViews
                // resizes the children already attached.
                adapter.setItemSize(fraction);
                scaleItemViews(fraction);
                scrollToCenter(position);

                ViewGroup.LayoutParams params = bottomLayout.getLayoutParams();
                params.height = (int) (startBottomLayoutHeight + (endBottomLayoutHeight - startBottomLayoutHeight) * fraction);
                bottomLayout.setLayoutParams(params);
            }
        };

        /**
         * Only children whose holder is an ImageViewHolder are resized.
         */
        private void scaleItemViews(float fraction) {
            int childCount = imagesRecyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = imagesRecyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = imagesRecyclerView.getChildViewHolder(childAt);
                if (viewHolder instanceof ImagesAdapter.ImageViewHolder) {
                    ((ImagesAdapter.ImageViewHolder) viewHolder).setLayoutSize(fraction);
                }
            }
        }

        /**
         * Walks the visible range and asks each laid-out holder to redraw its selection state;
         * positions with no holder are skipped.
         */
        private void updateItemViewsSelect() {
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                ImagesAdapter.ImageViewHolder viewHolder = (ImagesAdapter.ImageViewHolder) imagesRecyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder != null) {
                    viewHolder.notifySelect();
                }
            }
        }
    }
}
