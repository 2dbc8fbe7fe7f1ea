package com.dorrotro.lib.utils;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Facts about image files.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** The rotation in degrees that the image's EXIF orientation asks for, or -1 when unreadable. */
    public static int getRotateDegree(String filePath) {
        try {
            int orientation = new ExifInterface(filePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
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
            return -1;
        }
    }
}
