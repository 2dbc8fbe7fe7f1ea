/*
 * Builds image-service URLs with resize or sharpen query parameters and prepares local photos. It
 * reads EXIF rotation, downsamples, rotates and re-encodes them as JPEG, and registers saved files
 * with the media store. In resizeImageEx, the EXIF degree is read first. Only the bounds are then
 * decoded, to pick a power-of-two sample size. The sampled bitmap is then decoded, scaled to 1280
 * wide if still wider, given a quality by size, rotated, and written to the destination.
 */
package com.ixvirio.app.social.chat.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.social.chat.model.ImageSize;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class ImageUtils {
    private static final Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String imageUrlFormat = "%s?imageView/2%s";
    /**
     * Takes the url and the long edge twice; Locale.US keeps the formatted digits ASCII whatever
     * the device locale.
     */
    private static final String imageUrlFormat2 = "%s?imageMogr2/thumbnail/%dx%d>/sharpen/1";
    private static final String IMAGE_MIME_TYPE = "image/jpg";

    public static String getScaleAndSharpenImageUrl(String url, int longEdge) {
        String result = url;
        // Only http(s) URLs that don't already carry imageMogr2 are rewritten. For example, a.jpg
        // with longEdge 400 gives "a.jpg?imageMogr2/thumbnail/400x400>/sharpen/1" if it starts
        // with http. Empty, null and local values return unchanged.
        if (!TextUtils.isEmpty(url) && !url.contains("?imageMogr2") && url.startsWith("http")) {
            result = String.format(Locale.US, imageUrlFormat2, url, longEdge, longEdge);
        }
        LogUtil.d("getScaleAndSharpenImageUrl = {} {}", url, longEdge);
        return result;
    }

    public static String getImageUrl(String url, int width) {
        // The "?imageView" check keeps a URL from getting a second parameter set. Unlike the
        // sharpen variant there is no http check, so width 200 turns "x.jpg" into
        // "x.jpg?imageView/2/w/200".
        if (!TextUtils.isEmpty(url) && !url.contains("?imageView")) {
            url = String.format(imageUrlFormat, url, "/w/" + width);
        }
        return url;
    }

    public static String getImageUrl(String url, int width, int height) {
        if (!TextUtils.isEmpty(url) && !url.contains("?imageView")) {
            url = String.format(imageUrlFormat, url, "/w/" + width + "/h/" + height);
        }
        return url;
    }

    public static String getImageUrl(String url, int width, int height, int quality) {
        if (!TextUtils.isEmpty(url) && !url.contains("?imageView")) {
            url = String.format(imageUrlFormat, url, "/w/" + width + "/h/" + height + "/q/" + quality);
        }
        return url;
    }

    /**
     * Get local image width and height
     *
     * @param path path=local file path
     * @return {@link ImageSize}
     */
    public static ImageSize getLocalImageWH(String path) {
        ImageSize imageSize;
        BitmapFactory.Options baseBitmapOptions = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated; if the file can't be decoded the
        // width and height come back as -1.
        baseBitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, baseBitmapOptions);
        int baseWidth = baseBitmapOptions.outWidth;
        int baseHeight = baseBitmapOptions.outHeight;
        imageSize = new ImageSize(baseWidth, baseHeight);
        return imageSize;
    }

    /**
     * Returns false both when the EXIF orientation needs no turn and when decoding or writing
     * fails; true only after a rotated JPEG was compressed into destination.
     */
    public static boolean rotateOriginImage(String origin, String destination) {
        boolean success = false;
        int degree = readPictureDegree(origin);
        if (degree == 0) {
            return success;
        }
        try {
            Bitmap originBitmap = BitmapFactory.decodeFile(origin);
            if (originBitmap == null) {
                return false;
            }
            File desFile = new File(destination);
            FileOutputStream fileOutputStream = new FileOutputStream(desFile);
            try {
                // rotate recycles originBitmap when it builds a new bitmap, so only the result is
                // recycled below.
                Bitmap desFileBitmap = rotate(originBitmap, degree);
                if (desFileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                    success = true;
                }
                desFileBitmap.recycle();
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException | OutOfMemoryError e) {
            success = false;
            e.printStackTrace();
        }
        return success;
    }

    /**
     * 压缩图片
     *
     * @param origin      原图片路径
     * @param destination 压缩后的存放的目标路径
     */
    public static ImageSize resizeImageEx(String origin, String destination) {
        // BitmapFactory does not apply EXIF orientation, so the degree is read here and applied by
        // hand before writing.
        int degrees = readPictureDegree(origin);
        Bitmap originBitmap;
        Bitmap desFileBitmap;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(origin, options);
            // Example: a 4000x3000 original gives scale 4, since 2000 still exceeds 1280 but 1000
            // and 750 fit, so the decode is about 1000x750.
            options.inSampleSize = calculateInSampleSize(options,
                    1280,
                    1280);
            options.inJustDecodeBounds = false;
            // Uses the original size from the bounds pass; RGB_565 takes two bytes per pixel
            // instead of four for large sources.
            if (options.outHeight > 1280 || options.outWidth > 1280) {
                options.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            originBitmap = BitmapFactory.decodeFile(origin, options);
            if (originBitmap == null) {
                return null;
            }
            int quality = 100;
            // Quality falls with decoded size: over 1280 on either side gives 70, over 720 gives
            // 80, over 300 gives 90, else 100. Only an over-wide bitmap is scaled; a tall one over
            // 1280 keeps its size but still gets 70.
            if (originBitmap.getWidth() > 1280 ||
                    originBitmap.getHeight() > 1280) {
                if (originBitmap.getWidth() > 1280) {
                    originBitmap = scaleBitmap(originBitmap,
                            1280.0F);
                }
                quality = 70;
            } else if (originBitmap.getWidth() > 720 || originBitmap.getHeight() > 720) {
                quality = 80;
            } else if (originBitmap.getWidth() > 300 || originBitmap.getHeight() > 300) {
                quality = 90;
            }
            File desFile = new File(destination);
            FileOutputStream fileOutputStream = new FileOutputStream(desFile);
            try {
                // With degrees 0 the identity transform may hand back originBitmap itself, so both
                // names can point to one bitmap.
                desFileBitmap = rotateBitmap2(originBitmap, degrees);
                // Read after rotation, so a 90 or 270 degree turn swaps width and height in the
                // returned size.
                int w = desFileBitmap.getWidth();
                int h = desFileBitmap.getHeight();
                if (desFileBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)) {
                    fileOutputStream.flush();
                }
                if (!originBitmap.isRecycled()) {
                    desFileBitmap.recycle();
                    originBitmap.recycle();
                }
                // The finally block still closes the stream after this return.
                return new ImageSize(w, h);
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            LogUtil.d("out of memory");
        }
        // Reached when decoding returns nothing is not the case; it follows any caught error, and
        // callers get null then.
        return null;
    }

    public static Uri addPhotoToGallery(Context context, File file) {
        if (file == null) {
            return null;
        }
        // Capacity matches the seven columns put below.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(file.lastModified());
        // The display name comes from the file's last-modified time, not its name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, CalendarUtil.getDateTimeString(calendar));
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE);
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());

        Uri uri = context.getContentResolver().insert(STORAGE_URI, values);
        // A scanner broadcast is sent for the same file as well; the returned Uri is what insert
        // gave, which can be null.
        ImageUtils.galleryAddPic(context, file);
        return uri;
    }

    public static void galleryAddPic(Context context, File photoFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photoFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * 获取图片旋转角度
     */
    public static int readPictureDegree(String path) {
        // Remote URLs and empty paths report 0 without touching the disk.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return 0;
        }
        int degree = 0;
        try {
            String filePath = path;
            if (path.startsWith("file://")) {
                filePath = path.substring(6, path.length());
            }
            ExifInterface exafInterface = new ExifInterface(filePath);
            int orientation = exafInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; flipped or transposed orientations
            // stay 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            LogUtil.d("Exif orientation degree : {} uri = {}", degree, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 根据目标宽高和源图的宽高，动态计算缩放的比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles scale until both sides fit; returns 1 when the image already fits or the bounds
        // are -1. Example: 3000x2000 against 1280 goes 1, 2 (1500 too wide), 4 (750x500), giving
        // 4.
        int scale = 1;
        int w = options.outWidth;
        int h = options.outHeight;
        if ((reqHeight < h) || (reqWidth < w)) {
            while (true) {
                if (((h / scale) <= reqHeight) && ((w / scale) <= reqWidth)) {
                    break;
                }
                scale *= 2;
            }
        }
        return scale;
    }

    /**
     * Rotates about the centre and recycles the input when a new bitmap is made. A zero degree, a
     * null bitmap or an OutOfMemoryError returns the input unrotated.
     */
    public static Bitmap rotate(Bitmap b, int degrees) {
        if (degrees != 0 && b != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees,
                    (float) b.getWidth() / 2,
                    (float) b.getHeight() / 2);
            Bitmap b2 = null;
            try {
                b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                if (b != b2) {
                    b.recycle();
                    b = b2;
                }
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
            }
        }

        return b;
    }

    private static Bitmap scaleBitmap(Bitmap b, float newSize) {
        Matrix m = new Matrix();
        // The factor comes from width alone and is applied to both axes, so 2000x1500 becomes
        // 1280x960.
        float scale = newSize / b.getWidth();
        m.setScale(scale, scale);
        Bitmap b2 = null;
        try {
            b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            if (b != b2) {
                b.recycle();
                b = b2;
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Unlike rotate, this neither recycles the source nor catches OutOfMemoryError; that error
     * reaches the catch in resizeImageEx. createBitmap moves the rotated result back into positive
     * coordinates, so rotating about the origin is enough.
     */
    private static Bitmap rotateBitmap2(Bitmap source, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, false);
    }
}
