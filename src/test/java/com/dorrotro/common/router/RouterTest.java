package com.dorrotro.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorrotro.app.router.IxvirioUriTransformer;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.account.AccountStation;
import com.dorrotro.feature.account.view.activity.AccountActivity;
import com.ixvirio.app.classes.gameCenter.GameCenterActivity;
import com.dorrotro.lib.router.uriparam.UriJsonParamParser;

import org.json.JSONObject;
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

    /** A link is rewritten by the app's transformer, matched to its route and its query read. */
    @Test
    public void linkIsRoutedAndUnknownLinkGivesNothing() throws Exception {
        Router.init(new IxvirioUriTransformer(), uri -> {
            JSONObject params = new JSONObject();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
            return new UriJsonParamParser(uri, params);
        }, null, null);

        BaseStation station = Router.createStationWithUri("/router/account?action=login&verifyType=7");
        assertTrue(station instanceof AccountStation);
        assertEquals("login", ((AccountStation) station).getAction());
        assertEquals(7, ((AccountStation) station).getVerifyType());
        assertEquals(Uri.parse("ixvirio:///router/account?action=login&verifyType=7"), station.getUri());

        assertNull(Router.createStationWithUri("ixvirio://no.such.route"));
    }

    /**
     * A link that only the app's second router holds (the Me tab's 游戏中心) opens that router's screen through
     * this one's handler of unknown links; a link that neither holds still goes where UnRegisterProtocolStation
     * sends it (signed out: the account screen).
     */
    @Test
    public void linkOfTheSecondRouterOpensItsScreen() throws Exception {
        AccountManager.getAccount().setAccessToken(""); // signed out, whatever an earlier test left
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        Router.createStationWithUri("ixvirio://ixvirio.game.index").start(me);
        assertEquals(GameCenterActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());

        Router.createStationWithUri("ixvirio://no.such.route").start(me);
        assertEquals(AccountActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }
}
