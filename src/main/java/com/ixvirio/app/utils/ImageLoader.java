package com.ixvirio.app.utils;

import android.widget.ImageView;

import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The older views' image calls: avatars (round or square, with a placeholder while they load) and
 * images whose loading a listener follows. The loading is Universal Image Loader's, set up by the
 * app's image loader ({@link com.ixvirio.app.utils.imageloader.ImageLoader}).
 */
public class ImageLoader {

    public static void displayAvatar(ImageView view, String url, boolean round, int size, int placeholderRes) {
        if (round) {
            ImageDisplayUtils.showCircleImageWithUrl(view, url, size / 2f, null, placeholderRes);
        } else {
            ImageDisplayUtils.showImageWithUrl(view, url, placeholderRes);
        }
    }

    public static void displayImage(ImageView view, String url, boolean round, ImageLoadingListener listener) {
        com.ixvirio.app.utils.imageloader.ImageLoader.getImageLoader();
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (round) {
            options.displayer(new RoundedBitmapDisplayer(Math.max(view.getWidth(), view.getHeight()) / 2));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options.build(), listener);
    }

    public static void displayImage(ImageView view, String url) {
        displayImage(view, url, false, null);
    }

    public static void displayImage(ImageView view, String url, boolean round) {
        displayImage(view, url, round, null);
    }

    public static void load(ImageView view, String url) {
        displayImage(view, url, false, null);
    }

    public static void load(ImageView view, String url, boolean round) {
        displayImage(view, url, round, null);
    }

    /**
     * Shows the placeholder while the image loads.
     */
    public static void load(ImageView view, String url, int placeholderRes) {
        ImageDisplayUtils.showImageWithUrl(view, url, placeholderRes);
    }

    /**
     * Universal Image Loader's loader, set up by the app's image loader (for its scroll listeners).
     */
    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        com.ixvirio.app.utils.imageloader.ImageLoader.getImageLoader();
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }
}
