package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture pager as the love track opens it: it starts on the tapped picture, counts the pages,
 * and hands back the page it was left on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerTest {

    @Test
    public void startsOnTheTappedPictureAndReturnsThePageLeftOn() throws Exception {
        String server = AppServer.start();
        String[] urls = {server + "/files/a.jpg", server + "/files/b.jpg", server + "/files/c.jpg"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPager.class)
                .putExtra("mImageUrls", urls).putExtra("position", 1).putExtra("from", ImageViewPager.FROM_LOVE_TRACK);
        ImageViewPager pager = Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();

        assertEquals("2 / 3", ((TextView) pager.findViewById(R.id.image_view_pager_index)).getText().toString());
        ((ViewPager) pager.findViewById(R.id.image_view_pager)).setCurrentItem(2, false);
        assertEquals("3 / 3", ((TextView) pager.findViewById(R.id.image_view_pager_index)).getText().toString());

        pager.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(pager).getResultCode());
        assertEquals(2, shadowOf(pager).getResultIntent().getIntExtra("position", -1));
    }

    /** A long press on a love track picture offers to save it, and the preview stays open. */
    @Test
    public void longPressOnAPictureOffersToSaveIt() throws Exception {
        String server = AppServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPager.class)
                .putExtra("mImageUrls", new String[]{server + "/files/a.jpg"}).putExtra("from", ImageViewPager.FROM_LOVE_TRACK);
        ImageViewPager pager = Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();

        ViewGroup page = (ViewGroup) ((ViewPager) pager.findViewById(R.id.image_view_pager)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        assertTrue(!pager.isFinishing());
    }
}
