/*
 * Builds every face bitmap once, and turns bracketed face names inside text into inline images.
 * The names come from the facenametoindexarray string array. The entry at index i is paired with
 * the drawable named face plus i padded to three digits, scaled by screen density, and stored in a
 * map. txtToImg scans the text for matching [ and ] pairs and puts an ImageSpan over each pair
 * whose text is a key of that map.
 */
package com.ixvirio.app.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;

import java.text.DecimalFormat;
import java.util.HashMap;

public class FaceFactory {

    /**
     * Created eagerly, so every bitmap is decoded and scaled when the class loads, before the
     * first getInstance returns.
     */
    private static FaceFactory instance = new FaceFactory();
    private static HashMap<String, Bitmap> faceBitMap;
    private static String[] faceNameArray;

    public static synchronized FaceFactory getInstance() {
        return instance;
    }

    private FaceFactory() {
        Resources res = Ixvirio.getInstance().getResources();
        float scale = res.getDisplayMetrics().scaledDensity;
        faceNameArray = res.getStringArray(R.array.facenametoindexarray);
        int faceNameArraySize = faceNameArray.length;
        DecimalFormat df = new DecimalFormat("000");
        faceBitMap = new HashMap<String, Bitmap>();
        // Index 0 of the name array is skipped, so the first name is paired with face001. Every
        // name from index 1 on needs a drawable with the matching number; otherwise the decoded
        // bitmap is null and reading its width throws.
        for (int i=1; i<faceNameArraySize; i++) {
            String faceIconUrl = "face" + df.format(i);
            int faceResourcesID = Ixvirio.getInstance().getResources()
                              .getIdentifier(faceIconUrl, "drawable", "com.ixvirio.app");
            Bitmap faceBitmap = BitmapFactory.decodeResource(
                                            Ixvirio.getInstance().getResources(),
                                            faceResourcesID);


            int width = faceBitmap.getWidth();
            int height = faceBitmap.getHeight();
            // 缩放的比例

          Matrix matrix = new Matrix();
          // Dividing by 2.7 keeps a bitmap at its own size when scaledDensity is 2.7. At a
          // scaledDensity of 1.35 the bitmap is drawn at half size.
          matrix.postScale(scale/2.7f, scale/2.7f);

            faceBitmap = Bitmap.createBitmap(faceBitmap, 0, 0, width, height, matrix, true);
            faceBitMap.put(faceNameArray[i], faceBitmap);
        }
    }


    public void render(TextView textView) {
        String text = textView.getText().toString();
        textView.setText(txtToImg(text));
    }

    public SpannableString txtToImg(String text) {
        SpannableString spannableString = new SpannableString(text);

        int starts = 0;
        int ends = 0;
        // Worked example on "a[x]b": starts is 1 and ends is 4, so the candidate name is "[x]".
        // After that both indexes move to 5, and the loop ends because no further [ is found.
        while (text.indexOf("[",starts) != -1 && text.indexOf("]", ends) != -1) {
            starts = text.indexOf("[", starts);
            ends = text.indexOf("]", ends);
            // A ] that comes before the current [ is passed over one position at a time. For
            // "]a[b]", ends goes from 0 to 1, and the next search finds the ] at index 4.
            if (ends < starts){
                ends++;
                continue;
            }

            String name = text.substring(starts, ends+1);
            if (faceBitMap.get(name) != null) {
                // The span covers the brackets as well as the name between them, so the whole
                // "[name]" is drawn as the image. Text that is not a known name keeps no span and
                // stays as plain text.
                spannableString.setSpan(new ImageSpan(faceBitMap.get(name)), starts, name.length() + starts, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The search restarts just after the closing bracket for both [ and ].
            starts = ++ends;
        }
        return spannableString;
    }
}
