package com.ixvirio.app.feature.forum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.feature.forum.view.activity.ForumRegisterActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.first;
import static com.ixvirio.app.feature.Screens.pairWithLover;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forum's people and groups against the server stand-in: forum name, profile, user page, follows, collections, notifications, groups. */
@RunWith(RobolectricTestRunner.class)
public class ForumPeopleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private int loverUid;
    private String loverToken;

    /** Signs a user in whose lover the server stand-in knows. */
    @Before
    public void signedInCouple() throws Exception {
        signIn();
        JSONObject lover = pairWithLover();
        loverUid = lover.getInt("uid");
        loverToken = lover.getString("access_token");
    }

    /** The account outlives the test: the next ones start single. */
    @After
    public void single() {
        AccountManager.getAccount().getCoupleInfo().setLoverUid(0);
    }

    /** What the server stand-in answers to a request, under "data". */
    private static JsonElement data(String path) throws Exception {
        try (InputStream in = new URL(AppServer.baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    private static JsonObject get(String path) throws Exception {
        return data(path).getAsJsonObject();
    }

    private static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown view of that id under root, root included; null for none. */
    private static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the forum, which loads the user's forum account; answers it once its hot tab shows. */
    private static Activity forum() throws Exception {
        Activity forum = Robolectric.buildActivity(ForumActivity.class,
                Router.Forum.createForumStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shown(forum.getWindow().getDecorView(), R.id.re_add) != null);
        run(500);
        return forum;
    }

    /** Opens the forum and, from the hot tab's add button, the menu item of that id; answers the screen it starts. */
    private static Intent fromForumMenu(int item) throws Exception {
        Activity forum = forum();
        View decor = forum.getWindow().getDecorView();
        shown(decor, R.id.re_add).performClick();
        shown(decor, item).performClick();
        return shadowOf(forum).getNextStartedActivity();
    }

    @Test
    public void forumNameRegisteredShowsInTheSettings() throws Exception {
        Activity setting = open(fromForumMenu(R.id.cl_community_my));
        setting.findViewById(R.id.rl_profile).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(ForumRegisterActivity.class.getName(), next.getComponent().getClassName());
        Activity register = open(next);
        ((TextView) register.findViewById(R.id.cet_nickname)).setText("Sailor_Moon");
        register.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
        register.findViewById(R.id.btn_save).performClick();
        waitFor(register::isFinishing);
        assertEquals("1", AppServer.sent("forum/user/register").get("gender"));
        shadowOf(setting).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(shows(setting.findViewById(R.id.tv_nickname), "Sailor_Moon"));
    }

    @Test
    public void nicknameEditedIsSavedAndShown() throws Exception {
        get("/forum/v1/user/register?nickname=Old_name&gender=1&access_token=" + AccountManager.getAccount().getAccessToken());
        Activity setting = open(fromForumMenu(R.id.cl_community_my));
        assertTrue(shows(setting.findViewById(R.id.tv_nickname), "Old_name"));
        setting.findViewById(R.id.rl_profile).performClick();
        Activity edit = open(shadowOf(setting).getNextStartedActivity());
        edit.findViewById(R.id.rl_nickname).performClick();
        Intent next = shadowOf(edit).getNextStartedActivity();
        Activity nickname = open(next);
        assertTrue(shows(nickname.findViewById(R.id.cet_nickname), "Old_name"));
        ((TextView) nickname.findViewById(R.id.cet_nickname)).setText("New_name");
        nickname.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(nickname::isFinishing);
        shadowOf(edit).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(shows(edit.findViewById(R.id.tv_nickname), "New_name"));
        assertEquals("New_name", get("/forum/v1/user/profile?access_token=" + AccountManager.getAccount().getAccessToken()).get("nickname").getAsString());
    }

    /** The sex picker cancelled, then reopened and confirmed as it stands, keeps the sex the forum has. */
    @Test
    public void sexPickerCancelledThenConfirmedKeepsTheSex() throws Exception {
        String token = AccountManager.getAccount().getAccessToken();
        get("/forum/v1/user/register?nickname=Same_one&gender=1&access_token=" + token);
        Activity setting = open(fromForumMenu(R.id.cl_community_my));
        setting.findViewById(R.id.rl_profile).performClick();
        Activity edit = open(shadowOf(setting).getNextStartedActivity());
        edit.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.WheelViewDialogButtonCancel).performClick();
        Thread.sleep(600); // a second tap on the same row within half a second is ignored
        edit.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
        waitFor(() -> shadowOf(edit).getResultCode() == Activity.RESULT_OK);
        assertEquals(1, get("/forum/v1/user/profile?access_token=" + token).get("gender").getAsInt());
    }

    @Test
    public void userPageShowsTheirTopicsAndFollows() throws Exception {
        get("/forum/v1/user/register?nickname=Lover_one&gender=0&access_token=" + loverToken);
        get("/forum/v1/topics/add?title=Tea%20at%20noon&content=Green%20tea&access_token=" + loverToken);
        PageRouter.openPageByUrl(RuntimeEnvironment.getApplication(), PageRouter.NATIVE_PAGE, java.util.Map.of("fid", loverUid));
        Activity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor(() -> shows(page.findViewById(R.id.tv_name), "Lover_one") && shows(page.findViewById(R.id.vp_tab), "Tea at noon"));
        assertTrue(shows(page.findViewById(R.id.btn_follow), page.getString(R.string.follow)));
        page.findViewById(R.id.btn_follow).performClick();
        waitFor(() -> shows(page.findViewById(R.id.btn_follow), page.getString(R.string.already_followed)));
        assertTrue(shows(page.findViewById(R.id.tv_fans_count), "1"));
        assertTrue(get("/forum/v1/follow/is_follow?user_id=" + loverUid + "&access_token=" + AccountManager.getAccount().getAccessToken()).get("is_followed").getAsBoolean());

        int mine = get("/forum/v1/topics/add?title=Our%20kitchen&content=Small&access_token_=" + AccountManager.getAccount().getAccessToken()).get("id").getAsInt();
        get("/forum/v1/topic/reply?topic_id=" + mine + "&content=Cozy&access_token_=" + loverToken);
        ((ViewPager) page.findViewById(R.id.vp_tab)).setCurrentItem(1);
        waitFor(() -> shows(page.findViewById(R.id.vp_tab), "Our kitchen"));
    }

    @Test
    public void topicCollectedIsFoundInTheCollection() throws Exception {
        int topic = get("/forum/v1/topics/add?title=Rainy%20walks&content=Umbrellas%20for%20two&access_token_=" + loverToken).get("id").getAsInt();
        Activity page = Robolectric.buildActivity(ForumTopicActivity.class, Router.Forum.createTopicStation().setTopicId(topic)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(500);
        page.findViewById(R.id.btn_mark).performClick();
        waitFor(() -> page.findViewById(R.id.btn_mark).isSelected());

        Activity setting = open(fromForumMenu(R.id.cl_community_my));
        setting.findViewById(R.id.rl_collection).performClick();
        Activity collection = open(shadowOf(setting).getNextStartedActivity());
        waitFor(() -> shows(collection.findViewById(R.id.refresh_recycler_view), "Rainy walks"));
    }

    /** A topic opened on one user's twenty replies lists all its replies after them when scrolled on. */
    @Test
    public void oneUsersRepliesScrolledOnListAllReplies() throws Exception {
        int topic = get("/forum/v1/topics/add?title=Long%20talk&content=Say%20it%20all&access_token_=" + loverToken).get("id").getAsInt();
        get("/forum/v1/topic/reply?topic_id=" + topic + "&content=From%20everyone&access_token_=" + loverToken);
        for (int i = 0; i < 20; i++) get("/forum/v1/personal/user_replies_add?topic_id=" + topic + "&content=Mine&access_token_=" + loverToken);
        ForumTopicActivity page = Robolectric.buildActivity(ForumTopicActivity.class, Router.Forum.createTopicStation().setTopicId(topic)
                .setShowSpecialComment(true).setSpecialUid(loverUid).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = first(page.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() >= 22);
        int before = list.getAdapter().getItemCount();
        page.onLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > before);
    }

    @Test
    public void replyToMyTopicIsNotifiedAndMarkedRead() throws Exception {
        String token = AccountManager.getAccount().getAccessToken();
        int topic = get("/forum/v1/topics/add?title=Our%20garden&content=Tomatoes&access_token_=" + token).get("id").getAsInt();
        get("/forum/v1/topic/reply?topic_id=" + topic + "&content=So%20red&access_token_=" + loverToken);
        Activity notifications = open(fromForumMenu(R.id.cl_community_message));
        View list = notifications.findViewById(R.id.refresh_recycler_view);
        waitFor(() -> shows(list, "So red") && shows(list, "Our garden"));
        notifications.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> AppServer.sent("forum/notification/clear") != null && !shows(list, "So red"));
        assertEquals(0, data("/forum/v1/notification/count?access_token_=" + token).getAsInt());
    }

    @Test
    public void groupPickedByLinkIsReturned() throws Exception {
        int group = get("/forum/v1/group/add?name=Cooking&description=Recipes%20for%20two").get("id").getAsInt();
        Activity select = open(Router.createStationWithUri("ixvirio://ixvirio.forum.ForumGroupSelect").createIntent(RuntimeEnvironment.getApplication()));
        View list = select.findViewById(R.id.rlv_group);
        waitFor(() -> shows(list, "Recipes for two"));
        View row = shown(list, R.id.rl_root);
        row.performClick();
        select.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        assertTrue(select.isFinishing());
        assertEquals(group, shadowOf(select).getResultIntent().getIntExtra("extra_group_id", -1));
        assertEquals("Cooking", shadowOf(select).getResultIntent().getStringExtra("extra_group_name"));
    }

    @Test
    public void groupPageListsTopicsAndWritesInTheGroup() throws Exception {
        get("/forum/v1/user/register?nickname=Writer&gender=1&access_token_=" + AccountManager.getAccount().getAccessToken());
        get("/forum/v1/topics/add?title=Pasta%20night&content=Boil%20the%20water&access_token_=" + loverToken);
        forum();
        Activity group = open(Router.createStationWithUri("ixvirio://ixvirio.forum.topic.list?group_id=7&groupName=Cooking")
                .createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(group.findViewById(R.id.vp_forum), "Pasta night"));
        group.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        Activity post = open(shadowOf(group).getNextStartedActivity());
        assertTrue(shows(post.findViewById(R.id.tv_group), "Cooking"));
    }

    @Test
    public void eventRepliesAreListed() throws Exception {
        get("/forum/v1/events/events_reply?event_id=42&content=Count%20us%20in&access_token_=" + loverToken);
        Activity replies = open(Router.Forum.createForumRepliesStation().setEventId(42).createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(replies.findViewById(R.id.recycler_replies_detial_recyclerview), "Count us in"));
    }

    /** A name of digits only is refused on the screen, and nothing reaches the server. */
    @Test
    public void digitsOnlyNicknameIsRefused() throws Exception {
        Activity nickname = open(Router.Forum.createForumEditNicknameStation().setNickName("Old_name").createIntent(RuntimeEnvironment.getApplication()));
        ((TextView) nickname.findViewById(R.id.cet_nickname)).setText("20261215");
        nickname.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        run(100);
        assertTrue(AppServer.sent("forum/user/update") == null || !"20261215".equals(AppServer.sent("forum/user/update").get("nickname")));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), nickname.getString(R.string.forum_register_error_nickName_all_number)));
    }

    /** On one's own page there is no follow button. */
    @Test
    public void ownPageOffersNoFollow() throws Exception {
        get("/forum/v1/user/register?nickname=Myself&gender=1&access_token_=" + AccountManager.getAccount().getAccessToken());
        forum();
        Activity page = open(Router.Forum.createForumUserStation().setUserId(AccountManager.getAccount().getUid()).createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(page.findViewById(R.id.tv_name), "Myself"));
        assertEquals(View.GONE, page.findViewById(R.id.btn_follow).getVisibility());
    }
}
