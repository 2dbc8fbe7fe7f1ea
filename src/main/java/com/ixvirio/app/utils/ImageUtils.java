package com.ixvirio.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * The older screens' image calls: the showing is {@link ImageDisplayUtils}'s.
 */
public class ImageUtils {

    public static void showImageWithUrl(ImageView imageView, String url) {
        ImageDisplayUtils.showImageWithUrl(imageView, url);
    }

    /**
     * Shows the image and tells the older load listener of its start, failure or completion.
     */
    public static void showImageWithUrl(ImageView imageView, String url, final ImageLoadingListener listener) {
        ImageDisplayUtils.showImageWithUrl(imageView, url, false, new ImageDisplayListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(new com.nostra13.universalimageloader.core.assist.FailReason(
                        com.nostra13.universalimageloader.core.assist.FailReason.FailType.valueOf(failReason.getType().name()),
                        failReason.getCause()));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
                listener.onLoadingComplete(loadedBitmap);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled();
            }
        });
    }

    /**
     * Writes the picture at src, smaller, to dst; its size there, or null when it can't be read.
     */
    public static ImageSize resizeImageEx(String src, String dst) {
        com.ixvirio.app.utils.imageloader.assist.ImageSize size =
                com.ixvirio.app.utils.imageloader.ImageUtils.resizeImageEx(src, dst);
        return size == null ? null : new ImageSize(size.getWidth(), size.getHeight());
    }

    /**
     * Keeps the file as the image of that address, so that it shows without loading.
     */
    public static void cacheToDisc(String url, String path) {
        ImageDisplayUtils.cacheToDisc(url, path);
    }

    /**
     * The address of an image as it is shared outside the app: its own address.
     */
    public static String getSignedUrl(String url) {
        return url;
    }

    /**
     * The file that the image of that address was kept in once shown, or null when it is not kept.
     */
    public static String getCacheImagePath(String url) {
        return ImageDisplayUtils.getDiskCacheImagePath(url);
    }

    public static void showImageWithUrl(ImageView imageView, String url, int defaultImage) {
        ImageDisplayUtils.showImageWithUrl(imageView, url, defaultImage);
    }

    public static void showRoundedImageWithUrl(ImageView imageView, String url, int radius) {
        ImageDisplayUtils.showRoundedImageWithUrl(imageView, url, radius);
    }

    public static void showRoundedImageWithUrl(ImageView imageView, String url, int defaultImage, int radius) {
        ImageDisplayUtils.showRoundedImageWithUrl(imageView, url, true, radius, defaultImage);
    }

    /**
     * Shows the bitmap turned clockwise by the degrees.
     */
    public static void showImageRotate(Bitmap bitmap, ImageView imageView, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * A copy of the bitmap with its corners rounded to the radius in pixels.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Rounds the corners of the picture that the view shows to the radius in pixels.
     */
    public static void setRoundedCornerImageView(ImageView imageView, float radius) {
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            imageView.setImageBitmap(getRoundedCornerBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap(), (int) radius));
        }
    }
}
