package com.ixvirio.app.feature.anniversary;

import android.app.Activity;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Anniversaries against the server stand-in: one added on its screen shows in the couple's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    private static Activity add(String content) {
        Activity page = Robolectric.buildActivity(AddAnniversaryActivity.class,
                Router.Anniversary.createAddAnniversaryActivityStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.tv_content)).setText(content);
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        return page;
    }

    @Test
    public void addedAnniversaryShowsInTheList() throws Exception {
        Activity page = add("First date");
        waitFor(page::isFinishing);
        assertEquals("First date", AppServer.sent("reminder/add").get("content"));

        Activity list = Robolectric.buildActivity(AnniversaryActivity.class,
                Router.Anniversary.createAnniversaryStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "First date"));
    }

    /** Content over 40 units (a character above 255 counts two) is refused before anything is sent. */
    @Test
    public void overlongContentIsRefused() {
        Activity page = add("一二三四五六七八九十一二三四五六七八九十一");
        run(100);
        assertEquals(page.getString(R.string.anniversary_add_content_length_error), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        Map<String, String> sent = AppServer.sent("reminder/add");
        assertTrue(sent == null || !sent.get("content").startsWith("一二三"));
    }
}
