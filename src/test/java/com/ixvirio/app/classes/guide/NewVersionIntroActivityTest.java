package com.ixvirio.app.classes.guide;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intro that the route ixvirio.home.NewVersionIntro opens: four pages, and a tap on the last
 * opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVersionIntroActivityTest {

    @Test
    public void lastPageOpensHome() throws Exception {
        AppServer.start();
        Screens.signIn();
        Intent route = Router.createStationWithUri("ixvirio://ixvirio.home.NewVersionIntro")
                .createIntent(RuntimeEnvironment.getApplication());
        NewVersionIntroActivity intro = Robolectric.buildActivity(NewVersionIntroActivity.class, route).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(3, false);
        Screens.run(100);
        for (Fragment page : intro.getSupportFragmentManager().getFragments()) {
            if (page.getView().findViewById(R.id.shareText).getVisibility() == View.VISIBLE) {
                page.getView().performClick();
            }
        }

        assertEquals(HomeActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
