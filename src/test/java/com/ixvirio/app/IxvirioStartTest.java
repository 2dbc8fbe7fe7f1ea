package com.ixvirio.app;

import android.content.Intent;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class IxvirioStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /**
     * Ixvirio's start builds the app's graph, takes the server addresses from the setting and joins
     * both routers through AppStarter, so that an app link opens its page.
     */
    @Test
    public void startJoinsTheGraphTheServerAndTheRouter() throws Exception {
        Ixvirio app = (Ixvirio) RuntimeEnvironment.getApplication();
        assertNotNull(app.getComponent());
        assertTrue(Ixvirio.gameURL, Ixvirio.gameURL.startsWith(System.getProperty("app.server")));

        Router.createStationWithUri("ixvirio://ixvirio.common.PublicFragment?intentFragmentName=androidx.fragment.app.Fragment").start(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PublicFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.ixvirio.app.presentation.home.view.activity.HomeActivity",
                com.ixvirio.router.Router.createStationWithUri("ixvirio://ixvirio.home").getActivityClassName());
    }

    /**
     * A screen that builds no component of its own still hands its fragments one: on the
     * application's graph, holding the screen.
     */
    @Test
    public void aScreenWithoutItsOwnComponentHandsItsFragmentsTheBaseOne() {
        Ixvirio app = (Ixvirio) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PublicFragmentActivity.class)
                .putExtra("intentFragmentName", "androidx.fragment.app.Fragment");
        PublicFragmentActivity screen = Robolectric.buildActivity(PublicFragmentActivity.class, intent).setup().get();

        ActivityComponent component = screen.getActivityComponent();
        assertSame(screen, component.activity());
        assertSame(app.getComponent().threadExecutor(), component.threadExecutor());
        assertSame(component, screen.getActivityComponent());
    }
}
