/*
 * Handles images in four ways: it builds resize and sharpen query URLs for remote images, reads
 * EXIF orientation, and writes rotated or downscaled JPEG copies of local files. It also registers
 * files with the device media store and writes base64 image data to disk. Local-file work first
 * reads the orientation with readPictureDegree, then decodes the image, transforms it with rotate,
 * scaleBitmap or rotateBitmap2, and compresses it to a FileOutputStream that is closed in finally.
 * rotate and scaleBitmap recycle their input once a new bitmap exists, so callers must keep only
 * the returned bitmap. The class keeps no mutable state, only constants.
 */
package com.ixvirio.app.utils.imageloader;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.extras.CalendarUtil;
import com.ixvirio.app.utils.extras.IoUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

public class ImageUtils {

    /**
     * Media store collection that addPhotoToGallery inserts new image rows into.
     */
    private static final Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String IMAGE_MIME_TYPE = "image/jpg";
    /**
     * The first %s is the source URL and the second is the size or quality segment built by
     * getImageUrl, so "/w/100" gives "a.jpg?imageView/2/w/100".
     */
    private static final String imageUrlFormat = "%s?imageView/2%s";

    /**
     * Limits the thumbnail to w×w using the > flag and adds sharpening; getScaleAndSharpenImageUrl
     * fills it in.
     */
    private static final String imageUrlFormat2 = "%s?imageMogr2/thumbnail/%dx%d>/sharpen/1";

    /**
     * Setting inJustDecodeBounds reads only the header, so no pixel memory is allocated; if
     * decoding fails, outWidth and outHeight are set to -1.
     */
    public static ImageSize getLocalImageWH(@NonNull String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;

        return new ImageSize(width, height);
    }


    /**
     * 获取缩放和清晰度url
     */
    public static String getScaleAndSharpenImageUrl(String imageUrl, int w) {
        String httpUrl = imageUrl;
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.contains("?imageMogr2") && imageUrl.startsWith("http")) {
            httpUrl = String.format(Locale.US, imageUrlFormat2, imageUrl, w, w);
        }
        LogUtil.d("getScaleAndSharpenImageUrl = {} {}", imageUrl, w);
        return httpUrl;
    }

    /**
     * 给图片地址添加平滑处理参数
     */
    public static String getImageUrl(String image, int w) {


        // Empty input, or a URL that already has an imageView query, is returned unchanged so that
        // no second query is appended.
        if (TextUtils.isEmpty(image) || image.contains("?imageView")) {
            return image;
        }
        String param = "/w/" + w;
        image = String.format(imageUrlFormat, image, param);
        return image;
    }

    /**
     * 给图片地址添加平滑处理参数
     */
    public static String getImageUrl(String image, int w, int h) {
        if (TextUtils.isEmpty(image) || image.contains("?imageView")) {
            return image;
        }
        // For example, w 100 and h 80 give "a.jpg?imageView/2/w/100/h/80".
        String param = "/w/" + w + "/h/" + h;
        image = String.format(imageUrlFormat, image, param);
        return image;
    }


    /**
     * 给图片地址添加平滑处理参数
     */
    public static String getImageUrl(String image, int w, int h, int q) {

        if (TextUtils.isEmpty(image) || image.contains("?imageView")) {
            return image;
        }

        // Appends a quality value, so 100, 80, 75 gives "/w/100/h/80/q/75".
        String param = "/w/" + w + "/h/" + h + "/q/" + q;
        image = String.format(imageUrlFormat, image, param);
        return image;
    }


    /**
     * Writes a full-quality JPEG copy of src to dst, turned upright using EXIF. It returns false
     * and writes nothing when the angle is 0 or src cannot be decoded, and returns true only when
     * compression succeeded.
     */
    public static boolean rotateOriginImage(String src, String dst) {
        int degree = readPictureDegree(src);
        if (degree == 0) {
            return false;
        }
        boolean succeed = false;
        FileOutputStream fOut = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(src);
            if (bitmap == null) {
                return false;
            }
            File f = new File(dst);
            fOut = new FileOutputStream(f);
            // rotate recycles the decoded bitmap when it makes a new one, so the reference is
            // replaced here.
            bitmap = rotate(bitmap, degree);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                fOut.flush();
                fOut.close();
                succeed = true;
            }

            bitmap.recycle();

        } catch (IOException | OutOfMemoryError ex) {
            ex.printStackTrace();
        } finally {
            // Runs after the explicit close above as well as when an exception interrupts the
            // write.
            IoUtils.closeSilently(fOut);
        }

        return succeed;

    }


    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        // Remote URLs and empty paths give 0, meaning no rotation, as does any failure to read the
        // EXIF data.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return degree;
        }
        try {
            String filePath = path;
            if (path.startsWith("file://")) {
                filePath = path.substring(6, path.length());
            }
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                            ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; flipped or transposed orientations
            // fall through to 0.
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
                default:
                    break;
            }
            LogUtil.d("Exif orientation degree : {} uri = {}", degree, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Writes an EXIF-rotated JPEG of src to dst and returns the dimensions written. It returns
     * null on decode failure, I/O error or out-of-memory.
     */
    public static ImageSize resizeImageEx(String src, String dst) {
        FileOutputStream fOut = null;
        int degree = readPictureDegree(src);
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src, opts);
            // The bounds-only pass gives the power-of-two factor that shrinks the real decode, so
            // a 4000-wide source gives factor 4 and decodes about 1000 wide.
            int scale = calculateInSampleSize(opts, 1280);
            opts.inSampleSize = scale;

            opts.inJustDecodeBounds = false;
            // This checks the original, unsampled size; large sources decode as RGB_565, which
            // halves the bytes per pixel but drops alpha.
            if (opts.outHeight > 1280 || opts.outWidth > 1280) {
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
            }

            Bitmap tempBitmap = BitmapFactory.decodeFile(src, opts);

            if (null == tempBitmap) {
                return null;
            }

            int quality = 100;

            // Quality falls as width grows: above 1280 the image is scaled to 1280 at quality 70,
            // 721–1280 gets 80, 301–720 gets 90, and 300 or less keeps 100.
            if (tempBitmap.getWidth() > 1280) {
                if (tempBitmap.getWidth() > 1280) {
                    tempBitmap = scaleBitmap(tempBitmap, 1280f);
                }
                quality = 70;
            } else {
                if (tempBitmap.getWidth() > 720) {
                    quality = 80;
                } else if (tempBitmap.getWidth() > 300) {
                    quality = 90;
                }
            }
            File f = new File(dst);
            fOut = new FileOutputStream(f);
            // Rotation happens after scaling, so the returned size is the rotated one: 1280×960 at
            // 90 degrees reports 960×1280.
            Bitmap rotatedBitmap = rotateBitmap2(tempBitmap, degree);
            int w = rotatedBitmap.getWidth();
            int h = rotatedBitmap.getHeight();

            if (rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fOut)) {
                fOut.flush();
                fOut.close();
            }
            if (!tempBitmap.isRecycled()) {
                rotatedBitmap.recycle();
                tempBitmap.recycle();
            }

            return new ImageSize(w, h);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (java.lang.OutOfMemoryError e) {
            LogUtil.d("out of memory");
        } finally {
            IoUtils.closeSilently(fOut);
        }

        return null;
    }


    /**
     * 计算要缩放的长度
     */
    public static int calculateInSampleSize(@NonNull BitmapFactory.Options options, int maxWidth) {
        // Only width decides the factor, which doubles until width / inSampleSize ≤ maxWidth; with
        // 4000 and 1280 it tries 1, 2 and 4 and returns 4. A width at or below maxWidth returns 1.
        final int originalHeight = options.outHeight;
        final int originalWidth = options.outWidth;
        int inSampleSize = 1;

        if (originalWidth > maxWidth) {
            final int halfWidth = originalWidth;
            while ((halfWidth / inSampleSize) > maxWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 将图片转换成bitmap
     */
    public static Bitmap getBitmapByUri(String imageUri) {
        // Decodes the file at the path ImageDisplayUtils.getDiskCacheImagePath gives; decodeFile
        // returns null when no decodable image is there.
        String filePath = ImageDisplayUtils.getDiskCacheImagePath(imageUri);
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 添加到图库
     *
     * @return uri picture in gallery
     */
    public static Uri addPhotoToGallery(Context context, File file) {
        // A null file returns null, with nothing inserted or broadcast.
        if (null == file) {
            return null;
        }

        final ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(file.lastModified());
        // The display name is the last-modified time formatted by CalendarUtil, and DATE_TAKEN
        // stores the same milliseconds.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, CalendarUtil.getDateTimeString(mCalendar));
        values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE);
        // Orientation is stored as 0 whatever the file's EXIF says.
        values.put(android.provider.MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, file.length());

        // insert returns the new row's content URI; the scan broadcast is sent either way.
        Uri uri = context.getContentResolver().insert(STORAGE_URI, values);
        galleryAddPic(context, file);

        return uri;
    }

    /**
     * Add the content to system
     */
    public static void galleryAddPic(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotate(Bitmap bitmap, int rotate) {
        // A zero angle or null bitmap returns the argument itself.
        if (rotate == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix m = new Matrix();
        // Rotates about the centre; createBitmap sizes the result to the rotated bounds, so 90 or
        // 270 swaps width and height.
        m.setRotate(rotate, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            Bitmap tmpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // The source is recycled only when createBitmap produced a different instance; on
            // OutOfMemoryError the unrotated original is returned.
            if (bitmap != tmpBitmap) {
                bitmap.recycle();
                bitmap = tmpBitmap;
            }
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private static Bitmap scaleBitmap(Bitmap origin, float newWidth) {
        Matrix m = new Matrix();
        // One factor for both axes keeps the aspect ratio, so 2560×1920 scaled to 1280 uses 0.5
        // and gives 1280×960.
        float scale = newWidth / origin.getWidth();
        m.setScale(scale, scale);
        try {
            Bitmap tmpBitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true);
            if (origin != tmpBitmap) {
                origin.recycle();
                origin = tmpBitmap;
            }
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
        }
        return origin;
    }

    /**
     * Unlike rotate, this keeps its input unrecycled and applies no filtering; resizeImageEx
     * recycles both bitmaps afterwards.
     */
    private static Bitmap rotateBitmap2(Bitmap tempBitmap, int degree) {
        Matrix mtx = new Matrix();
        mtx.postRotate(degree);
        return Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), mtx,
                                   false);
    }



    /**
     * 将图片base64转换为文件
     */
    public static void stringToBitmap(String base64String, String path) throws Exception {
        // Drops any text before the first comma, such as a data-URI header, before decoding.
        int index = base64String.indexOf(",");
        if (index >= 0) {
            base64String = base64String.substring(index, base64String.length());
        }
        OutputStream fos = null;
        try {
            // Decode and write errors propagate to the caller, after the finally block closes the
            // stream.
            byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);
            File file = new File(path);
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } finally {
            if (fos != null) fos.close();
        }

    }

}
