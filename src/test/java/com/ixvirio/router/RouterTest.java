package com.ixvirio.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.ixvirio.router.uriparam.UriJsonParamParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
