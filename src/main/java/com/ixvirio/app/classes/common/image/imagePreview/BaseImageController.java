/*
 * PagerAdapter base for an image gallery that holds the shared logic. It builds a bottom sheet
 * with "add to album" and "save locally" actions. It loads images through Glide into a
 * LargeImageView or PhotoView and drives a progress view. It also scales size and quality for
 * originals, broadcasts selections and formats file sizes. Here getCount returns 0 and
 * isViewFromObject returns false, so pages come only from overriding them. viewHashMap maps a page
 * position to its view: destroyItem removes entries and updateImageState reads them. No code here
 * adds entries; the map is exposed through getViewHashMap.
 */
package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.tools.UrlTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Md5Utils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.ProgressView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 用于处理画廊中图片时使用到的逻辑处理
 */
public class BaseImageController extends PagerAdapter {

    /**
     * Host activity used for dialogs, Glide requests, loading callbacks and startFadeOutAnimation;
     * setContext can replace it.
     */
    protected Activity context;
    private ViewPager viewPager;

    /**
     * Keyed by pager position; entries must be removed when pages are destroyed so
     * updateImageState never touches a stale view.
     */
    private HashMap<Integer, View> viewHashMap = new HashMap<>();

    public BaseImageController(Activity context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Zero pages until overridden.
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    /**
     * The map entry is dropped before the view leaves the pager. The cast assumes the container is
     * a ViewPager.
     */
    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        viewHashMap.remove(position);
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * 返回事件
     *
     * @param eventType 事件类型
     */
    public boolean back(String eventType) {
        // Default: the event is not handled.
        return false;
    }

    /**
     * 显示具体操作UI
     *
     * @param imageKeys          相片key
     * @param url                地址
     * @param isNeedAddAlbum     是否需要显示分享至相册按钮
     */
    protected void showCommonDialog(final String imageKeys, final String url, int width, int height,boolean isNeedAddAlbum) {
        LogUtil.d("showCommonDialog");
        // The sheet is built only while the host activity is alive; otherwise the call does
        // nothing.
        if (context != null && !context.isFinishing()) {
            BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(context);

            //添加分享至相册按钮
            if (isNeedAddAlbum) {
                builder.addAction(R.string.chat_add_2_album, (dialog, which) -> {
                    dialog.dismiss();
                    if (imageKeys != null) {
                        GlideAppTools.getDiskCacheFile(url);
                        GlideApp.with(context).asBitmap().load(new GlideUriBuilder(url).build())
                                .addListener(new SimpleLoadingListener<Bitmap>() {

                                    @Override
                                    public void onLoadingStarted() {
                                        super.onLoadingStarted();
                                        if (context instanceof ImageViewPager) {
                                            ((ImageViewPager) context).showBlockLoading();
                                        }
                                    }

                                    @Override
                                    public void onLoadingComplete(Bitmap resource) {
                                        super.onLoadingComplete(resource);
                                        File file = GlideAppTools.getDiskCacheFile(url);
                                        // The image counts as original only when Glide's disk
                                        // cache already holds a file for this URL.
                                        boolean isDone = false;
                                        if (file != null && file.exists()) {
                                            isDone = true;
                                        }
                                        // The caller's width and height are kept only when no
                                        // bitmap arrived; otherwise the decoded size wins.
                                        int w = width;
                                        int h = height;
                                        if (resource != null) {
                                            w = resource.getWidth();
                                            h = resource.getHeight();
                                        }
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setW(w);
                                        imageInfo.setH(h);
                                        imageInfo.setOriginal(isDone);
                                        imageInfo.setUrl(url);

                                        if (context instanceof ImageViewPager) {
                                            ((ImageViewPager) context).uploadToAlbum(imageKeys, imageInfo.getW(), imageInfo.getH(), imageInfo.isOriginal());
                                        }
                                    }

                                    @Override
                                    public void onLoadingFailed(Exception e) {
                                        super.onLoadingFailed(e);
                                        if (context instanceof BaseCompatActivity) {
                                            ((BaseCompatActivity) context).hideBlockLoading();
                                        }
                                    }
                                }).submit();
                    }
                });
            }

            //保存到本地按钮
            builder.addAction(R.string.chat_save_2_sdcard, (dialog, i) -> {
                dialog.dismiss();
                // The save action works on whichever activity is current, not on the field, and
                // acts only when that is a live BaseCompatActivity.
                Activity activity = AppUtils.currentActivity();
                if (activity instanceof BaseCompatActivity) {
                    if (!activity.isFinishing()) {
                        if (url.startsWith("file://")) {
                            String filePath = url.substring(7);
                            if (filePath.startsWith(AppTools.getDCIMPath())) {
                                TipsToastTools.showToast(R.string.photo_already_in_sdcard);
                            } else {
                                File src = new File(filePath);
                                copyFile((BaseCompatActivity) activity, src, url);
                            }
                        } else {
                            ImageTools.downloadImage(activity, url, true,null);
                        }
                    }
                }
            });
            BottomSheet bottomSheet = builder.build();
            bottomSheet.show();
        }
    }

    /**
     * 保存图片到SD卡
     */
    private void copyFile(final BaseCompatActivity activity, final File src, final String url) {
        activity.showBlockLoading();
        AppTools.getAppExecutors().backThread().execute(() -> {
            String fileName = UrlTools.getLastPath(url);
            // The check is case-sensitive. A name such as "photo" (or "a.JPG") gets the URL's MD5
            // plus ".jpg" appended, giving "photo<md5>.jpg", so names without an extension stay
            // distinct per URL.
            if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png") &&
                    !fileName.endsWith(".jpeg")) {
                fileName = fileName + Md5Utils.encrypt(url) + ".jpg";
            }
            String dst = AppTools.getDCIMPath() + File.separator + fileName;
            // An existing destination is never overwritten; the user is told the photo is already
            // saved.
            if (FileUtils.isFileExists(dst)) {
                AppTools.getAppExecutors().mainThread().execute(() -> {
                    activity.hideBlockLoading();
                    TipsToastTools.showToast(R.string.photo_already_in_sdcard);
                });
            } else {
                // A missing source file reports a download failure and copies nothing.
                if (!FileUtils.isFileExists(src)) {
                    AppTools.getAppExecutors().mainThread().execute(() -> {
                        activity.hideBlockLoading();
                        TipsToastTools.showToast(R.string.download_failed);
                    });
                } else {
                    boolean copy = FileUtils.copyFile(src, new File(dst));
                    String finalDst = dst;
                    AppTools.getAppExecutors().mainThread().execute(() -> {
                        // If the activity finished during the copy, no toast is shown and the
                        // gallery is not updated.
                        if (!activity.isFinishing()) {
                            activity.hideBlockLoading();
                            if (copy) {
                                // Registers the new file with the gallery only after a successful
                                // copy.
                                ImageTools.addImageToGallery(finalDst);
                                TipsToastTools.showToast(R.string.download_done);
                            } else {
                                TipsToastTools.showToast(R.string.download_failed);
                            }
                        }
                    });
                }
            }

        });
    }

    /**
     * Loads the fade-out animation from the host activity and starts it on the given view.
     */
    protected void startFadeOutAnimation(View viewById) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        viewById.setAnimation(animation);
        animation.start();
    }


    /**
     * 显示图片
     *
     * @param width              显示的宽
     * @param height             显示的高
     * @param isOriginal         是否是原图显示
     * @param url                url
     * @param imageView          显示的imageView对象
     * @param progressView       加载中的进度显示
     */
    protected void showImageAlgorithm(int width, int height, boolean isOriginal, String url, View imageView, final ProgressView progressView, final Activity context) {
        // When isOriginal is true, the URL is rewritten through ImageTools.getImageUrl with the
        // capped size and quality from getQuality; otherwise it is loaded as given. The context
        // parameter shadows the field and is used only for the failure dialog.
        if (isOriginal) {
            ImageInfo quality = getQuality(width, height);
            url = ImageTools.getImageUrl(url, quality.getW(), quality.getH(), quality.getQuality());
        }
        // A separate effectively final copy is needed because url is reassigned above and the
        // anonymous listener captures it.
        final String finalUrl = url;
        // A null imageView loads nothing and never shows the progress view.
        if (imageView != null) {
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(new GlideUriBuilder(finalUrl).build())
                    .addListener(new SimpleLoadingListener<Bitmap>() {

                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            progressView.show();
                        }

                        @Override
                        public void onLoadingComplete(Bitmap resource) {
                            super.onLoadingComplete(resource);
                            progressView.hide();
                            File cacheFile = GlideAppTools.getDiskCacheFile(finalUrl);
                            // Nothing is displayed unless a bitmap arrived or the disk cache file
                            // exists, but the progress view is hidden either way. LargeImageView
                            // decodes from the file when it exists; PhotoView gets the bitmap.
                            if (resource != null || FileUtils.isFileExists(cacheFile)) {
                                if (imageView instanceof LargeImageView) {
                                    LargeImageView largeImageView = (LargeImageView) imageView;

                                    if (FileUtils.isFileExists(cacheFile)) {
                                        largeImageView.setImage(new FileBitmapDecoderFactory(cacheFile));
                                    } else {
                                        largeImageView.setImage(resource);
                                    }
                                } else if (imageView instanceof PhotoView) {
                                    PhotoView photoView = ((PhotoView) imageView);
                                    photoView.setImageBitmap(resource);
                                }
                            }
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            super.onLoadingFailed(e);
                            progressView.hide();
                            // The error dialog stays for 1000 ms and is skipped when no context
                            // was passed.
                            if (context != null) {
                                TipDialogTools.showError(context, R.string.load_failed, 1000L);
                            }
                        }
                    }).submit();

        }
    }

    /**
     * 根据宽高得到图片的配置
     *
     * @param w 展示宽
     * @param h 展示高
     * @return ImageInfo
     */
    protected ImageInfo getQuality(int w, int h) {
        // Quality is derived from the requested width. When either side exceeds 1280, the width is
        // set to 1280 and the height is scaled by the same ratio with integer division. Example:
        // 2560x1920 becomes 1280 and 1280*1920/2560 = 960. Sizes up to 1280 on both sides pass
        // through unchanged.
        ImageInfo imageInfo = new ImageInfo();
        int w2 = w;
        int h2 = h;
        int quality = ImageTools.getQualityWithConfig(w);
        int imageWH = 1280;
        if (w > imageWH || h > imageWH) {
            w2 = imageWH;
            h2 = imageWH * h / w;
        }
        imageInfo.setQuality(quality);
        imageInfo.setW(w2);
        imageInfo.setH(h2);
        return imageInfo;
    }

    /**
     * 更新图片状态位置信息
     */
    public void updateImageState(int position) {
        // Resets a cached PhotoView page to its minimum zoom without animation. A missing entry or
        // a non-PhotoView image, such as a LargeImageView, is left alone.
        View view = viewHashMap.get(position);
        if (view != null) {
            View imageView = view.findViewById(R.id.imageViewPagerImage);
            if (imageView instanceof PhotoView) {
                PhotoView photoView = (PhotoView) imageView;
                photoView.setScale(photoView.getMinimumScale(), false);
            }
        }
    }

    /**
     * 发送广播
     */
    public void sendMergeBroadcast(String action, int from, int[] selectArrays, boolean isOriginal) {
        // The receiver reads the original flag, the source code and the selected indices under the
        // keys "image_origin_flag", "from" and "image_select_map".
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("image_origin_flag", isOriginal);
        intent.putExtra("from", from);
        intent.putExtra("image_select_map", selectArrays);
        AppTools.sendBroadcast(false, intent);
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * 获取大小对应的字符串
     */
    public String getFileString(long size) {
        // Bytes become whole kilobytes, truncated by the int cast, with no decimals and unit K.
        // Above 1024 K the value is divided again and shown with two decimals and unit M.
        // Examples: 1500 bytes gives "1K". 1048576 gives "1024K", since exactly 1024 is not above
        // the limit. 1536000 gives 1500 K, which is 1.4648, shown as "1.46M".
        StringBuilder sb = new StringBuilder();

        float sizeFloat = (int) (size / 1024f) * 1.0f;
        String unit = "K";
        DecimalFormat df = new DecimalFormat("0");
        String sizeStr = df.format(sizeFloat);
        if (sizeFloat > 1024) {
            sizeFloat = sizeFloat / 1024f;
            df = new DecimalFormat("0.00");
            sizeStr = df.format(sizeFloat);
            unit = "M";
        }
        sb.append(sizeStr).append(unit);
        return sb.toString();
    }

    public HashMap<Integer, View> getViewHashMap() {
        // Returns the same map instance, so callers' changes affect updateImageState and
        // destroyItem.
        return viewHashMap;
    }

    /**
     * 图片信息
     */
    class ImageInfo {
        private String url;
        //图片宽度
        private int w;
        //图片高度
        private int h;
        //是否是原图
        private boolean isOriginal = false;
        //图片压缩质量
        private int quality;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public boolean isOriginal() {
            return isOriginal;
        }

        public void setOriginal(boolean original) {
            isOriginal = original;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }
    }
}
