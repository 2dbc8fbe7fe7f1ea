package com.ixvirio.app.singleton;

import android.os.Looper;
import android.widget.TextView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.social.presenter.WCProfilePresenter;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.singleton.home.view.fragment.SingleFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single user's home opens on the partner search, shows the invite code that the server gives,
 * and its second tab shows the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void opensOnTheSearchAndSwitchesToSettings() throws Exception {
        HttpURLConnection register = (HttpURLConnection) new URL(AppServer.baseUrl() + "/userng/v5/register/do").openConnection();
        register.setDoOutput(true);
        try (OutputStream out = register.getOutputStream()) {
            out.write("phone=13800000031&password=pw".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject user = JsonParser.parseReader(new InputStreamReader(register.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        Account account = AccountManager.getAccount();
        account.setUid(user.get("uid").getAsInt());
        account.setAccessToken(user.get("access_token").getAsString());

        ActivityController<SingleMainActivity> controller = Robolectric.buildActivity(SingleMainActivity.class,
                Router.Singleton.createSpouseSearchStation().createIntent(RuntimeEnvironment.getApplication())).setup();
        SingleMainActivity home = controller.get();
        TextView code = home.findViewById(R.id.tv_invite_code);
        for (int i = 0; i < 100 && code.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(code.getText().toString().matches(".*\\d{6}.*"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(SingleFragment.TAG).isVisible());

        home.findViewById(R.id.cl_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeSettingsDeveloperFragment.TAG).isVisible());

        // A tab this home lacks leaves it where it is.
        controller.newIntent(Router.Singleton.createSpouseSearchStation().setTab("party")
                .createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeSettingsDeveloperFragment.TAG).isVisible());
    }

    /** The home's location upload sends a place without a fix (both coordinates 0) as an empty location. */
    @Test
    public void uploadsAPlaceWithoutAFixAsEmpty() throws Exception {
        AccountManager.getAccount().setUid(5731);
        new WCProfilePresenter().get_V1_Location_Upload();
        Map<String, String> sent = null;
        for (int i = 0; i < 100 && (sent == null || !"5731".equals(sent.get("uid"))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sent = AppServer.sent("/xmixer/v1/location/upload");
        }
        assertEquals("", sent.get("location"));
    }
}
