/*
 * Converts between diary text holding an image placeholder string, taken from resources, and an
 * ordered list mixing text segments with ImageModel objects. parse walks the text and pairs the
 * n-th placeholder with the n-th image, while getText reverses this by writing the placeholder for
 * each image and collecting the images in order. toImageModel builds an ImageModel from a content
 * URI or a file path by reading only the bitmap bounds and a rotation, and getExifOrientation
 * supplies that rotation for plain files.
 */
package com.ixvirio.app.diary.view.richtext;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.diary.model.entry.ImageModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RichParser {
    public static List<Object> parse(@NonNull Context context, @NonNull String text, List<ImageModel> images) {
        // parse and getText both read this same resource, so the placeholder written back is the
        // one searched for.
        String tag = context.getString(R.string.diary_rich_tag_image);
        List<Object> objects = new ArrayList<>();
        if (images != null) {
            int lastIndex = 0;
            // The loop stops at the image count or the first missing tag: extra tags stay in the
            // text, and extra images are dropped. With tag X, text "aXbXc" and one image gives
            // ["a", image, "bXc"]; with two images it gives ["a", image1, "b", image2, "c"].
            for (int i = 0; i <= images.size() - 1; i++) {
                int nextIndex = text.indexOf(tag, lastIndex);
                if (nextIndex < 0) {
                    break;
                } else {
                    // Text before a tag is added only when non-empty, so a leading tag or two
                    // adjacent tags add no empty segment between them.
                    if (lastIndex < nextIndex) {
                        objects.add(text.substring(lastIndex, nextIndex));
                    }
                    objects.add(images.get(i));
                    // The search resumes after the tag; if the text ends in a tag, the trailing
                    // segment added after the loop is "".
                    lastIndex = nextIndex + tag.length();
                }
            }
            // the text after the last matched image tag
            objects.add(text.substring(lastIndex, text.length()));
        } else {
            // Without an image list the whole text, tags included, stays one segment.
            objects.add(text);
        }
        if (objects.isEmpty()) {
            objects.add("");
        }
        return objects;
    }

    /**
     * Reverses parse: ["a", image, "b"] gives "aXb" with tag X and the list [image]; any non-image
     * object is appended through its string form.
     */
    public static Pair<String, List<ImageModel>> getText(@NonNull Context context, @NonNull List<Object> objects) {
        String tag = context.getString(R.string.diary_rich_tag_image);
        ArrayList<ImageModel> imageModels = new ArrayList<>();
        StringBuilder text = new StringBuilder();
        for (Object object : objects) {
            if (object instanceof ImageModel) {
                imageModels.add((ImageModel) object);
                text.append(tag);
            } else {
                text.append(object);
            }
        }
        return new Pair<>(text.toString(), imageModels);
    }

    public static ImageModel toImageModel(@NonNull String url) {
        boolean isContentUrl = url.startsWith("content://");
        int width = 0;
        int height = 0;
        boolean needRotate = false;
        if (isContentUrl) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the dimensions are decoded, so no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            Uri uri = Uri.parse(url);
            try {
                InputStream inputStream = Utils.getApp().getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(inputStream, null, options);
                if (inputStream != null) {
                    inputStream.close();
                }
                // If decoding fails, BitmapFactory leaves -1 in both sizes.
                width = options.outWidth;
                height = options.outHeight;
                String[] projection = {MediaStore.Images.ImageColumns.ORIENTATION};
                // Rotation comes from the MediaStore orientation column; a null cursor, no row or
                // a missing column leaves it 0.
                Cursor orientationCursor = Utils.getApp().getContentResolver().query(uri, projection, null, null, null);
                int rotation = 0;
                if (orientationCursor != null) {
                    if (orientationCursor.moveToFirst()) {
                        int orientationIndex = orientationCursor.getColumnIndex(projection[0]);
                        if (orientationIndex >= 0) {
                            rotation = orientationCursor.getInt(orientationIndex);
                        }
                    }
                    orientationCursor.close();
                }
                // Only quarter turns are flagged; 180 degrees keeps the same width and height.
                needRotate = rotation == 90 || rotation == 270;

            } catch (IOException e) {
                // An IOException before the sizes are read leaves width and height at 0, and a
                // model is still returned.
                e.printStackTrace();
            }
            return new ImageModel(uri.toString(), width, height, needRotate);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            width = options.outWidth;
            height = options.outHeight;
            int rotation = getExifOrientation(url);
            needRotate = rotation == 90 || rotation == 270;
            return new ImageModel("file://" + url, width, height, needRotate);
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; a missing tag, any other value or
     * any exception gives 0.
     */
    public static int getExifOrientation(String filepath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(filepath);
            if (exif != null) {
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                if (orientation != -1) {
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
                }
            }
        } catch (Exception ex) {
            degree = 0;
        }
        return degree;
    }
}
