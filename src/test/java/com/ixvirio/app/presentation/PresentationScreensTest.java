package com.ixvirio.app.presentation;

import static com.ixvirio.app.MainLooperWait.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.music.CountDownUtils;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.million.presenter.MillionCoupleAnswerPresenter;
import com.ixvirio.app.presentation.million.view.activity.AnswerState;
import com.ixvirio.app.presentation.million.view.activity.MillionAnswerActivity;
import com.ixvirio.app.presentation.million.view.activity.MillionMainActivity;
import com.ixvirio.app.presentation.million.view.fragment.MillionMainFragment;
import com.ixvirio.app.presentation.record.view.activity.RecordLoveActivity;
import com.ixvirio.app.presentation.record.view.activity.RecordLoveOpenConditionActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerListActivity;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens of the presentation tree opened as the app opens them (an ixvirio:// route or a station),
 * signed in, showing what the server stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentationScreensTest {
    private static int users;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** A user of the stand-in, signed in on the app. */
    @Before
    public void signedIn() throws Exception {
        PushServiceHost.install();
        JsonObject user = call("/userng/register/do?password=p&nickname=Ann&phone=1370000" + String.format("%04d", ++users));
        Account account = AccountManager.getAccount();
        account.setUid(user.get("uid").getAsInt());
        account.setAccessToken(user.get("access_token").getAsString());
    }

    /** The data of the stand-in's answer to that path and query. */
    private static JsonObject call(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(AppServer.baseUrl() + pathAndQuery).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The rid of a party room that the signed-in user creates on the stand-in. */
    private static int room() throws Exception {
        return call("/xparty/v1/room/create?room_name=Ann%27s&access_token=" + AccountManager.getAccount().getAccessToken())
                .getAsJsonObject("room_info").get("rid").getAsInt();
    }

    /** Opens the screen that a link to the route opens. */
    private static Activity route(String uri) throws Exception {
        Intent intent = Router.createStationWithUri(uri).createIntent(RuntimeEnvironment.getApplication());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Each route of the tree opens the screen that it names, and the screen stays open; the room's screens after the
     * user's room, which they read from the room last entered.
     */
    @Test
    public void eachRouteOpensItsScreen() throws Exception {
        int rid = room();
        String[][] routes = {
                {"ixvirio.facestore.MineSticker", "store.view.activity.MineStickerActivity"},
                {"ixvirio.chat.FaceCollectionManager", "face.view.activity.FaceCollectionManagerActivity"},
                {"ixvirio.party.index", "home.party.activity.HomePartyActivity"},
                {"ixvirio.party.room?rid=" + rid, "home.party.activity.PartyRoomActivity"},
                {"ixvirio.party.create", "home.party.activity.PartyCreateRoomActivity"},
                {"ixvirio.home.Theme", "settings.view.activity.ThemeActivity"},
                {"ixvirio.party.create.pro", "home.party.activity.PartySelectRoomNumActivity"},
                {"ixvirio.party.room.fans", "home.party.activity.NewPartyRoomFansActivity"},
                {"ixvirio.party.room.setting", "home.party.activity.settings.PartyRoomSettingsActivity"},
                {"/router/room/update/admins", "home.party.activity.settings.PartyRoomUpdateAdminsActivity"},
                {"ixvirio.party.teenager.mode", "home.party.teenager.TeenagerModeActivity"},
                {"ixvirio.party.shop", "home.playpark.activity.ScoreMallActivity"},
                {"ixvirio.party.shop.record", "home.playpark.activity.ScoreRecordActivity"},
                {"ixvirio.record_love", "record.view.activity.RecordLoveOpenConditionActivity"},
                {"ixvirio.map", "couplelocation.view.activity.CoupleLocationActivity"},
                {"ixvirio.street", "home.view.activity.HomeShopActivty"},
                {"ixvirio.home.music", "home.view.activity.MusicPlayActivity"},
                {"ixvirio.home.analysis", "home.view.activity.AnalysisActivity"},
                {"ixvirio.home.homenewslist", "home.view.activity.HomeNewsActivity"},
                {"ixvirio.home.HomeReplyList", "home.view.activity.HomeReplyListActivity"},
                {"ixvirio.home.searchContnet", "home.view.activity.SearchContentActivity"},
                {"ixvirio.trans", "home.view.activity.TransactionRecordsActivity"},
                {"ixvirio.listen", "home.yiqiting.activity.YiQiTingActivity"},
                {"ixvirio.sleep.wake", "sleep.activity.ModeWakeActivity"},
                {"ixvirio.router.call.voice", "home.yiqihai.activity.WCVoiceChatActivity"},
                {"ixvirio.router.call.video", "home.yiqihai.activity.WCVideoChatActivity"},
                {"/router/teenager/edit", "home.party.teenager.TeenagerModeEditActivity"},
                {"ixvirio.facestore.StickerDetail", "store.view.activity.StickerDetailActivity"},
                {"ixvirio.facestore.StickerDownload", "store.view.activity.StickerDownloadActivity"},
        };
        for (String[] route : routes) {
            Activity screen = route("ixvirio://" + route[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(route[0], "com.ixvirio.app.presentation." + route[1], screen.getClass().getName());
            assertFalse(route[0], screen.isFinishing());
        }
    }

    @Test
    public void partyRoomPeopleListsWhoEnteredTheRoom() throws Exception {
        int rid = room();
        JsonObject guest = call("/userng/register/do?password=p&nickname=Bea&phone=13600000001");
        call("/xparty/v1/room/enter?rid=" + rid + "&access_token=" + guest.get("access_token").getAsString());
        Activity people = open(Router.Party.createPartyRoomPeopleActivityStation().setRid(rid)
                .createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(people instanceof PartyRoomPeopleActivity);
        waitFor(() -> shows(people.getWindow().getDecorView(), "Bea"));
    }

    @Test
    public void storeListsTheStickerPacksTheServerHolds() throws Exception {
        call("/emotion/v2/store/add?name=Cats&count=12");
        Activity store = route("ixvirio://ixvirio.store");
        assertTrue(store instanceof StickerListActivity);
        waitFor(() -> shows(store.getWindow().getDecorView(), "Cats"));
    }

    /** A colour picked on the theme page is the one marked when the page opens again. */
    @Test
    public void themePickedIsMarkedWhenThePageOpensAgain() throws Exception {
        Activity theme = route("ixvirio://" + Router.Home.PATH_THEME[0]);
        RecyclerView grid = theme.findViewById(R.id.rlv_theme);
        grid.getChildAt(2).findViewById(R.id.rl_root).performClick();
        theme.finish();
        RecyclerView again = route("ixvirio://" + Router.Home.PATH_THEME[0]).findViewById(R.id.rlv_theme);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.getChildAt(2).findViewById(R.id.iv_selector).isShown());
        assertFalse(again.getChildAt(0).findViewById(R.id.iv_selector).isShown());
    }

    /** The search box narrows the room's people to those whose nickname holds the text; emptied, all show again. */
    @Test
    public void partyRoomPeopleSearchNarrowsByNickname() throws Exception {
        int rid = room();
        String[] guests = {"Cyd", "Dot"};
        for (int i = 0; i < guests.length; i++) {
            JsonObject user = call("/userng/register/do?password=p&nickname=" + guests[i] + "&phone=1360000001" + i);
            call("/xparty/v1/room/enter?rid=" + rid + "&access_token=" + user.get("access_token").getAsString());
        }
        Activity people = open(Router.Party.createPartyRoomPeopleActivityStation().setRid(rid)
                .createIntent(RuntimeEnvironment.getApplication()));
        View screen = people.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Cyd") && shows(screen, "Dot"));
        TextView search = people.findViewById(R.id.et_search);
        search.setText("Cy");
        waitFor(() -> shows(screen, "Cyd") && !shows(screen, "Dot"));
        search.setText("");
        waitFor(() -> shows(screen, "Cyd") && shows(screen, "Dot"));
    }

    /** The map's "more" menu opens the how-to tip over the map; its OK closes it. */
    @Test
    public void coupleLocationMoreMenuOpensTheInstructionsTip() throws Exception {
        Activity map = route("ixvirio://" + Router.CoupleLocation.PATH_COUPLELOCATION[0]);
        map.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_action_feature).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ok = map.findViewById(R.id.tv_instructions_ok);
        assertTrue(ok.isShown());
        ok.performClick();
        assertFalse(ok.isShown());
    }

    @Test
    public void scoreMallListsTheProductsTheServerHolds() throws Exception {
        call("/xpark/v1/shop/add?name=Teddy+bear&exchangeScore=300");
        Activity mall = route("ixvirio://" + Router.Party.PATH_SCOREMALL[0]);
        View screen = mall.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Teddy bear") && shows(screen, "300"));
    }

    /** The party home (the home's party tab) shows the games that the server holds. */
    @Test
    public void partyIndexShowsTheParkGamesTheServerHolds() throws Exception {
        call("/xpark/v1/index/add?name=Draw+and+guess&mgId=7&playCurrent=12");
        Activity index = route("ixvirio://ixvirio.party.index");
        GridView games = index.findViewById(R.id.gv_game);
        waitFor(() -> games.isShown() && games.getCount() > 0 && shows(games.getAdapter().getView(0, null, games), "Draw and guess"));
    }

    /** An anniversary whose name holds its own count of days shows that count after 已经. */
    @Test
    public void newsDetailShowsAnAnniversaryNamedWithItsDays() throws Exception {
        HomeDynamicModel.TrackList track = new Gson().fromJson(
                "{\"id\":1,\"data_type\":2,\"reply_list\":[],\"created_ts\":1,\"data\":{\"content\":\"100天纪念\",\"remain_day\":-100}}", HomeDynamicModel.TrackList.class);
        Activity news = open(Router.Home.createNewsDetailStation().setTrackObject(track).createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(shows(news.getWindow().getDecorView(), "100天纪念已经 100 天"));
    }

    @Test
    public void transactionRecordsListTheBillsTheServerHolds() throws Exception {
        call("/asset/v1/bill/add?title=Rose+for+Ann&delta_str=-20&source=party");
        Activity records = route("ixvirio://" + Router.Home.PATH_TRANSACTIONRECORDS[0]);
        View screen = records.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Rose for Ann") && shows(screen, "-20"));
    }

    @Test
    public void loveRecordNotOpenYetLeadsToItsOpeningForm() throws Exception {
        Activity record = route("ixvirio://" + Router.Record.PATH_RECORDLOVEMAIN[0]);
        assertTrue(record instanceof RecordLoveActivity);
        waitFor(() -> record.findViewById(R.id.tv_start_record) != null && record.findViewById(R.id.tv_start_record).isShown());
        assertNotNull(AppServer.sent("forecast/open/check"));
        record.findViewById(R.id.tv_start_record).performClick();
        assertEquals(RecordLoveOpenConditionActivity.class.getName(),
                shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void millionAnswerMainShowsTheSessionsTheServerHolds() throws Exception {
        call("/millcp/v1/activity/add?flag=Round+one&bons=520&start_str=20:00");
        Activity main = route("ixvirio://" + Router.Million.PATH_MILLIONCOUPLEMAIN[1]);
        assertTrue(main instanceof MillionMainActivity);
        assertTrue(((MillionMainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.fl_million_main) instanceof MillionMainFragment);
        View screen = main.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Round one") && shows(screen, "520"));
    }

    /** A loading that the answer screen's presenter delays a second shows the loading tip, not the timeout dialog. */
    @Test
    public void millionAnswerDelayedLoadingShowsTheLoadingTip() throws Exception {
        MillionAnswerActivity answer = (MillionAnswerActivity) open(Router.Million.createMillionCoupleStation()
                .createIntent(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();
        MillionCoupleAnswerPresenter presenter = new MillionCoupleAnswerPresenter();
        presenter.setView(answer);
        presenter.showLoadingView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
    }

    /** A countdown tick with 6 to 9 seconds left before the answering asks the server to plan the round. */
    @Test
    public void millionAnswerCountdownPlansTheRoundInItsLastTenSeconds() throws Exception {
        MillionAnswerActivity answer = (MillionAnswerActivity) open(Router.Million.createMillionCoupleStation()
                .createIntent(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();
        answer.update_answer_state(AnswerState.READY.getValue());
        MillionCoupleAnswerPresenter presenter = new MillionCoupleAnswerPresenter();
        presenter.setView(answer);
        presenter.setCurAnswerState(AnswerState.READY.getValue());
        presenter.set10MinuteCountDownTime(8);
        presenter.openAnswerCountDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> AppServer.sent("millcp/activity/plan_do") != null);
    }

    /**
     * The music screen's sleep timer counts down on its schedule popup's chosen row while the popup shows, again when
     * it is reopened, and not on the rows of the popup once it is dismissed.
     */
    @Test
    public void musicSleepTimerCountsDownOnTheShownSchedulePopup() throws Exception {
        Activity music = route("ixvirio://ixvirio.home.music");
        music.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView rows = popup.findViewById(R.id.rv_schedule);
        rows.getChildAt(2).findViewById(R.id.check_time).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView time = rows.getChildAt(2).findViewById(R.id.tv_time);
        String shown = time.getText().toString();
        assertTrue(shown, shown.startsWith("倒计时"));

        popup.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, time.getText().toString());
        music.findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shown.contentEquals(time.getText()));
        CountDownUtils.cancelTime();
    }

    /** A delete in the teenager password's empty first box leaves the box open to the digits that follow. */
    @Test
    public void teenagerPasswordsFirstBoxStaysOpenAfterADelete() throws Exception {
        View first = route("ixvirio:///router/teenager/edit").findViewById(R.id.edit_pwd1);
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(first.isFocusable());
    }
}
