/*
 * Serves as a base ViewPager adapter for a chat image viewer, loading images into views through
 * ImageDisplayUtils with listeners that drive a progress widget or a progress button.
 * showImageAlgorithm builds a sized, quality-tagged URL for large images and prefers a disk-cached
 * copy when one exists; getQuality supplies the width, height and quality it appends. Load
 * failures are handled by type. showOriginImage writes download progress into a button's text and
 * fades the button out once current reaches total. A position-keyed PhotoView map is shared with
 * subclasses through getViewHashMap and pruned in destroyItem.
 */
package com.ixvirio.app.chat.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.photoview.PhotoView;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.ixvirio.app.utils.imageloader.listener.ImageProgressListener;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.text.DecimalFormat;

public class SBaseImageController extends PagerAdapter {
    private Activity context;
    private ViewPager viewPager;
    /**
     * Page views keyed by pager position; destroyItem removes the entry for a page as the pager
     * discards it, so a destroyed page's view is no longer reachable through getViewHashMap.
     */
    private SparseArray<PhotoView> viewHashMap = new SparseArray<PhotoView>();

    public SBaseImageController(Activity context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The map entry is dropped before the view is detached; object is cast to View, so each
        // page object handed to the pager must be the page view itself or the cast throws.
        viewHashMap.remove(position);
        container.removeView((View)object);
    }

    /**
     * The button tv also acts as a progress label: it is made unclickable when loading starts and
     * clickable again on failure, completion or cancellation.
     */
    protected void showOriginImage(String imageId, ImageView iv, final Button tv) {
        ImageDisplayUtils.showImageWithUrlAndProgress(iv,
                imageId,
                new ImageDisplayListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        tv.setClickable(false);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        tv.setClickable(true);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        tv.setClickable(true);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        tv.setClickable(true);
                    }
                }, new ImageProgressListener() {

                    @Override
                    public void onProgressUpdate(final String imageUri, View view,
                                                 int current, int total) {
                        // The percentage is truncated to a whole number: current 512 of total 2048
                        // gives 25.0, shown as "25%". With total 0 and current 0 the float
                        // division yields NaN, which casts to 0.
                        float current_f = (float) current + 0;
                        float total_f = (float) total + 0;
                        float progress = current_f / total_f * 100;
                        int per = (int) progress;
                        tv.setText(per + "%");
                        // On the final update the fade-out starts at once, and a Handler on the
                        // activity's main looper sets the button GONE 200 ms later.
                        if(current == total){
                            new Handler(context.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv.setVisibility(View.GONE);
                                }
                            },200);
                            startFadeOutAnimation(tv);
                        }
                    }
                });
    }

    protected void startFadeOutAnimation(View view) {
        // The fade_out resource is loaded against the activity, attached to the view and then
        // started.
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.fade_out);
        view.setAnimation(fadeOut);
        fadeOut.start();
    }

    protected String showImageAlgorithm(int width, int height, boolean isOriginal, String imgUrl, ImageView iv, final ProgressView pv, final Activity context){
        String url;
        // For isOriginal, the width, height and quality from getQuality are appended as an
        // imageView/2 query, e.g. a 1000x600 image gives ?imageView/2/w/1000/h/600/q/75; otherwise
        // the URL is used as given.
        if (isOriginal) {
            //设置大图和原图显示算法 添加后缀
            ImageInfo imageInfo = getQuality(width, height);
            url = imgUrl + "?imageView/2/w/" + imageInfo.getW() + "/h/" + imageInfo.getH() + "/q/" +
                    imageInfo.getQuality();
        } else {
            url = imgUrl;
        }
        //判断本地缓存
        File file = ImageDisplayUtils.getDiskCacheImageFile(url);
        // pv is shown for the whole load and hidden on every outcome, whether the load fails,
        // completes or is cancelled.
        ImageDisplayListener imageDisplayListener = new ImageDisplayListener() {

            @Override
            public void onLoadingStarted(final String imageUri, View view) {
                pv.show();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtil.d("LoadingFailed FailType = {}",failReason.getType());
                pv.hide();

                // Out of memory shows an error for 1000 ms and empties the whole memory cache.
                if(failReason.getType() == FailReason.FailType.OUT_OF_MEMORY){
                    HintDialog.showError(context, R.string.out_of_memory, 1000);
                    ImageDisplayUtils.clearMemoryCache();
                }else if(failReason.getType() ==  FailReason.FailType.NETWORK_DENIED){
                    if(context != null){
                        HintDialog.showError(context, R.string.network_error, 1000);
                    }

                }else if(failReason.getType() == FailReason.FailType.DECODING_ERROR){
                    // On a decoding error the URI is decoded directly first; a resulting bitmap is
                    // set on the view, otherwise the memory and disk copies for that URI are
                    // purged and the image is fetched again. An IO error retries the same URI
                    // without a listener, so pv stays hidden.
                    Bitmap btp = ImageUtils.getBitmapByUri(imageUri);
                    if(view != null && view instanceof ImageView){
                        if(btp != null){
                            ((ImageView) view).setImageBitmap(btp);
                        }else{
                            //清空内存缓存
                            ImageDisplayUtils.clearMemoryCache(imageUri);
                            //清除硬盘缓存
                            ImageDisplayUtils.clearDiskCache(imageUri);
                            // 重新现在大图
                            ImageDisplayUtils.showImageWithUrl(((ImageView) view), imageUri);
                        }

                    }

                }else if(failReason.getType() == FailReason.FailType.IO_ERROR){
                    // 重新现在大图
                    ImageDisplayUtils.showImageWithUrl(((ImageView) view), imageUri);

                }else {
                    // Any failure type not matched above shows a generic load-failed hint, but
                    // only when context is present.
                    if(context != null){
                        HintDialog.showError(context, R.string.load_failed, 1000);
                    }

                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                pv.hide();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                pv.hide();
            }
        };
        // If a disk-cached file exists for the built URL, it is loaded by its absolute path;
        // otherwise the URL is fetched. Either way the method returns the built URL, not the file
        // path.
        if(file == null)
            ImageDisplayUtils.showImageWithUrl(iv, url, imageDisplayListener);
        else
            ImageDisplayUtils.showImageWithUrl(iv, file.getAbsolutePath(), imageDisplayListener);

        return url;
    }
    /**
     * Both dimensions must fall within a band to get the lower tier. 2000x1500 exceeds 1280, so
     * quality is 70 and width is clamped to 1280 while height stays 1500. 1000x600 gives 75,
     * 500x200 gives 85, and 200x200 keeps 0.
     */
    protected ImageInfo getQuality(int width, int height){
        /**
         * 大于 1280：宽度限制为 1280，质量 70
         * 720 ~ 1280：质量 75
         * 300 ~ 720：质量 85
         * 300 以下：质量保持 0
         */
        int quality = 0;
        ImageInfo imageInfo = new ImageInfo();
        if (width <= 1280 && height <=  1280) {
            if (width <= 720 && height <= 720) {
                if (width > 300 || height > 300) {
                    quality = 85;
                }
            } else {
                quality = 75;
            }
        } else {
            quality = 70;
            width = 1280;
        }
        imageInfo.setQuality(quality);
        imageInfo.setW(width);
        imageInfo.setH(height);
        return imageInfo;
    }

    public Activity getContext() {
        return context;
    }

    public String getFileString(long fileMeta) {
        StringBuilder sb = new StringBuilder();
        // k is whole kilobytes, truncated before use. 3,000,000 bytes gives 2929 K, which is above
        // 1024, so m is 2.86 and the result is "2.86M". 500,000 bytes gives "488K", and exactly
        // 1024 K still prints "1024K".
        float k = (int) (fileMeta / 1024.0F);
        float m = k/1024;
        DecimalFormat df1 = new DecimalFormat("0");
        DecimalFormat df2 = new DecimalFormat("0.00");
        String mm = (k>1024) ? df2.format(m) : df1.format(k);
        sb.append(mm).append((k>1024) ? "M" : "K");
        return sb.toString();
    }

    /**
     * Holds the width, height and quality that getQuality computes; isOriginal has no accessor
     * here and keeps its default false.
     */
    class ImageInfo{
        private int w;
        private int h;
        private int quality;
        private boolean isOriginal = false;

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

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }
    }
    /**
     * The live map itself is returned, so entries callers add are the same ones destroyItem later
     * removes.
     */
    public SparseArray<PhotoView> getViewHashMap(){
        return viewHashMap;
    }
}
