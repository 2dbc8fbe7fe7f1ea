package com.ixvirio.app.chat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.FileUtils;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Des：聊天图片预览页面
 */
public class OldChatImagePreviewActivity extends BaseActivity implements SChatImagePreviewController.OnPhotoClickListener {
    /**
     * Intent key for the starting page.
     */
    private static String ARG_CURRENT_INDEX = "arg_current_index";
    private static String SAVE_PHOTO_DATA = "save_photo_data";
    /**
     * Static so the list set in startActivity reaches the new instance; a later launch replaces it
     * for every open instance.
     */
    private static List<MessageObject> mPhotos;
    private ViewPager mViewPager;
    private Subscription mSubscribe;

    public static void startActivity(Activity activity, List<MessageObject> photoMessages, int currentIndex) {
        Intent intent = new Intent(activity, OldChatImagePreviewActivity.class);
        intent.putExtra(ARG_CURRENT_INDEX, currentIndex);
        // Set before the launch so it is in place when onCreate reads it.
        mPhotos = photoMessages;
        ActivityCompat.startActivity(activity, intent, null);
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the list passed to startActivity to be serializable.
        outState.putSerializable(SAVE_PHOTO_DATA, (Serializable) mPhotos);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_chat_image_preview);
        if (savedInstanceState != null) {
            // After recreation the list is restored from the bundle instead of the static field.
            mPhotos = (List<MessageObject>) savedInstanceState.getSerializable(SAVE_PHOTO_DATA);
        }
        // The pager must be found before initData gives it an adapter.
        mViewPager = findViewById(R.id.view_pager);
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            int currentIndex = getIntent().getIntExtra(ARG_CURRENT_INDEX, 0);
            // The controller receives the photos, this activity and the pager, and is then
            // installed as the pager's adapter.
            SChatImagePreviewController previewController = new SChatImagePreviewController(mPhotos, this, mViewPager);
            mViewPager.setAdapter(previewController);
            // An out-of-range index keeps the first page; for example, index 4 with a count of 2
            // skips setCurrentItem.
            if (currentIndex >= 0 && currentIndex < previewController.getCount()) {
                mViewPager.setCurrentItem(currentIndex);
            }
            // Registers this activity for taps and long presses on the pages.
            previewController.setOnPhotoClickListener(this);
        }
    }

    @Override
    public void onClicked(View v, String url, MessageObject holder) {
        // Uses the overridden finish so the scale-and-fade exit plays.
        finish();
    }

    @Override
    public void onLongClicked(View v, String url, MessageObject messageObject) {
        CommonDialog dialog = new CommonDialog(OldChatImagePreviewActivity.this);
        Activity activity = OldChatImagePreviewActivity.this;
        dialog.addButton(R.string.save, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With no usable external storage, an error shows for 1500 ms and nothing is
                // saved.
                if (!AndroidUtils.getExternalStorageState()) {
                    HintDialog.showError(activity, R.string.sdcard_unmounted_tip3, 1500L);
                    return;
                }
                saveImage(url, activity);
            }
        });
        dialog.show();

    }


    /**
     * 保存照片到外部存储
     */
    private void saveImage(String url, Context context) {
        File cacheImageFile;
        if (url.startsWith("file://")) {
            String imageUri = url.substring(7);
            cacheImageFile = new File(imageUri);
        } else {
            // Any other URL can only be saved if the loader has already cached it on disk.
            cacheImageFile = ImageDisplayUtils.getDiskCacheImageFile(url);
        }
        // With no cached file, a short failure toast shows and no copy starts.
        if (cacheImageFile == null) {
            Toast.makeText(context, R.string.save_failed, Toast.LENGTH_SHORT).show();
        } else {
            copyFromImageLoaderCache(this, cacheImageFile);
        }

    }

    /**
     * 从ImageLoaderCache中进行保存
     */
    private void copyFromImageLoaderCache(Context context, File cacheImageFile) {
        // Copies the cached image into DCIM/Ixvirio on the io scheduler and reports the outcome
        // on the main thread.
        mSubscribe = Observable.fromCallable(() -> {
            File destDir = new File(Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Ixvirio" + File.separator);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The target is named from the MD5 hex of the cache file's name plus .jpg, so the same
            // source name always maps to the same target.
            File saveFile = new File(destDir, MD5.hexdigest(cacheImageFile.getName()) + ".jpg");
            int copyResult;
            if (saveFile.exists()) {
                // 1 marks a photo that was already saved, and the copy is skipped.
                copyResult = 1;
            } else {
                // The copy's return code is passed on as is; onNext reads 0 as success and any
                // value other than 0 or 1 as failure.
                copyResult = FileUtils.copySdcardFile(cacheImageFile.getAbsolutePath(),
                        saveFile.getAbsolutePath());
            }

            return new FileSaveResult(copyResult, saveFile);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<FileSaveResult>() {
            @Override
            public void onNext(FileSaveResult fileSaveResult) {
                // Only a new copy is added to the gallery before the success toast.
                if (fileSaveResult.code == 0) {
                    ImageUtils.addPhotoToGallery(OldChatImagePreviewActivity.this, fileSaveResult.data);
                    AndroidUtils.showToast(context, R.string.save_success);
                } else if (fileSaveResult.code == 1) {
                    AndroidUtils.showToast(context, R.string.photo_already_in_sdcard);
                } else {
                    AndroidUtils.showToast(context, R.string.save_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // Any exception during the copy shows the same failure toast as a bad return code.
                AndroidUtils.showToast(context, R.string.save_failed);
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so every close uses the scale-and-fade exit.
        overridePendingTransition(0, R.anim.scale_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a pending copy keeps its toast from firing after destruction.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    /**
     * Carries the copy code and target file from the io thread to onNext.
     */
    static class FileSaveResult {
        private int code;

        private File data;

        public FileSaveResult(int code, File result) {
            this.code = code;
            data = result;
        }
    }

}
