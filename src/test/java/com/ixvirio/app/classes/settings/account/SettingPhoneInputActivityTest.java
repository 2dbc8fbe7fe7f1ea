package com.ixvirio.app.classes.settings.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone input that the route ixvirio.home.SettingPhoneInput opens: the number typed gets a
 * code, and the code screen asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPhoneInputActivityTest {

    @Test
    public void numberTypedGetsACodeThenTheCodeScreen() throws Exception {
        AppServer.start();
        Screens.signIn();
        Intent route = Router.createStationWithUri("ixvirio://ixvirio.home.SettingPhoneInput")
                .createIntent(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(SettingPhoneInputActivity.class, route).setup().get();

        ((EditText) page.findViewById(R.id.inputEdit)).setText("13900007777");
        page.findViewById(R.id.saveBtn).performClick();
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SettingPhoneVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900007777", next.getStringExtra("phone"));
        assertFalse(AppServer.sms("13900007777").isEmpty());
    }
}
