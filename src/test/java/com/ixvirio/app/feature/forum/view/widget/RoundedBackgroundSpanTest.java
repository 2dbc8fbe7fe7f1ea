package com.ixvirio.app.feature.forum.view.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The event title's status badge as the event rows set it: a padded box over the first three characters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedBackgroundSpanTest {

    @Test
    public void textAfterTheBadgeStartsPastItsBox() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        SpannableString text = new SpannableString("END    ");
        text.setSpan(new RoundedBackgroundSpan(activity, R.color.color_bg_red, R.color.white, 30, 0, 8),
                0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(text);
        title.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        title.layout(0, 0, 300, 60);
        Bitmap bitmap = Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888);
        title.draw(new Canvas(bitmap));

        int red = activity.getColor(R.color.color_bg_red);
        assertEquals(red, bitmap.getPixel(2, 45));
        assertNotEquals(red, bitmap.getPixel((int) title.getLayout().getPrimaryHorizontal(3) + 2, 45));
    }
}
