package com.ixvirio.app.feature.ads;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.ads.view.activity.AdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own ad page, as its router's ad link opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** A link that carries no ad (the server stand-in serves none): the page goes on to the next screen and closes. */
    @Test
    public void adLinkWithNoAdMovesOn() throws Exception {
        signIn();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        com.ixvirio.router.Router.createStationWithUri("ixvirio://ixvirio.home.ad").start(page);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), open.getComponent().getClassName());

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, open).setup().get();
        assertTrue(ad.isFinishing());
        // No partner yet: the next screen is the search for one.
        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(Router.Singleton.createSpouseSearchStation().createIntent(ad).getComponent(), next.getComponent());
    }
}
