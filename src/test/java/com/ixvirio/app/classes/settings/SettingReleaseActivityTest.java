package com.ixvirio.app.classes.settings;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.RelationController;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Ending the relationship (解除关系 and its three confirmations): the user lands on the single home, still signed
 * in and single, and the partner is single too; the partner's app, when it checks the profile, moves to the single home,
 * which tells the partner that the relationship was ended.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingReleaseActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /**
     * Unregisters from the app's event bus the screens that earlier tests left open (no test destroys its activities).
     * The release's answer hands the account update to every listener on the main thread, inside that answer, and a
     * stale screen failing there sends the release down its error path: after the whole suite, about one run in three
     * ended in 网络不给力 with the release done on the server.
     */
    @SuppressWarnings("unchecked")
    private static void dropScreensLeftByEarlierTests() throws Exception {
        Field global = EventBus.class.getDeclaredField("GLOBAL");
        global.setAccessible(true);
        Object bus = global.get(null);
        Field registers = bus.getClass().getDeclaredField("registers");
        registers.setAccessible(true);
        Set<Object> left = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map<Object, ?> listeners : ((Map<Class<?>, Map<Object, ?>>) registers.get(bus)).values())
            for (Object listener : listeners.keySet())
                if (listener instanceof Activity || listener instanceof Fragment || listener instanceof android.app.Fragment)
                    left.add(listener);
        for (Object listener : left) EventBus.unregister(listener);
    }

    @Test
    public void releaseLeavesBothSingleAndTheUserSignedIn() throws Exception {
        dropScreensLeftByEarlierTests();
        Screens.signIn();
        JSONObject lover = Screens.pairWithLover();
        Account account = AccountManager.getAccount();
        account.setPhone("13900000043");
        int uid = account.getUid();
        String token = account.getAccessToken();
        Activity page = Screens.open(Router.Settings.createSettingReleaseStation().createIntent(RuntimeEnvironment.getApplication()));
        Screens.waitFor(() -> page.findViewById(R.id.releaseBtn).isEnabled());

        page.findViewById(R.id.releaseBtn).performClick();
        for (int step = 0; step < 3; step++) {
            Screens.run(50);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        }
        Screens.next(SingleMainActivity.class);

        assertEquals(uid, account.getUid());
        assertEquals(token, account.getAccessToken());
        assertFalse(account.getCoupleInfo().hasLover());
        assertEquals(0, Screens.data("/userng/config/get_profile?access_token=" + lover.getString("access_token"))
                .getJSONObject("couple_info").getInt("lover_uid"));
    }

    @Test
    public void thePartnersProfileCheckFindsTheRelationGoneAndTheSingleHomeSaysSo() throws Exception {
        Screens.signIn();
        JSONObject lover = Screens.pairWithLover();
        HomeActivity home = (HomeActivity) Screens.open(Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication()));
        HttpURLConnection release = (HttpURLConnection) new URL(AppServer.baseUrl() + "/userng/v5/relation/release?access_token="
                + lover.getString("access_token")).openConnection();
        release.setDoOutput(true);
        release.getOutputStream().write("release_type=0".getBytes(StandardCharsets.UTF_8));
        release.getInputStream().close();

        new RelationController(home).getProfile();
        Screens.next(SingleMainActivity.class);
        assertFalse(AccountManager.getAccount().getCoupleInfo().hasLover());
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "对方已解除了与你的情侣关系"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        Screens.waitFor(() -> AppServer.sent("userng/relation/release_msg_read") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
