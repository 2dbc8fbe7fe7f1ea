package com.dorrotro.feature.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.feature.account.jsbridge.JsBindPhoneApi;
import com.dorrotro.feature.account.jsbridge.JsSendSmsApi;
import com.dorrotro.feature.account.view.activity.CheckPasswdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;
import com.ixvirio.app.xtcp.PushServiceHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account calls that a web page makes through the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJsBridgeTest {
    private final List<String> answers = new ArrayList<>();
    private Activity page;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void openPage() throws Exception {
        PushServiceHost.install();
        AccountManager.logout();
        page = Robolectric.buildActivity(CheckPasswdActivity.class).setup().get();
    }

    /** sendSms sends a code to the account's phone and answers the page with that phone. */
    @Test
    public void sendSmsSendsACodeToTheAccountsPhone() throws Exception {
        AccountManager.getAccount().setPhone("13800000005");
        assertTrue(new JsSendSmsApi().action(page, "xea://utils/sendSms", answers::add, null));
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(answers.get(0).contains("13800000005"));
        assertFalse(AppServer.sms("13800000005").isEmpty());
    }

    /** bindPhone opens the phone page in its binding mode for an account with no phone. */
    @Test
    public void bindPhoneOpensThePhonePage() {
        assertTrue(new JsBindPhoneApi().action(page, "xea://event/bindPhone", answers::add, null));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("com.dorrotro.feature.account.view.activity.AccountActivity", next.getComponent().getClassName());
        assertEquals(1, answers.size());
    }
}
