/*
 * Shows a chat's photo messages as a horizontal list that snaps one photo per page, starting at a
 * chosen index. A tap closes the screen and a long press offers to save that photo to external
 * storage. The photo list arrives through the static field that startActivity sets before
 * launching, and it is written to the saved-state bundle so a recreated instance can restore it.
 * onCreate runs initView before initData because initData attaches the adapter to the RecyclerView
 * that initView finds and configures. Saving copies the file on an io thread, and the subscription
 * is kept so that onDestroy can cancel a copy that is still pending.
 */
package com.ixvirio.app.chat.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.ui.adapter.ChatPhotoAdapter;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.FileUtils;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.imageloader.ImageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Des：聊天图片预览
 */
public class ChatImagePreviewActivity extends BaseActivity implements ChatPhotoAdapter.OnPhotoClickListener {
    /**
     * Static so the photo list that startActivity fills reaches this instance; a later launch
     * replaces it for every open instance.
     */
    private static String ARG_CURRENT_INDEX = "arg_current_index";
    /**
     * Bundle key for the photo list written in onSaveInstanceState and read back in onCreate.
     */
    private static String SAVE_PHOTO_DATA = "save_photo_data";
    private static List<MessageObject> mPhotos;
    private ChatPhotoAdapter mChatPhotoAdapter;
    private RecyclerView mRvPhotoPager;
    /**
     * Holds only the latest save, because a second save replaces the reference, so onDestroy
     * cancels only that one.
     */
    private Subscription mSubscribe;

    /**
     * The index travels in the intent, while the list travels through the static field, because
     * the list is not put in the intent.
     */
    public static void startActivity(Activity activity, List<MessageObject> photoMessages, int currentIndex) {
        Intent intent = new Intent(activity, ChatImagePreviewActivity.class);
        intent.putExtra(ARG_CURRENT_INDEX, currentIndex);
        // Assigned before the launch so the list is already in place when the new instance's
        // onCreate reads it.
        mPhotos = photoMessages;
        ActivityCompat.startActivity(activity, intent, null);
        // Fades this screen in and gives the calling activity no exit animation.
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_preview);
        // After recreation the list comes from the bundle instead of the static field;
        // onSaveInstanceState casts it to Serializable, so the list passed in must be
        // serializable.
        if (savedInstanceState != null) {
            mPhotos = (List<MessageObject>) savedInstanceState.getSerializable(SAVE_PHOTO_DATA);
        }
        // The RecyclerView must get its layout manager and snap helper before initData gives it
        // the adapter.
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVE_PHOTO_DATA, (Serializable) mPhotos);
    }

    private void initData() {
        if (getIntent() != null) {
            // A missing extra falls back to the first photo.
            int currentIndex = getIntent().getIntExtra(ARG_CURRENT_INDEX, 0);
            mChatPhotoAdapter = new ChatPhotoAdapter(mPhotos);
            mRvPhotoPager.setAdapter(mChatPhotoAdapter);
            // An out-of-range index leaves the list on its first page; for example, index 5 with 3
            // photos skips the scroll.
            if (currentIndex >= 0 && currentIndex < mChatPhotoAdapter.getItemCount()) {
                mRvPhotoPager.scrollToPosition(currentIndex);
            }
            // Routes the adapter's taps and long presses to onClicked and onLongClicked below.
            mChatPhotoAdapter.setmOnPhotoClickListener(this);
        }
    }

    private void initView() {
        mRvPhotoPager = findViewById(R.id.rv_photon_pager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvPhotoPager.setLayoutManager(layoutManager);
        mRvPhotoPager.setHasFixedSize(true);
        // The snap helper makes each fling settle on exactly one photo, so the list behaves like a
        // pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvPhotoPager);

    }

    @Override
    public void onClicked(View v, File currentImageFile, MessageObject holder) {
        // Goes through the overridden finish, so closing plays the scale-and-fade exit.
        finish();
    }

    @Override
    public void onLongClicked(View v, File currentImageFile, MessageObject messageObject) {
        // Builds a dialog whose only action is Save.
        CommonDialog dialog = new CommonDialog(ChatImagePreviewActivity.this);
        ChatImagePreviewActivity activity = ChatImagePreviewActivity.this;
        dialog.addButton(R.string.save, CommonDialog.BTN_TYPE_DEF, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If external storage is not available, an error shows for 1500 ms and no copy is
                // attempted.
                if (!AndroidUtils.getExternalStorageState()) {
                    HintDialog.showError(activity, R.string.sdcard_unmounted_tip3, 1500L);
                    return;
                }
                saveImage(currentImageFile, activity);
            }
        });
        dialog.show();

    }

    /**
     * Copies the image file into DCIM/Ixvirio on the io scheduler and reports the outcome on the
     * main thread.
     */
    private void saveImage(File currentImageFile, Context context) {
        mSubscribe = Observable.fromCallable(() -> {
            File destDir = new File(Environment.getExternalStorageDirectory() + File.separator
                    + Environment.DIRECTORY_DCIM + File.separator + "Ixvirio" + File.separator);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The target name is the MD5 hex of the source file name plus .jpg, so the same source
            // name always maps to the same target file.
            File saveFile = new File(destDir, MD5.hexdigest(currentImageFile.getName()) + ".jpg");
            int copyResult;
            if (saveFile.exists()) {
                // Code 1 means the target already exists, so saving the same photo a second time
                // reports it as already saved without copying.
                copyResult = 1;
            } else {
                // The copy's return code goes straight into the result; onNext treats 0 as success
                // and any value other than 0 or 1 as failure.
                copyResult = FileUtils.copySdcardFile(currentImageFile.getAbsolutePath(),
                        saveFile.getAbsolutePath());
            }

            return new FileSaveResult(copyResult, saveFile);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<FileSaveResult>() {
            @Override
            public void onNext(FileSaveResult saveResult) {
                // Only a new copy is registered with the gallery before the success toast is
                // shown.
                if (saveResult.code == 0) {
                    ImageUtils.addPhotoToGallery(ChatImagePreviewActivity.this, saveResult.data);
                    AndroidUtils.showToast(context, R.string.save_success);
                } else if (saveResult.code == 1) {
                    AndroidUtils.showToast(context, R.string.photo_already_in_sdcard);
                } else {
                    AndroidUtils.showToast(context, R.string.save_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // An exception in the callable, such as a failed directory or copy, ends here and
                // shows the same failure toast.
                AndroidUtils.showToast(context, R.string.save_failed);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish, so it applies on every close, including a
        // tap.
        overridePendingTransition(0, R.anim.scale_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending copy from posting its toast after the activity is gone.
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
