/*
 * A full-screen dialog pages through a list of images and shows a "current/total" counter. Tapping
 * an image closes the dialog. A long press opens a bottom sheet that either uploads the image to a
 * photo album in a background task or downloads it to the device. Call setImages after
 * construction to fill the pager and the counter; the page listener keeps the counter in step
 * after that.
 */
package com.ixvirio.app.diary.controller.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.utils.AppUtils;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.diary.model.task.UploadAddPhotoToAlbumTask;
import com.ixvirio.app.diary.view.preview.ImagePreview;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import java.util.List;

public class ImagePreviewDialog extends UIDialog {

    private final ImagePreview imagePreview;
    private final TextView indexTextView;
    private final Activity activity;
    private PhotoAlbumRepository mPhotoAlbumRepository;
    private final AlbumUploadUseCase albumUploadUseCase;

    public ImagePreviewDialog(Activity context, PhotoAlbumRepository photoAlbumRepository, AlbumUploadUseCase albumUploadUseCase) {
        super(context, R.style.imagePreview);
        this.activity = context;
        this.mPhotoAlbumRepository = photoAlbumRepository;
        this.albumUploadUseCase = albumUploadUseCase;
        View view = LayoutInflater.from(context).inflate(R.layout.activity_imagepreview, null);
        setContentView(view);

        imagePreview = view.findViewById(R.id.imagepreview_imagePreview);
        indexTextView = view.findViewById(R.id.imagepreview_index_textView);

        // The listener fields are set by their initializers, which run before this constructor
        // body, so they are non-null here.
        imagePreview.addOnPageChangeListener(onPageChangeListener);
        imagePreview.setOnItemClickListener(onItemClickListener);
        imagePreview.setOnItemLongClickListener(onItemLongClickListener);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The counter is 1-based, so page 0 of 5 images shows "1/5"; the total is read from
            // the preview on every change.
            indexTextView.setText((position + 1) + "/" + imagePreview.getImages().size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private ImagePreview.OnItemClickListener onItemClickListener = new ImagePreview.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            dismiss();
        }
    };

    private ImagePreview.OnItemLongClickListener onItemLongClickListener = new ImagePreview.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, final int position) {
            // The bottom sheet's own action index is ignored; both actions use the captured image
            // position.
            new BottomSheet.BottomActionSheetBuilder(activity)
                    .addAction(R.string.diary_save_to_photo_album, (dialog, position1) -> {
                        dialog.dismiss();
                        ImageModel model = getImages().get(position);
                        // Runs UploadAddPhotoToAlbumTask with the image's URL and size;
                        // AddPhotoToAlbumCallBack shows the progress and the result.
                        TaskHelper.createExecutor(new UploadAddPhotoToAlbumTask(mPhotoAlbumRepository, albumUploadUseCase, model.getUrl(), model.getWidth(), model.getHeight()),
                                new AddPhotoToAlbumCallBack()).execute();
                    })
                    .addAction(R.string.diary_save_to_phone, (dialog, position12) -> {
                        dialog.dismiss();
                        // This local shadows the activity field and holds whatever activity is in
                        // the foreground now; if that is not a BaseCompatActivity, the action only
                        // closes the sheet.
                        Activity activity = AppUtils.currentActivity();
                        if (activity instanceof BaseCompatActivity) {
                            ImageTools.downloadImage(activity, getImages().get(position).getUrl(), false, null);
                        }
                    })
                    .build()
                    .show();
        }
    };

    /**
     * 设置图像集合
     *
     * @param images   图像集合
     * @param position 当前图像
     */
    public void setImages(List<ImageModel> images, int position) {
        imagePreview.setImages(images);
        imagePreview.setCurrentItem(position);

        // The counter is set here so it is correct as soon as this returns, without relying on the
        // page listener; position 2 of 4 images gives "3/4".
        indexTextView.setText((position + 1) + "/" + images.size());
    }

    /**
     * @return 当前图像集合
     */
    public List<ImageModel> getImages() {
        return imagePreview.getImages();
    }

    /**
     * Shows a loading tip while the upload task runs, then a success or failure tip on the
     * dialog's activity.
     */
    private class AddPhotoToAlbumCallBack extends SimpleCallback<Void> {
        /**
         * This is assigned in onPreExecute and dismissed in onPostExecute, so it depends on the
         * pre step running before the post step.
         */
        TipDialog loadingDialog;

        @Override
        public void onPreExecute(Object iTask) {
            super.onPreExecute(iTask);
            loadingDialog = new TipDialog.Builder(activity)
                    .setIconType(TipDialog.ICON_TYPE_LOADING)
                    .create();
            loadingDialog.show();
        }

        @Override
        public void onPostExecute(Object iTask, Code code, Exception e, Void value) {
            loadingDialog.dismiss();
            // Each tip stays for 1500 ms; any other code only closes the loading tip and shows no
            // message.
            switch (code) {
                case SUCCESS:
                    TipDialogTools.showOk(activity, R.string.diary_album_upload_success, 1500L);
                    break;
                case EXCEPTION:
                    TipDialogTools.showError(activity, R.string.diary_album_upload_fail, 1500L);
                    break;
                default:
                    break;
            }
        }
    }

}
