package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvirio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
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
}
