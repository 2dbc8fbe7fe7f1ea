package com.dorrotro.feature.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.LoveBankEvent;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.dorrotro.lib.eventbus.EventBus;

import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    /**
     * The launcher starts, shows its screen and, on a first start with no one signed in, asks for the
     * privacy consent before it goes on to the sign-in.
     */
    @Before
    public void setUp() throws Exception {
        PushServiceHost.install();
    }

    @Test
    public void launcherStartsAndShowsItsScreen() {
        AccountManager.logout();
        // A user whom an earlier test signed in is sent to the sign-in by the logout itself.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A first start: the app's settings, which an earlier test's Application may have kept, hold no consent yet.
        SPTools.getAppSP().put("privacy_protocol_show", true);
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = controller.get();
        assertTrue(launcher.findViewById(R.id.iv_bg_image).isShown());
        assertNotNull(launcher.findViewById(R.id.ad_view));

        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull(privacy);
        assertTrue(privacy.isShowing());
        // Nothing opens behind the dialog; consent leads on to the sign-in.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        privacy.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.dorrotro.feature.account.view.activity.AccountActivity", next.getComponent().getClassName());
    }

    /** A signed-in user's launcher, as it shows, is not handed to the love-bank check, which waits for a later screen. */
    @Test
    public void launcherIsNotHandedToTheLoveBankCheck() {
        AccountManager.getAccount().setAccessToken("token");
        List<Activity> resumed = new ArrayList<>();
        LoveBankEvent bank = new LoveBankEvent() {
            @Override
            public void openBankSuccess(Object pushMessage) {
            }

            @Override
            public void openConfessPacket(Object pushMessage) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed.add(activity);
            }
        };
        EventBus.register(bank);
        try {
            Robolectric.buildActivity(LauncherActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.unregister(bank);
        }
        for (Activity activity : resumed) {
            assertFalse(activity.toString(), activity instanceof LauncherActivity);
        }
    }
}
