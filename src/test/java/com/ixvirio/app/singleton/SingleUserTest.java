package com.ixvirio.app.singleton;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvirio.app.R;
import com.ixvirio.app.account.controller.SelectPatternActivity;
import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.ChatActivity;
import com.ixvirio.app.chat.ui.adapter.ChatAdapter;
import com.ixvirio.app.chat.ui.displayHelper.DisposablePhotoSendMessage;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.SearchDataRepository;
import com.ixvirio.app.data.repository.datasource.search.SearchRemoteDataSource;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.database.bean.chat.MessageDBEntityDao;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.singleton.home.view.activity.EditProfileActivity;
import com.ixvirio.app.singleton.home.view.activity.MatchesActivity;
import com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity;
import com.ixvirio.app.singleton.home.view.activity.SearchUserActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment;
import com.ixvirio.app.singleton.settings.view.activity.SettingInformationActivity;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.SingleUtils;
import com.ixvirio.app.xtcp.PushServiceHost;
import com.ixvirio.app.xtcp.XPushService;
import com.ixvirio.recycleradapter.DisplayItemHelper;
import com.ixvirio.recycleradapter.ItemTypeManager;
import com.ixvirio.router.Router;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A single user on the server stand-in: the drawer home opens from the pattern choice and shows another single
 * (and its profile editor, whose basic information changes the nickname that its save sends), picking couple opens the partner search, a user found by search opens their page
 * (and is found while the user's own place is unknown), and
 * a message typed in the chat with a match reaches the stand-in and is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleUserTest {
    private ServiceController<XPushService> push;

    @After
    public void signOut() throws Exception {
        AccountManager.notifyLogout();
        AccountManager.setIsOnMainProcess(false);
        if (push != null) {
            // XTcpManager keeps the service's binder statically: the service ends with the test, as if its process had.
            Field client = XTcpManager.class.getDeclaredField("clientTcp");
            client.setAccessible(true);
            client.set(null, null);
            push.destroy();
        }
    }

    /** What the stand-in answers under "data" to a request of the user with that token. */
    private static JSONObject call(String path, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write((form + (token == null ? "" : "&access_token=" + token)).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /** A single user with a profile, registered on the stand-in; answers uid, access_token and username. */
    private static JSONObject single(String nickname) throws Exception {
        JSONObject user = call("/userng/register/do", null, "phone=137" + System.nanoTime() % 100000000 + "&password=pw");
        String token = user.getString("access_token");
        call("/ant/config/base_update", token, "nickname=" + nickname + "&birthday=631152000");
        call("/ant/v1/config/select_pattern", token, "pattern=0");
        return user;
    }

    /**
     * Signs the app in as a new single user with a profile, as the older account screens' sign-in does (the
     * account the single screens read), the shared account carrying the requests' token; the device knows where it is.
     */
    private static JSONObject signIn() throws Exception {
        AppServer.start();
        JSONObject me = single("Me");
        com.dorrotro.common.account.Account shared = com.dorrotro.common.account.AccountManager.getAccount();
        shared.setUid(me.getInt("uid"));
        shared.setAccessToken(me.getString("access_token"));
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        AccountManager.setIsOnMainProcess(true);
        AccountManager.init(app, new Gson(), null, app.getComponent().databaseFactory());
        Account account = new Account();
        account.setUserId(me.getInt("uid"));
        account.setAccessToken(me.getString("access_token"));
        account.setPhone(me.getString("phone"));
        account.setSex(0);
        SingleInfo info = new SingleInfo();
        info.setNickname("Me");
        info.setBirthday(631152000L);
        account.setSingleInfo(info);
        account.setLoveInfo(new LoveInfo());
        AccountManager.notifyLogin(5, account);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.5);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return me;
    }

    /** Runs the clock, while the server and the chat socket answer, until the condition holds (10 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Screens.run(10);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent next() throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> started[0] != null
                || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** What picking that pattern on the pattern choice opens. */
    private static Intent choose(int pattern) throws Exception {
        Activity choice = Robolectric.buildActivity(SelectPatternActivity.class,
                Router.Account.createSelectPatternStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screens.run(1000);
        choice.findViewById(pattern).performClick();
        return next();
    }

    /** The single home, opened by picking "single" (whose description the user has seen). */
    private static SingleHomeActivity openHome() throws Exception {
        CacheManager.getCommonCacheStore().save("key_boolean_has_show_single_desc_page", true);
        Intent home = choose(R.id.select_pattern_single_view);
        assertEquals(SingleHomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(SingleHomeActivity.class, home).setup().get();
    }

    @Test
    public void theSingleHomeOpensFromThePatternChoiceAndShowsAnotherSingle() throws Exception {
        PushServiceHost.install();
        signIn();
        single("Bea");
        SingleHomeActivity home = openHome();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(SwipingFragment.TAG).isVisible());
        await(() -> Screens.shows(home.getWindow().getDecorView(), "Bea"));
        assertEquals("0", AppServer.sent("ant/config/select_pattern").get("pattern"));

        // Its tip to complete the profile opens the profile editor on the user's profile.
        home.findViewById(R.id.btn_info_completion).performClick();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, next()).setup().get();
        assertTrue(((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString().startsWith("Me"));
    }

    /** On the birthday the age counts the new year, though the birth fell in a leap year. */
    @Test
    public void theAgeCountsOnTheBirthday() {
        Calendar birth = Calendar.getInstance();
        birth.set(Calendar.YEAR, 2000);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, SingleUtils.countAge(birth.getTimeInMillis() / 1000));
    }

    @Test
    public void theEditorsBasicInformationRefusesAnEmptyNicknameAndHandsANewOneBackToSave() throws Exception {
        PushServiceHost.install();
        JSONObject me = signIn();
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class,
                Router.Singleton.createEditProfileStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        editor.findViewById(R.id.rl_information).performClick();
        Intent opened = next();
        SettingInformationActivity information = Robolectric.buildActivity(SettingInformationActivity.class, opened).setup().get();
        TextView nickname = information.findViewById(R.id.edt_nickname);
        assertEquals("Me", nickname.getText().toString());
        View back = ((TitleBarView) information.findViewById(R.id.titleBar)).getLeftTextView();

        nickname.setText("");
        back.performClick();
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "昵称不能为空"));
        assertFalse(information.isFinishing());

        nickname.setText("Mo");
        back.performClick();
        assertTrue(information.isFinishing());
        shadowOf(editor).receiveResult(opened, shadowOf(information).getResultCode(), shadowOf(information).getResultIntent());
        assertTrue(((TextView) editor.findViewById(R.id.tv_nickname)).getText().toString().startsWith("Mo"));
        // Its save sends the new nickname, which the server keeps.
        ((TitleBarView) editor.findViewById(R.id.titleBar)).getRightTextView().performClick();
        await(editor::isFinishing);
        assertEquals("Mo", call("/hunter/v1/info/get", me.getString("access_token"), "uid=" + me.getInt("uid")).getString("nickname"));
    }

    @Test
    public void aSingleWhoPicksCoupleInvitesTheirPartnerByTheirCode() throws Exception {
        PushServiceHost.install();
        JSONObject me = signIn();
        JSONObject partner = call("/userng/register/do", null, "phone=136" + System.nanoTime() % 100000000 + "&password=pw");
        String code = call("/userng/relation/invite_code", partner.getString("access_token"), "").getString("invite_code");
        Intent search = choose(R.id.select_pattern_couple_view);
        assertEquals(SpouseSearchActivity.class.getName(), search.getComponent().getClassName());
        SpouseSearchActivity spouseSearch = Robolectric.buildActivity(SpouseSearchActivity.class, search).setup().get();

        ((TextView) spouseSearch.findViewById(R.id.et_invite_code)).setText(code);
        spouseSearch.findViewById(R.id.btn_bind).performClick();
        await(() -> spouseSearch.findViewById(R.id.tv_waiting_for_reply).getVisibility() == View.VISIBLE);
        JSONArray invitations = call("/userng/relation/invite_request", partner.getString("access_token"), "").getJSONArray("requests_list");
        assertEquals(me.getInt("uid"), invitations.getJSONObject(0).getInt("uid"));
    }

    @Test
    public void aUserFoundBySearchOpensTheirPage() throws Exception {
        PushServiceHost.install();
        signIn();
        JSONObject found = single("Cid");
        SingleHomeActivity home = openHome();
        home.findViewById(R.id.btn_search_friend).performClick();
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, next()).setup().get();
        ((TextView) search.findViewById(R.id.et_search_view)).setText(found.getString("username"));
        Screens.run(100); // the search button takes clicks again once the drawer's click has passed
        search.findViewById(R.id.ll_search_prompt_layout).performClick();
        Intent page = next();
        assertEquals(PersonInfoActivity.class.getName(), page.getComponent().getClassName());
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class, page).setup().get();
        assertEquals("Cid", ((TextView) person.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A user found by search who shares where they are is found, at "0m", while this user's own place is unknown. */
    @Test
    public void aSearchedUserWithAPlaceIsFoundWhileMineIsUnknown() throws Exception {
        PushServiceHost.install();
        signIn();
        SingleInfo theirs = new SingleInfo();
        theirs.setNickname("Eve");
        theirs.setActiveLocation(new SingleInfo.ActiveLocation(121.5, 31.2));
        Person eve = new Person();
        eve.setInfo(theirs);
        SearchDataRepository search = new SearchDataRepository(new SearchRemoteDataSource(null) {
            @Override
            public Observable<Person> searchUserByLoveId(String loveId) {
                return Observable.just(eve);
            }
        });
        Person found = search.searchUserByLoveId("eve").toBlocking().single();
        assertEquals("Eve", found.getName());
        assertEquals("0m", found.getDistanceFormat());
    }

    @Test
    public void aMessageTypedInTheChatWithAMatchReachesTheServerAndIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        push = Robolectric.buildService(XPushService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, XPushService.class),
                push.get().onBind(new Intent(XPushService.CLIENT_ACTION)));
        XTcpManager.xTcpRequestQueue.clear();
        JSONObject me = signIn();
        JSONObject match = single("Dee");
        call("/hunter/v2/home/slide", match.getString("access_token"), "slide_uid=" + me.getInt("uid") + "&is_like=true");
        // The user passed the singles of earlier tests, so Dee's is the one card.
        JSONArray others = call("/hunter/v2/home/list", me.getString("access_token"), "").getJSONArray("person_list");
        for (int i = 0; i < others.length(); i++)
            if (others.getJSONObject(i).getInt("uid") != match.getInt("uid"))
                call("/hunter/v2/home/slide", me.getString("access_token"), "slide_uid=" + others.getJSONObject(i).getInt("uid") + "&is_like=false");

        SingleHomeActivity home = openHome();
        await(() -> Screens.shows(home.getWindow().getDecorView(), "Dee"));
        home.findViewById(R.id.btn_like).performClick();
        // The first like is explained once, and the card goes on its confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent matched = next();
        assertEquals(MatchesActivity.class.getName(), matched.getComponent().getClassName());
        MatchesActivity matches = Robolectric.buildActivity(MatchesActivity.class, matched).setup().get();
        matches.findViewById(R.id.btn_talk).performClick();
        Intent talk = next();
        assertEquals(ChatActivity.class.getName(), talk.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, talk).setup().get();

        ((TextView) chat.findViewById(R.id.et_chat_input)).setText("hello Dee");
        chat.findViewById(R.id.btn_send).performClick();
        await(() -> Screens.shows(chat.getWindow().getDecorView(), "hello Dee"));
        // The stand-in's answer gives the message its place in the group (seq) and marks it sent (0).
        MessageDBEntityDao messages = ((BaseApplication) app).getComponent().databaseFactory().getUserDaoSession()
                .getChatMessageDBEntityDao();
        await(() -> messages.queryBuilder().where(MessageDBEntityDao.Properties.Content.eq("hello Dee"),
                MessageDBEntityDao.Properties.SendState.eq(0), MessageDBEntityDao.Properties.Seq.gt(0)).count() == 1);
    }

    /** A sent one-time photo whose sending fails keeps its cover: only its being read (2) shows it destroyed. */
    @Test
    public void aOneTimePhotoWhoseSendFailsKeepsItsCover() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        ItemTypeManager<MessageModel> types = new ItemTypeManager<MessageModel>() {
            @Override
            public Class<? extends DisplayItemHelper> getDisplayHelperClassByData(MessageModel data) {
                return DisposablePhotoSendMessage.class;
            }
        };
        types.register(DisposablePhotoSendMessage.class);
        ArrayList<MessageModel> messages = new ArrayList<>();
        messages.add(new MessageModel(null, MessageObject.newBuilder(1, 1, "disposable_image").id(7).sendState(1).build(), true));
        ChatAdapter adapter = new ChatAdapter(host, types, list, messages);
        list.setAdapter(adapter);
        Screens.run(100);
        ImageView cover = list.getChildAt(list.getChildCount() - 1).findViewById(com.ixvirio.app.chat.R.id.iv_photo);

        adapter.updateItem(new MessageModel(null, MessageObject.newBuilder(1, 1, "disposable_image").id(7).sendState(2).build(), true));
        Screens.run(100);
        assertEquals(com.ixvirio.app.chat.R.drawable.chat_disposable_photo_normal_right, shadowOf(cover.getDrawable()).getCreatedFromResId());
    }
}
