package com.ixvirio.app.classes.settings.account;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.xtcp.PushServiceHost;
import com.ixvirio.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The password reset by mail, opened by its link with the address to reset.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetByEmailActivityTest {

    @Test
    public void linkWithTheResetActionFillsInTheAddress() throws Exception {
        AppServer.start();
        PushServiceHost.install();
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");
        Application app = RuntimeEnvironment.getApplication();

        Router.createStationWithUri("ixvirio://ixvirio.home.ResetByEmail?email=she%40couple.example&actionType="
                + ResetByEmailActivity.RESETPWDACTION).start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ResetByEmailActivity page = Robolectric.buildActivity(ResetByEmailActivity.class, intent).setup().get();
        assertEquals("she@couple.example", ((TextView) page.findViewById(R.id.et_chat_input)).getText().toString());
    }
}
