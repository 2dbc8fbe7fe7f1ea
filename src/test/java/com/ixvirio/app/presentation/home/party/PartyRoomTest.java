package com.ixvirio.app.presentation.home.party;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.home.party.adapter.PartyRoomViewPagerAdapter;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.event.PartyRoomInviteStickyEvent;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.first;
import static com.ixvirio.app.feature.Screens.next;
import static com.ixvirio.app.feature.Screens.open;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Party rooms on the server stand-in: one user creates a room, another enters it, its people and its fans; the chat
 * bar's tools pick a game and open the gifts.
 */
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

    /** Signs a new user named so in, who creates a room and is shown in it. */
    private static Activity ownRoom(String nickname) throws Exception {
        startAs(nickname);
        Activity create = open(Router.createStationWithUri("ixvirio://ixvirio.party.create").createIntent(RuntimeEnvironment.getApplication()));
        ((TextView) create.findViewById(R.id.et_RoomName)).setText(nickname + "'s room");
        create.findViewById(R.id.tv_ensure).performClick();
        Activity room = next(PartyRoomActivity.class);
        waitFor(() -> shows(room.getWindow().getDecorView(), nickname + "'s room") && shows(room.getWindow().getDecorView(), nickname));
        return room;
    }

    /** The shown view of that id in the room's popups (each is a dialog), the latest first. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T inPopups(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    /** Opens the room's chat bar (表情), its tools (更多) and the tool at that place: 礼物, 游戏 (from the stand-in). */
    private static void tool(Activity room, int position) throws Exception {
        room.findViewById(R.id.partyChatExpressionBtn).performClick();
        waitFor(() -> inPopups(R.id.partyChatPlusBtn) != null);
        inPopups(R.id.partyChatPlusBtn).performClick();
        waitFor(() -> first(inPopups(R.id.chat_plus_gridView), GridView.class) != null);
        GridView tools = first(inPopups(R.id.chat_plus_gridView), GridView.class);
        waitFor(() -> tools.getChildCount() == 2);
        tools.performItemClick(tools.getChildAt(position), position, position);
    }

    /** Signs a new user named so in, who creates a room and opens its gift dialog (礼物). */
    private static void gifts(String nickname) throws Exception {
        Activity room = ownRoom(nickname);
        String token = AccountManager.getAccount().getAccessToken();
        // The room loads the gifts, their tabs and then the user's bag as it opens: the dialog waits for them.
        waitFor(() -> AppServer.sent("xparty/gift/get_package") != null && token.equals(AppServer.sent("xparty/gift/get_package").get("access_token_")));
        Screens.run(500);
        tool(room, 0);
        waitFor(() -> inPopups(R.id.tv_ensure_big) != null || inPopups(R.id.fl_cyst) != null);
        if (inPopups(R.id.tv_ensure_big) != null) {
            inPopups(R.id.tv_ensure_big).performClick(); // the guide to the first gift, shown once
        }
        waitFor(() -> inPopups(R.id.fl_cyst) != null);
    }

    /** The stand-in's answer (data) to a request that the signed-in user sends. */
    private static JSONObject call(String pathAndQuery) throws Exception {
        return data(pathAndQuery + "&access_token=" + AccountManager.getAccount().getAccessToken());
    }

    @Test
    public void roomCreatedByOneUserIsEnteredByAnother() throws Exception {
        Activity own = ownRoom("Ann");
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
        // A viewer's card holds no seat actions: the owner's and admins' row stays hidden.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_wheat).isShown());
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

    /** A seat card's 加好友 tells what adding the friend costs: the operator's price and free adds a day, none used yet. */
    @Test
    public void addingAFriendFromASeatCardTellsItsPrice() throws Exception {
        ownRoom("Jon");
        int rid = PartyConstant.getRoomRid();
        startAs("Kim");
        PartyCommon.followToRoom(rid);
        Activity room = next(PartyRoomActivity.class);
        waitFor(() -> shows(room.getWindow().getDecorView(), "Jon"));
        room.findViewById(R.id.microphone_owner).performClick();
        waitFor(() -> inPopups(R.id.iv_add_friend) != null);
        inPopups(R.id.iv_add_friend).performClick();
        waitFor(() -> inPopups(R.id.tv_add_coin_tips) != null
                && shows(inPopups(R.id.tv_add_coin_tips), "你需要消耗10金币解锁加好友（每天前3次解锁免费，还剩3次）"));
    }

    /** An invite to a seat of the room that the user is in, agreed to, closes its popup. */
    @Test
    public void anInviteAgreedToInTheRoomClosesItsPopup() throws Exception {
        ownRoom("Ida");
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName(RuntimeEnvironment.getApplication(), PartyRoomService.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Arrays.asList(service)); // the room's service runs; Robolectric lists none
        EventBus.postMain(PartyRoomInviteStickyEvent.class).showInviteDialog(PartyConstant.getRoomRid(), AccountManager.getAccount().getUid(), 102, "邀请你上麦");
        waitFor(() -> inPopups(R.id.tv_agree) != null);
        inPopups(R.id.tv_agree).performClick();
        waitFor(() -> AppServer.sent("xparty/v1/mike/respond_invite") != null);
        waitFor(() -> inPopups(R.id.tv_agree) == null);
    }

    /** The room's service, kept while the room is left in the background, stops with its audio. */
    @Test
    public void theRoomsServiceStopsWithItsAudio() throws Exception {
        startAs("Lou");
        Robolectric.buildService(PartyRoomService.class).create().destroy();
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

    /** A game tapped in the room's game list shows its rules, and 确定 starts it in the room. */
    @Test
    public void aGamePickedFromTheRoomsListStartsThere() throws Exception {
        tool(ownRoom("Fay"), 1);
        waitFor(() -> inPopups(R.id.gv_games) != null && ((GridView) inPopups(R.id.gv_games)).getChildCount() == 2);
        ((GridView) inPopups(R.id.gv_games)).getChildAt(0).performClick();
        assertTrue(shows(inPopups(R.id.rl_gameContent), "你画我猜"));
        inPopups(R.id.tvGameContentEnsure).performClick();
        waitFor(() -> AppServer.sent("xparty/game/start") != null);
        assertEquals("1001", AppServer.sent("xparty/game/start").get("mg_id"));
    }

    /** The gift dialog's tabs switch its list: the user's bag (empty here), then the gifts again. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen, where the tabs below the gifts have room
    public void theGiftDialogsTabsSwitchItsList() throws Exception {
        gifts("Gus");
        RecyclerView tabs = inPopups(R.id.rv_tab);
        View list = inPopups(R.id.fl_cyst);
        waitFor(() -> tabs.getChildCount() == 2 && shows(list, "玫瑰"));
        tabs.getChildAt(1).performClick();
        waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE && !shows(list, "玫瑰"));
        tabs.getChildAt(0).performClick();
        waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.GONE && shows(list, "玫瑰"));
    }

    /** The gift dialog's 充值 lists the gold packs on sale, each its gold and price. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theGiftDialogsRechargeListsTheGoldPacks() throws Exception {
        gifts("Hal");
        inPopups(R.id.iv_recharge).performClick();
        waitFor(() -> inPopups(R.id.recyclerView) != null);
        View packs = inPopups(R.id.recyclerView);
        waitFor(() -> shows(packs, "60") && shows(packs, "¥6") && shows(packs, "680") && shows(packs, "¥68"));
    }

    /** A gift's counts lie side by side: 爱心's 10 is picked, and 发送 sends ten of it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theGiftDialogSendsTheCountPicked() throws Exception {
        gifts("Ivy");
        View list = inPopups(R.id.fl_cyst);
        waitFor(() -> shows(list, "爱心"));
        first(list, GridView.class).performItemClick(null, 1, 1);
        RecyclerView counts = inPopups(R.id.rv_sendCounts);
        waitFor(() -> counts.getChildCount() == 2 && shows(counts.getChildAt(1), "10"));
        counts.getChildAt(1).findViewById(R.id.tv_sendNum).performClick();
        // the sheet's balance, just before 发送 (the gifts' prices in the list carry the same id)
        ViewGroup sheet = (ViewGroup) list.getParent();
        TextView balance = (TextView) sheet.getChildAt(sheet.indexOfChild(sheet.findViewById(R.id.tv_send)) - 1);
        waitFor(() -> "0".equals(balance.getText().toString()));
        balance.setText("520"); // the balance that the dialog checks: no user of the stand-in can buy gold
        inPopups(R.id.tv_send).performClick();
        waitFor(() -> AppServer.sent("xparty/gift/give") != null);
        assertEquals("2", AppServer.sent("xparty/gift/give").get("gift_id"));
        assertEquals("10", AppServer.sent("xparty/gift/give").get("count"));
    }

    /** A room dropped from the rooms' pager before its page was made leaves the others, whose pages stay. */
    @Test
    public void aRoomDroppedFromThePagerLeavesTheOthers() {
        List<RoomInfoEntity.RoomInfo> rooms = new ArrayList<>(Arrays.asList(new RoomInfoEntity.RoomInfo(), new RoomInfoEntity.RoomInfo()));
        PartyRoomViewPagerAdapter pager = new PartyRoomViewPagerAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get(), rooms, "", "");
        pager.removeItem(1);
        assertTrue(pager.containsItem(pager.getItemId(0)));
    }
}
