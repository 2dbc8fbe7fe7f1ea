/*
 * Runs the chat photo viewer on top of a generic image preview screen, taking its photo list from
 * a sticky event bus delivery and letting the user page through, reveal full originals, save to
 * the cloud album or copy to device storage. onCreate fills mImageData and reconciles the URL list
 * before onBindViews inflates the extra buttons. Paging updates mCurrentIndex, which showOrigin
 * and saveToAlbum then read. onLoadImage may swap an entry in the inherited mUris for a smaller
 * URL, and showOrigin restores it, so saving later uses whatever URL is currently shown for that
 * page.
 */
package com.ixvirio.app.classes.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.ImageProgressListener;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Md5Utils;
import com.dorrotro.lib.utils.Utils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.event.PhotoMessageEvent;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.repository.ChatRepository;
import com.ixvirio.app.classes.chat.repository.api.ChatApi;
import com.ixvirio.app.classes.chat.repository.datasource.RemoteDatasource;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.feature.photoalbum.view.event.AlbumPreviewEvent;
import com.ixvirio.localalbum.design.ImagePreviewManager;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPreviewManager extends ImagePreviewManager {
    /**
     * Intent boolean extra; when true the save-to-album button is hidden.
     */
    public static final String KEY_IS_FEEDBACK = "is_feedback";
    protected ChatRepository chatRepository;
    /**
     * Page the user last scrolled to; stays 0 until onImgPageScroll runs, and is used as the index
     * into both mImageData and mUris.
     */
    private int mCurrentIndex;
    private List<PhotoMessage> mImageData;
    private Button mOriginBtn;
    /**
     * Black placeholder shown while a page's bitmap is loading.
     */
    private ColorDrawable mDefDrawable;
    private boolean isFeedback;
    /**
     * Kept as a field so the same instance can be unregistered in onDestroy.
     */
    private PhotoMessageEvent mPhotoReceiver;

    @Override
    public void onBindViews(ViewGroup container) {
        // initData must run first because initView reads isFeedback, which initData sets.
        initData();
        initView(container);
    }

    @Override
    public LinkedList<String> onCreate(ImagePreviewActivity activity) {
        // The URL list from the superclass is kept only if its size matches the photo list;
        // otherwise it is rebuilt from the messages.
        LinkedList<String> urls = super.onCreate(activity);
        mImageData = new LinkedList<>();
        // Replaces the empty list with whatever list the sticky event delivers.
        mPhotoReceiver = data -> {
            mImageData = data;
        };
        EventBus.registerSticky(mPhotoReceiver);
        //数据存在问题
        if (null == urls) {
            urls = new LinkedList<>();
        }
        // Example: the superclass returns 3 URLs but mImageData holds 2 photos, so the list is
        // cleared and refilled with those 2 photo URLs. If no photos have arrived by now,
        // mImageData is empty and any non-empty URL list is cleared.
        if (urls.size() != mImageData.size()) {
            urls.clear();
            for (PhotoMessage message : mImageData) {
                urls.add(message.getUrl());
            }
        }
        return urls;
    }

    private void initData() {
        isFeedback = mActivity.getIntent().getBooleanExtra(KEY_IS_FEEDBACK, false);
        mDefDrawable = new ColorDrawable(Color.BLACK);
        // With no photos there is nothing to page through, so the screen is closed.
        if (mImageData.isEmpty()) {
            mActivity.finish();
        }
    }

    private void initView(ViewGroup container) {
        // Inflating with the container as root attaches the button layout directly into it, so
        // view is that container.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_chat_image_preview, container);
        mOriginBtn = view.findViewById(R.id.btn_origin);
        View saveBtn = view.findViewById(R.id.btn_save_to_album);
        if (isFeedback) {
            saveBtn.setVisibility(View.GONE);
        }
        saveBtn.setOnClickListener((View v) -> {
            saveToAlbum();
        });
        mOriginBtn.setOnClickListener((View view1) -> {
            showOrigin(view1);
        });
    }

    @Override
    public void onDestroy() {
        // Clears the sticky events by type so a later preview screen does not get stale photo
        // lists replayed, then drops this instance's receiver.
        super.onDestroy();
        //清除粘性事件
        EventBus.unregisterSticky(AlbumPreviewEvent.class);
        EventBus.unregisterSticky(ImagePreviewEvent.class);
        EventBus.unregisterSticky(PhotoMessageEvent.class);
        EventBus.unregisterSticky(mPhotoReceiver);
    }

    @Override
    public void onImgClick(String uri) {
        LogUtil.d("onImgClick img:{}", uri);
        if (mActivity != null && !mActivity.isFinishing()) {
            // The close animation is set right after finish so it applies to this exit; the guard
            // stops a second tap from finishing twice.
            mActivity.finish();
            mActivity.overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }
    }

    @Override
    public void onImgLongClick(String uri) {
        super.onImgLongClick(uri);
        new BottomSheet.BottomActionSheetBuilder(mActivity)
                .addAction(R.string.chat_add_2_album, (dialog, position) -> {
                    dialog.dismiss();
                    saveToAlbum();
                })
                .addAction(R.string.chat_save_2_sdcard, (dialog, position) -> {
                    dialog.dismiss();
                    Activity activity = AppUtils.currentActivity();
                    // Copying needs the block-loading UI of BaseCompatActivity, so nothing happens
                    // if the foreground activity is not one or is closing.
                    if (!(activity instanceof BaseCompatActivity) || activity.isFinishing()) {
                        return;
                    }
                    if (uri.startsWith("file://")) {
                        //文件路径
                        String filePath = uri.substring(7);
                        // Files already under the DCIM path are reported as saved instead of
                        // copied onto themselves.
                        if (filePath.startsWith(AppTools.getDCIMPath())) {
                            TipsToastTools.showToast(R.string.photo_already_in_sdcard);
                        } else {
                            File srcFile = new File(filePath);
                            copyFile((BaseCompatActivity) activity, srcFile, uri);
                        }
                    } else {
                        //不是本地文件，是网络图片
                        ImageTools.downloadImage(activity, uri, true, null);
                    }
                })
                .build().show();
    }


    @Override
    public void onImgPageScroll(int position) {
        LogUtil.d("onImgPageScroll index:{}", position);
        // Guards against positions outside the photo list, including an empty list; mCurrentIndex
        // is left unchanged in that case.
        if (mImageData.isEmpty() || position < 0 || position >= mImageData.size()) {
            return;
        }
        PhotoMessage photo = mImageData.get(position);
        String uri = photo.getUrl();
        mCurrentIndex = position;
        String showSize = convertImageSize(mImageData.get(position).getImageSize());
        LogUtil.d("size:{} origin:{} uri:{}", showSize, photo.isOriginal(), uri);
        //原图并且没有缓存，显示查看原图按钮
        if (photo.isOriginal() && !GlideAppTools.hasDiskCacheFile(uri)) {
            LogUtil.d("显示原图按钮");
            mOriginBtn.setVisibility(View.VISIBLE);
            mOriginBtn.setText(mActivity.getString(R.string.album_origin, showSize));
        } else {
            mOriginBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadImage(View view, int position, ImageProgressListener imageProgressListener) {
        LogUtil.d("onLoadImage:{} index:{} mCurrentIndex:{}", view, position, mCurrentIndex);
        // Positions past the photo list fall to the else branch, which only logs and reports.
        if (position < mImageData.size()) {
            PhotoMessage photo = mImageData.get(position);
            String uri = photo.getUrl();
            boolean origin = photo.isOriginal();
            String showSize = convertImageSize(photo.getImageSize());
            LogUtil.d("图片size:{} origin: {} uri:{}", showSize, origin, uri);
            // The URL and progress listener are stored on the view so they can be read back from
            // the view later.
            view.setTag(R.id.id_uri, uri);
            view.setTag(R.id.id_listener, imageProgressListener);
            //加载图片
            if (origin && !GlideAppTools.hasDiskCacheFile(uri)) {
                //原图并且没有缓存，先加载压缩后的图片
                int[] quality = getQuality(photo.getWidth(), photo.getHeight());
                // A resized URL is used only when the computed quality is not 100; the new URL is
                // also written into mUris, so the original URL must be put back there by
                // showOrigin.
                if (quality[2] != 100) {
                    uri = ImageTools.getImageUrl(photo.getUrl(), quality[0], quality[1], quality[2]);
                    mUris.set(position, uri);
                }
            }
            // Stored by position as a weak reference so showOrigin can find the view without
            // keeping it alive.
            mImageViewCache.put(position, new WeakReference<>(view));
            LogUtil.d("图片size:{} origin: {} uri:{}", showSize, origin, uri);
            GlideApp.with(mActivity).asBitmap().load(new GlideUriBuilder(uri, imageProgressListener).build())
                    .placeholder(mDefDrawable)
                    .addListener(new SimpleLoadingListener<Bitmap>() {
                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            ((LargeImageView) view).setImage(mDefDrawable);
                        }

                        @Override
                        public void onLoadingComplete(Bitmap resource) {
                            super.onLoadingComplete(resource);
                            // The bitmap may arrive after the screen closes, so it is applied only
                            // while the activity is still open.
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                            ((LargeImageView) view).setImage(resource);
                        }
                    })
                    .override(1080, 1920)
                    .submit();
        } else {
            String message = String.format(Locale.getDefault(), "onLoadImage:%s index:%s mCurrentIndex:%s",
                    view, position, mCurrentIndex);
            // Logged with the flag set and also sent to crash reporting, since a load request past
            // the list is not expected.
            LogUtil.w(true, "onLoadImage:{} index:{} mCurrentIndex:{}", view, position, mCurrentIndex);
            CrashReport.postCatchedException(new Exception(message));
        }
        // Returns true in every case, including the out-of-range branch.
        return true;
    }


    private void showOrigin(View view) {
        // The photo's own URL is the original, unlike the possibly resized entry in mUris.
        String currentUri = mImageData.get(mCurrentIndex).getUrl();
        LogUtil.d("showOrigin:{}", currentUri);
        // Restores the original URL so a later saveToAlbum on this page loads the original, not
        // the resized copy.
        mUris.set(mCurrentIndex, currentUri);
        // If no view was cached for this page or its weak reference has been cleared, no load
        // starts, though mUris has already been updated.
        Object nowView = mImageViewCache.get(mCurrentIndex) != null ? mImageViewCache.get(mCurrentIndex).get() : null;
        if (nowView instanceof LargeImageView) {
            LargeImageView imageView = (LargeImageView) nowView;
            GlideApp.with(mActivity).asBitmap().load(new GlideUriBuilder(currentUri, true).build())
                    .addListener(new SimpleLoadingListener<Bitmap>() {
                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            if (mActivity != null && !mActivity.isFinishing()) {
                                mActivity.showBlockLoading();
                            }
                        }

                        @Override
                        public void onLoadingComplete(Bitmap resource) {
                            super.onLoadingComplete(resource);
                            // The toast is shown even if the screen has closed; only the button
                            // and loading overlay updates are guarded.
                            TipsToastTools.showToast(Utils.getApp().getString(R.string.album_origin_image_loaded));
                            imageView.setImage(resource);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                mOriginBtn.setVisibility(View.GONE);
                                mActivity.hideBlockLoading();
                            }
                        }
                    })
                    .override(1080, 1920)
                    .submit();
        }
    }

    /**
     * 获取照片压缩后的宽、高和压缩质量
     */
    private int[] getQuality(int width, int height) {
        // Result layout: index 0 is the target width, index 1 the target height, index 2 the
        // quality.
        int[] res = new int[3];
        res[0] = width;
        res[1] = height;
        // Widths above 1280 are scaled to 1280 with height kept in proportion; for example 2560 by
        // 1920 gives 1280 by 1280 * 1920 / 2560 = 960. Smaller images keep their size.
        if (width > 1280) {
            res[0] = 1280;
            res[1] = 1280 * height / width;
        }
        // Quality is looked up from the original width, not the scaled one.
        res[2] = ImageTools.getQualityWithConfig(width);
        return res;
    }


    /**
     * 将图片大小转换为带单位的字符串
     */
    private String convertImageSize(long imageSize) {
        StringBuilder text = new StringBuilder();
        // Bytes are divided by 1024 and truncated to whole kilobytes; for example 500000 bytes
        // gives 488.28, shown as "488K".
        float k = ((int) (imageSize / 1024f)) * 1.0f;
        String kStr = new DecimalFormat("0").format(k);
        String unit = "K";
        // Above 1024 kilobytes the value switches to megabytes with two decimals; for example
        // 3500000 bytes gives 3417K, then 3417 / 1024 = 3.337, shown as "3.34M". Exactly 1024K
        // stays "1024K".
        if (k > 1024) {
            k = k / 1024;
            unit = "M";
            kStr = new DecimalFormat("0.00").format(k);
        }
        return text.append(kStr).append(unit).toString();
    }


    private void saveToAlbum() {
        Activity activity = AppUtils.currentActivity();
        //Android 10 及以下需要存储权限
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                && activity instanceof BaseCompatActivity) {
            BaseCompatActivity compatActivity = (BaseCompatActivity) activity;
            if (!compatActivity.checkPermissionStorage()) {
                compatActivity.requestPermissionStorage();
                return;
            }
        }

        final PhotoMessage current = mImageData.get(mCurrentIndex);
        // Uses the URL currently shown for the page, which is the resized one unless showOrigin
        // restored the original.
        final String imageUri = mUris.get(mCurrentIndex);
        GlideApp.with(mActivity).asBitmap().load(new GlideUriBuilder(imageUri).build())
                .addListener(new SimpleLoadingListener<Bitmap>() {
                    @Override
                    public void onLoadingComplete(Bitmap resource) {
                        super.onLoadingComplete(resource);
                        File diskCacheFile = GlideAppTools.getDiskCacheFile(imageUri);
                        // Marked as original only when Glide's disk cache holds a file for the
                        // loaded URL.
                        boolean origin = (null != diskCacheFile && diskCacheFile.exists());
                        int width = current.getWidth();
                        int height = current.getHeight();
                        // Dimensions of the decoded bitmap take priority over the message's stored
                        // width and height.
                        if (null != resource) {
                            width = resource.getWidth();
                            height = resource.getHeight();
                        }
                        // Sends the image key, not the URL, as the album entry's url.
                        uploadToAlbum(current.getImageKey(), width, height, origin);
                    }
                })
                .override(1080, 1920)
                .submit();
    }


    private void copyFile(final BaseCompatActivity activity, final File srcFile, final String url) {
        // The loading overlay is shown before the background work starts, and every branch below
        // hides it on the main thread.
        activity.showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(() -> {
            String newFileName = UrlTools.getLastPath(url);
            // The endsWith checks are case-sensitive. A name without one of these extensions gets
            // the URL's MD5 and ".jpg" appended; for example "abc" becomes "abc" + MD5 + ".jpg",
            // which gives distinct names for different URLs.
            if (!newFileName.endsWith(".jpg") && !newFileName.endsWith(".png") && !newFileName.endsWith(".jpeg")) {
                newFileName = newFileName + Md5Utils.encrypt(url) + ".jpg";
            }
            final String destPath = AppTools.getDCIMPath() + File.separator + newFileName;
            // An existing file at the target path is not overwritten; the user is told it is
            // already saved.
            if (FileUtils.isFileExists(destPath)) {
                //文件已经存在
                AppTools.getAppExecutors().mainThread().execute(() -> {
                    // Each main-thread callback checks isFinishing first, since the copy can
                    // outlast the screen; on that path the overlay is not hidden.
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.hideBlockLoading();
                    TipsToastTools.showToast(R.string.photo_already_in_sdcard);
                });
            } else if (!FileUtils.isFileExists(srcFile)) {
                //源文件不存在
                AppTools.getAppExecutors().mainThread().execute(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.hideBlockLoading();
                    TipsToastTools.showToast(R.string.download_failed);
                });
            } else {
                //正式复制图片
                final boolean copyRet = FileUtils.copyFile(srcFile, new File(destPath));
                AppTools.getAppExecutors().mainThread().execute(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    activity.hideBlockLoading();
                    if (copyRet) {
                        // Only a successful copy is added to the gallery.
                        ImageTools.addImageToGallery(destPath);
                        TipsToastTools.showToast(R.string.download_done);
                    } else {
                        TipsToastTools.showToast(R.string.download_failed);
                    }

                });
            }
        });
    }


    public void uploadToAlbum(final String url, int width, int height, boolean origin) {
        // The repository is created on first use and reused for later uploads.
        if (null == chatRepository) {
            chatRepository = new ChatRepository(new RemoteDatasource(new ChatApi()));
        }
        JSONObject jsonObject = new JSONObject();
        // Loading is shown only while the activity is a BaseCompatActivity and still open; the
        // callbacks below use the same check before hiding it.
        if (mActivity instanceof BaseCompatActivity && !mActivity.isFinishing()) {
            mActivity.showBlockLoading();
        }
        try {
            jsonObject.put("height", height);
            // The origin flag is sent as 1 or 0, and fsize is always sent as 0.
            jsonObject.put("is_origin", origin ? 1 : 0);
            jsonObject.put("width", width);
            jsonObject.put("url", url);
            jsonObject.put("fsize", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        chatRepository.addPhotoFromChat(jsonObject.toString(), new DefaultErrorHandleSubscriber<String>() {
            @Override
            public void onNext(String res) {
                if (mActivity instanceof BaseCompatActivity && !mActivity.isFinishing()) {
                    mActivity.hideBlockLoading();
                    TipDialogTools.showOk(mActivity, R.string.album_upload_success2, 1500L);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first, then the overlay is hidden and
                // a failure tip shown if the screen is still open.
                super.onError(e);
                if (mActivity instanceof BaseCompatActivity && !mActivity.isFinishing()) {
                    mActivity.hideBlockLoading();
                    TipDialogTools.showError(mActivity, R.string.album_upload_fail, 1500L);
                }
            }
        });
    }

}
