package com.dorrotro.common.router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.common.router.account.AccountStation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /** The launcher's way to the account screen: the station starts it and the screen reads its values back. */
    @Test
    public void stationOpensItsScreenWithItsValues() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        Router.Account.createAccountStation().setVerifyType(410).setAction("phone").setFrom("launcher").start(launcher);

        Intent next = shadowOf(launcher).getNextStartedActivity();
        AccountStation read = Router.Account.getAccountStation(next);
        assertEquals("phone", read.getAction());
        assertEquals(410, read.getVerifyType());
        assertEquals("launcher", read.getFrom());
    }
}
