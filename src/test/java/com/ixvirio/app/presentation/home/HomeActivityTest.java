package com.ixvirio.app.presentation.home;

import android.os.Looper;
import android.view.ViewGroup;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.fragment.LHomeNewMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The couple's home: it opens on its first tab, and a tap on another tab shows that tab's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void opensOnItsFirstTabAndSwitchesOnATap() {
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(4, tabs.getChildCount());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(LHomeNewMainFragment.class.getName()).isVisible());
        assertTrue(tabs.getChildAt(0).isSelected());

        for (int i = 1; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomePartyFragment.class.getName()).isVisible());
        assertTrue(tabs.getChildAt(2).isSelected());
    }
}
