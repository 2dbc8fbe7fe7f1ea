package com.ixvirio.localalbum.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.localalbum.R;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public final class AlbumTools {

    /**
     * 20 MiB, that is 20,971,520 bytes; only sizes strictly above it count as too big.
     */
    private static final long MAX_FILE_SIZE = 20 * 1024 * 1024;

    public static boolean checkImageSize(Context context, String path) {
        LogUtil.d("相册图片路径={}", path);
        if (StringUtils.isEmpty(path)) {
            TipDialogTools.showError(context, R.string.image_damaged);
            return false;
        } else if (isBroken(path)) {
            TipDialogTools.showError(context, R.string.image_damaged);
            return false;
        } else if (isBigger(path)) {
            TipDialogTools.showError(context, R.string.image_exceeds_maximum);
            return false;
        }
        return true;
    }

    /**
     * 图片是否坏损
     */
    public static boolean isBroken(String imagPath) {

        if (imagPath.startsWith("file")) {
            File file = null;
            try {
                URI uri = new URI(imagPath);
                file = new File(uri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return true;
            }
            if (file == null || !file.exists() || file.length() <= 0) {
                return true;
            }
            return false;
        } else if (imagPath.startsWith("content://")) {
            // 检查是否可以成功打开流
            try {
                ContentResolver contentResolver = Utils.getApp().getContentResolver();
                // A null cursor counts as present; a cursor with no rows means the Uri no longer
                // resolves, so the image is broken, and any exception also counts as broken.
                Cursor cursorCount = contentResolver.query(Uri.parse(imagPath), null, null, null, null);
                boolean isFileUriExist = true;
                if (cursorCount != null) {
                    isFileUriExist = cursorCount.moveToFirst();
                    cursorCount.close();
                }
                return !isFileUriExist;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        return isBrokenOld(imagPath);
    }

    /**
     * 图片是否过大
     */
    public static boolean isBigger(String imagPath) {
        // Byte size is checked first, and pixel dimensions only while the image is not yet over
        // size. A missing file is not too big, which leaves it to isBroken, while an error reading
        // the size counts as too big.
        boolean isOverSize = false;
        if (imagPath.startsWith("file")) {
            File file = null;
            try {
                URI uri = new URI(imagPath);
                file = new File(uri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return true;
            }
            if (file != null && file.exists() && file.length() > MAX_FILE_SIZE) {
                isOverSize = true;
            }
        } else if (imagPath.startsWith("content://")) {
            try {
                ContentResolver contentResolver = Utils.getApp().getContentResolver();
                Cursor cursor = contentResolver.query(Uri.parse(imagPath), new String[]{MediaStore.Images.Media.SIZE}, null, null, null);
                if (cursor != null) {
                    try {
                        // A row with a size returns at once, so for content Uris the dimension
                        // check runs only when the cursor is null or empty.
                        if (cursor.moveToFirst()) {
                            // 获取图片大小（字节）
                            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                            return fileSize > MAX_FILE_SIZE;
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else {
            isOverSize = isBiggerOld(imagPath);
        }
        if (!isOverSize) {
            // Any exception from opening or decoding is swallowed, keeping the size-based result.
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads the header into outWidth and outHeight without
                // allocating pixels; an undecodable image leaves them at -1 and passes.
                options.inJustDecodeBounds = true;
                if (imagPath.startsWith("content://")) {
                    InputStream imageStream = Utils.getApp().getContentResolver().openInputStream(Uri.parse(imagPath));
                    BitmapFactory.decodeStream(imageStream, null, options);
                    if (imageStream != null) {
                        imageStream.close();
                    }
                } else if (imagPath.startsWith("file")) {
                    BitmapFactory.decodeFile(new File(new URI(imagPath)).getPath(), options);
                } else {
                    BitmapFactory.decodeFile(imagPath, options);
                }
                LogUtil.d("相册图片大小 【{}，{}】", options.outWidth, options.outHeight);
                // Either side at 9980 px or more is too big, e.g. 10000×500 fails while 9979×9979
                // passes.
                if (options.outWidth >= 9980 || options.outHeight >= 9980) {
                    isOverSize = true;
                }
            } catch (Exception e) {

            }

        }
        return isOverSize;
    }

    /**
     * 检查图片是否破损
     */
    public static boolean isBrokenOld(String imagPath) {
        // The string is used as a plain filesystem path; a missing or zero-byte file is broken.
        File file = new File(imagPath);
        if (file == null || !file.exists() || file.length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 检查图片是否过大
     */
    public static boolean isBiggerOld(String imagPath) {
        // Plain path only; a missing file is not too big.
        File file = new File(imagPath);
        if (file != null && file.exists() && file.length() > MAX_FILE_SIZE) {
            return true;
        }
        return false;
    }

    public static boolean isImage(String fileName) {
        // Case-insensitive suffix test: "IMG.JPG" and "a.webp" pass, while "a.gif" and a bare
        // "jpg" fail.
        return fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".webp");
    }
}
