package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image addresses and files: the image server's sized, blurred and webp forms of an image, the
 * avatars, and the compressing, rotating and saving of local pictures.
 */
public final class ImageTools {

    /** Side of the avatar images, in pixels. */
    private static final int AVATAR_SIZE = 200;
    /** The longest side of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    private ImageTools() {
    }

    // ---- addresses ----

    private static boolean isServerImage(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    private static String withProcessing(String url, String processing) {
        return url + (url.contains("?") ? "|" : "?") + processing;
    }

    /**
     * The full address of an image: a key on the image server gets the server's address; a web
     * address, a local path or a resource URI comes back as it is.
     */
    public static String getImageUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("imageBaseURL") + url;
    }

    /**
     * The image scaled by the image server to fit width (any height).
     */
    public static String getImageUrl(String url, int width) {
        url = getImageUrl(url);
        if (!isServerImage(url) || width <= 0) {
            return url;
        }
        return withProcessing(url, "imageView2/2/w/" + width);
    }

    /**
     * The image cropped by the image server to width × height.
     */
    public static String getImageUrl(String url, int width, int height) {
        url = getImageUrl(url);
        if (!isServerImage(url) || width <= 0 || height <= 0) {
            return url;
        }
        return withProcessing(url, "imageView2/1/w/" + width + "/h/" + height);
    }

    /**
     * The image cropped to width × height at the given JPEG quality (1-100).
     */
    public static String getImageUrl(String url, int width, int height, int quality) {
        String sized = getImageUrl(url, width, height);
        if (!isServerImage(sized) || sized.equals(getImageUrl(url))) {
            return sized;
        }
        return sized + "/q/" + quality;
    }

    public static String getWebpUrl(String url) {
        url = getImageUrl(url);
        return isServerImage(url) ? withProcessing(url, "imageMogr2/format/webp") : url;
    }

    /**
     * A blurred form of the image, for backgrounds.
     */
    public static String getBlurUrl(String url) {
        url = getImageUrl(url);
        return isServerImage(url) ? withProcessing(url, "imageMogr2/blur/30x20") : url;
    }

    public static String getAvatarFormatUrl() {
        return getAvatarFormatUrl(AccountManager.getAccount().getCoupleInfo().getAvatar());
    }

    public static String getLoverAvatarFormatUrl() {
        return getAvatarFormatUrl(AccountManager.getAccount().getCoupleInfo().getLoverAvatar());
    }

    public static String getAvatarFormatUrl(String avatar) {
        return getImageUrl(avatar, AVATAR_SIZE, AVATAR_SIZE);
    }

    /**
     * The JPEG quality for a picture of the given width: wider pictures are compressed more.
     */
    public static int getQualityWithConfig(int width) {
        if (width > 2 * MAX_SIDE) {
            return 70;
        }
        return width > MAX_SIDE ? 80 : 90;
    }

    // ---- files ----

    /**
     * The rotation, in degrees, that the picture's EXIF data asks for.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Writes the picture turned upright as a JPEG; false when it needs no turn or can't be read.
     */
    public static boolean rotateOriginImage(String sourcePath, String destPath) {
        int degree = readPictureDegree(sourcePath);
        if (degree == 0) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath);
        if (bitmap == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return save(rotated, destPath, Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Compresses the picture to a JPEG of at most MAX_SIDE pixels a side, upright, at the quality
     * its width calls for. Gives the written picture's size (outWidth, outHeight).
     */
    public static BitmapFactory.Options resizeImageExByConfig(String sourcePath, String destPath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        resizeImageEx(sourcePath, destPath, MAX_SIDE, MAX_SIDE, getQualityWithConfig(bounds.outWidth),
                Bitmap.CompressFormat.JPEG);
        BitmapFactory.Options result = new BitmapFactory.Options();
        result.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(destPath, result);
        return result;
    }

    /**
     * Scales the picture down to fit width × height, turns it upright and writes it in the format.
     */
    public static boolean resizeImageEx(String sourcePath, String destPath, int width, int height, int quality,
                                        Bitmap.CompressFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(readPictureDegree(sourcePath));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return save(result, destPath, format, quality);
    }

    /**
     * Writes a base64 picture to the path as a PNG.
     */
    public static boolean stringToBitmap(String base64, String path) {
        try {
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return savePNG_After(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), path);
        } catch (IllegalArgumentException e) {
            LogUtil.e("stringToBitmap {}", e.getMessage());
            return false;
        }
    }

    public static boolean savePNG_After(Bitmap bitmap, String path) {
        return save(bitmap, path, Bitmap.CompressFormat.PNG, 100);
    }

    private static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtil.e("save image {} {}", path, e.getMessage());
            return false;
        }
    }

    public static void addImageToGallery(String path) {
        if (path != null) {
            addImageToGallery(new File(path));
        }
    }

    /**
     * Tells the media store of a saved picture so that the gallery shows it.
     */
    public static void addImageToGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Utils.getApp().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    /**
     * Downloads the image (from the disk cache when it is there) into the app's DCIM folder and adds
     * it to the gallery; with showTip a tip tells the user how it went. The listener hears of it.
     */
    public static void downloadImage(final Activity activity, final String url, final boolean showTip,
                                     final SimpleLoadingListener listener) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        AppTools.getAppExecutors().networkIO().execute(() -> {
            File dest = new File(AppTools.getDCIMPath(), System.currentTimeMillis() + ".jpg");
            boolean ok;
            try {
                File source = url.startsWith("/") ? new File(url) : GlideAppTools.getDiskCacheFile(getImageUrl(url));
                if (source == null || !source.exists()) {
                    source = Glide.with(Utils.getApp()).downloadOnly().load(getImageUrl(url)).submit().get();
                }
                ok = copy(source, dest);
            } catch (Exception e) {
                LogUtil.e("downloadImage {} {}", url, e.getMessage());
                ok = false;
            }
            final boolean saved = ok;
            if (saved) {
                addImageToGallery(dest);
            }
            AppTools.runOnMainThread(() -> {
                if (showTip && !activity.isFinishing()) {
                    if (saved) {
                        TipDialogTools.showOk(activity, com.dorrotro.common.lib.R.string.image_saved);
                    } else {
                        TipDialogTools.showError(activity, com.dorrotro.common.lib.R.string.image_save_failed);
                    }
                }
                if (listener != null) {
                    if (saved) {
                        listener.onLoadingComplete(dest.getAbsolutePath());
                    } else {
                        listener.onLoadingFailed(new IOException("download failed: " + url));
                    }
                }
            });
        });
    }

    private static boolean copy(File source, File dest) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return true;
    }
}
