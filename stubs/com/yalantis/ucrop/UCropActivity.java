package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (not served by the registry here): it shows nothing, but crops
 * the middle of the image to the asked ratio, scales it down to the largest size asked, writes it
 * to the output and answers RESULT_OK, or UCrop.RESULT_ERROR with the error.
 */
public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) {
                throw new IOException("cannot decode " + input);
            }
            Bitmap cropped = crop(source, in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String format = in.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            try (OutputStream stream = getContentResolver().openOutputStream(output)) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        in.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** The middle part of the image with the ratio x:y (all of it for no ratio), at most maxX by maxY. */
    static Bitmap crop(Bitmap source, float x, float y, int maxX, int maxY) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) {
                width = Math.round(height * x / y);
            } else {
                height = Math.round(width * y / x);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        float scale = 1f;
        if (maxX > 0 && width > maxX) {
            scale = Math.min(scale, (float) maxX / width);
        }
        if (maxY > 0 && height > maxY) {
            scale = Math.min(scale, (float) maxY / height);
        }
        return scale < 1f ? Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true) : cropped;
    }
}
