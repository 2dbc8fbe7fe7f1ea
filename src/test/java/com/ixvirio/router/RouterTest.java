package com.ixvirio.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.FunStatus;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.ixvirio.app.account.utils.AccountJumpUtil;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity;
import com.ixvirio.router.uriparam.UriJsonParamParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A link opens its screen through the app's router; a link of no route gives no station. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void linksRouteToTheirScreens() throws Exception {
        Router.init(null, uri -> new UriJsonParamParser(uri, new JSONObject()), null, null);

        BaseStation diary = Router.createStationWithUri("ixvirio://ixvirio.todo.detail");
        assertEquals("com.ixvirio.app.diary.controller.DiaryDetailActivity", diary.getActivityClassName());
        BaseStation packet = Router.createStationWithUri("ixvirio://" + Router.RedPacket.PATH_REDPACKET[0]);
        assertEquals(Router.RedPacket.PATH_REDPACKET[0], packet.getPath());

        assertNull(Router.createStationWithUri("ixvirio://no.such.route"));
    }

    /** The red packet tapped in the list reaches the detail screen, and from it the receive screen. */
    @Test
    public void aRedPacketGoesFromTheListToItsScreens() {
        Bundle packet = new Bundle();
        packet.putString("ownerName", "Ann");
        Intent detail = Router.RedPacket.createRedPacketDetailStation().setRedPacketInfo(packet)
                .createIntent(RuntimeEnvironment.getApplication());
        Bundle shown = (Bundle) Router.RedPacket.getRedPacketDetailStation(detail).getRedPacketInfo();
        Intent receive = Router.RedPacket.createReceiveRedPacketActivityStation().setRedPacketInfo(shown)
                .createIntent(RuntimeEnvironment.getApplication());
        Bundle received = (Bundle) Router.RedPacket.getReceiveRedPacketActivityStation(receive).getRedPacketInfo();
        assertEquals("Ann", received.getString("ownerName"));
    }

    /** The sleep mode and a signed-out notification open, through this router, the screens that stand. */
    @Test
    public void sleepModeAndASignedOutNotificationOpenTheScreensThatStand() throws Exception {
        AppServer.start();
        Screens.signIn();
        FunStatus status = new FunStatus();
        status.setUserStatus(StatusMessage.STATUS_SLEEP_TYPE);
        status.setUserStartTs(System.currentTimeMillis() / 1000);
        HomeModeSettings.handleFunStatus(status);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeModeSettings.getHomeMode(home);
        assertEquals(ModeSleepActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AccountManager.logout();
        Intent launcher = AccountJumpUtil.getUnregisterHomeStation().createIntent(RuntimeEnvironment.getApplication());
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
    }
}
