package com.ixvirio.app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;

/**
 * The legacy login keys that the couple chat's socket reads: the app's sign-in keeps them on the
 * account, and a value stored under them still wins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Ixvirio.class)
public class AppSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void theSignedInAccountAnswersTheLegacyLoginKeys() throws Exception {
        PushServiceHost.install();
        AccountManager.logout();
        assertFalse(AppSettings.getBoolean("is_logined", false));
        assertEquals(0, AppSettings.getInt("user_id", 0));

        Account account = new Account();
        account.setUid(7);
        account.setAccessToken("token-7");
        AccountManager.login(account);
        assertTrue(AppSettings.getBoolean("is_logined", false));
        assertEquals(7, AppSettings.getInt("user_id", 0));
        assertEquals("token-7", AppSettings.getString("token", null));

        AppSettings.setInt("user_id", 9);
        assertEquals(9, AppSettings.getInt("user_id", 0));
        AppSettings.setLogout();
        assertEquals(7, AppSettings.getInt("user_id", 0));
    }
}
