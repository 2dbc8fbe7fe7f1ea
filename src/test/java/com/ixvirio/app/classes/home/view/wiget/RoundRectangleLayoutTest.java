package com.ixvirio.app.classes.home.view.wiget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvirio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The rounded layout as a layout declares it, with a colour and a radius and no background of its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundRectangleLayoutTest {

    @Test
    public void paintsItsRoundedRectangleInItsColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundRectangleLayout layout = new RoundRectangleLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundRectColor, "#FFFF0000")
                .addAttribute(R.attr.roundRectRadius, "10px")
                .build());
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(layout, new FrameLayout.LayoutParams(100, 60));
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 60);

        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));

        assertEquals(0xFFFF0000, bitmap.getPixel(50, 30));
        assertEquals(0, bitmap.getPixel(0, 0));
    }
}
