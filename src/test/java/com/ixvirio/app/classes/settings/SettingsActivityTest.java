package com.ixvirio.app.classes.settings;

import android.widget.CheckBox;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings page that the home's settings item opens: a switch turned off stays off when the
 * page opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static CheckBox pushSwitch() {
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class,
                Router.Settings.createSettingsStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        return ReflectionHelpers.getField(page, "pushSwitch");
    }

    @Test
    public void adPushSwitchTurnedOffReadsBackOff() throws Exception {
        AppServer.start();
        PushServiceHost.install();
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");

        CheckBox push = pushSwitch();
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(pushSwitch().isChecked());
    }

    /** The services that the home's settings list cached show as rows of the page, after feedback. */
    @Test
    public void cachedServicesShowAsRows() throws Exception {
        AppServer.start();
        PushServiceHost.install();
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");
        SPTools.getUserSP().put("home_setting_list", "[{\"title\":\"情侣头像\",\"jumpUrl\":\"ixvirio://ixvirio.home.main\"}]");

        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class,
                Router.Settings.createSettingsStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(Screens.shows(page.findViewById(R.id.glv_settings), "情侣头像"));
    }
}
