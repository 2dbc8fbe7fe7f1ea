package com.ixvirio.app.presentation.home.party;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.next;
import static com.ixvirio.app.feature.Screens.open;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Party rooms on the server stand-in: one user creates a room, another enters it, its people and its fans. */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** Signs a new user named so in, whose app starts at home (which loads the party rooms' config). */
    private static void startAs(String nickname) throws Exception {
        Screens.signIn();
        call("/userng/config/base_update?nickname=" + nickname);
        Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup();
        waitFor(() -> PartyCommon.getRoomConfig() != null);
    }

    /** The stand-in's answer (data) to a request that the signed-in user sends. */
    private static JSONObject call(String pathAndQuery) throws Exception {
        return data(pathAndQuery + "&access_token=" + AccountManager.getAccount().getAccessToken());
    }

    @Test
    public void roomCreatedByOneUserIsEnteredByAnother() throws Exception {
        startAs("Ann");
        Activity create = open(Router.createStationWithUri("ixvirio://ixvirio.party.create").createIntent(RuntimeEnvironment.getApplication()));
        ((TextView) create.findViewById(R.id.et_RoomName)).setText("Ann's room");
        create.findViewById(R.id.tv_ensure).performClick();
        Activity own = next(PartyRoomActivity.class);
        waitFor(() -> shows(own.getWindow().getDecorView(), "Ann's room") && shows(own.getWindow().getDecorView(), "Ann"));
        int rid = PartyConstant.getRoomRid();
        // The owner's room settings open its background page.
        Activity background = open(Router.Party.createPartyRoomUpdateBackgroundActivityStation().setRid(rid).createIntent(own));
        assertTrue(shows(background.getWindow().getDecorView(), "房间背景"));

        startAs("Bea");
        PartyCommon.followToRoom(rid);
        Activity room = next(PartyRoomActivity.class);
        waitFor(() -> shows(room.getWindow().getDecorView(), "Ann's room") && shows(room.getWindow().getDecorView(), "Ann"));
        String token = AccountManager.getAccount().getAccessToken();
        waitFor(() -> AppServer.sent("xparty/room/enter") != null && token.equals(AppServer.sent("xparty/room/enter").get("access_token_")));
        // The owner's seat tapped opens its user's card.
        room.findViewById(R.id.microphone_owner).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name) != null
                && "Ann".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_name)).getText().toString()));
        room.findViewById(R.id.rl_roomInfo).performClick();
        Activity people = next(PartyRoomPeopleActivity.class);
        waitFor(() -> shows(people.getWindow().getDecorView(), "Ann") && shows(people.getWindow().getDecorView(), "Bea"));
        people.finish();

        room.findViewById(R.id.partyChatMessageBtn).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_partyChatInput)).setText("Hello Ann");
        input.findViewById(R.id.tv_partyChatSendBtn).performClick();
        waitFor(() -> !input.isShowing());
        assertEquals("Hello Ann", AppServer.sent("xparty/msg/send_public").get("content"));
    }

    @Test
    public void fansListShowsWhoFollowsTheRoom() throws Exception {
        startAs("Cat");
        int rid = call("/xparty/v1/room/create?room_name=Cats").getJSONObject("room_info").getInt("rid");
        String owner = AccountManager.getAccount().getAccessToken();
        startAs("Dan");
        call("/xparty/v1/follow/do?type=0&action=1&target_id=" + rid);
        AccountManager.getAccount().setAccessToken(owner);
        Activity fans = open(Router.Party.createPartyRoomFansActivityStation().setRid(rid).createIntent(RuntimeEnvironment.getApplication()));
        // The list is what its refresh layout holds and pulls again.
        waitFor(() -> shows(fans.findViewById(R.id.swRefresh), "Dan"));
    }

    /** A senior room's number costs gold, which no user of the stand-in has: opening one offers to buy gold. */
    @Test
    public void seniorRoomAsksForTheGoldThatItCosts() throws Exception {
        startAs("Eve");
        Activity numbers = open(Router.createStationWithUri("ixvirio://ixvirio.party.create.pro").createIntent(RuntimeEnvironment.getApplication()));
        GridView grid = numbers.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        numbers.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        waitFor(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您的金币不足，是否前往充值？"));
    }
}
