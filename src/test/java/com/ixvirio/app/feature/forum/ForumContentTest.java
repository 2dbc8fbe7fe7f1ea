package com.ixvirio.app.feature.forum;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumCollegeActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumImagePreviewActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReplyActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumReviewActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;
import com.ixvirio.app.feature.forum.view.activity.ShowLoveActivity;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew;
import com.ixvirio.app.feature.forum.view.widget.MusicUnlockDialog;
import com.lzx.starrysky.SongInfo;

import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeNewMainFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.first;
import static com.ixvirio.app.feature.Screens.pairWithLover;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum's content screens against the server stand-in: the couples' college, events and joining them, the hot
 * list, a reply to a reply, the post's photo preview, love shows and their blessings, the review of others' topics.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumContentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /** Posts name=value pairs to the server stand-in as the signed-in user (or as the access_token among them); answers its data. */
    private static JSONObject post(String path, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder("access_token=" + AccountManager.getAccount().getAccessToken());
        for (int i = 0; i < pairs.length; i += 2)
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        HttpURLConnection post = (HttpURLConnection) new URL(AppServer.baseUrl() + "/" + path).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
    }

    /** Keeps an item on the server stand-in; answers its id. */
    private static int seed(String path, String... pairs) throws Exception {
        return post(path, pairs).optInt("id");
    }

    /** Makes the signed-in user one of a couple with a forum name, and opens the forum once so that the app keeps that account. */
    private void inAForumCouple() throws Exception {
        pairWithLover();
        post("forum/v1/user/register", "nickname", "Picnicker", "gender", "1");
        Activity forum = Robolectric.buildActivity(ForumActivity.class, Router.Forum.createForumStation().createIntent(app)).setup().get();
        waitFor(() -> forum.findViewById(R.id.re_add) != null && forum.findViewById(R.id.re_add).isShown());
        run(500);
    }

    /** The shown row of the list that displays the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    private static boolean tipShows(String text) {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), text));
    }

    @Test
    public void collegeOpensFromTheMeTabListsTheLessonsAndPlaysOne() throws Exception {
        seed("college/v2/lesson/add", "title", "Listening well", "url", "http://127.0.0.1/a.mp3", "status", "0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().createIntent(app)).setup().get();
        run(100);
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(LHomeNewMainFragment.class.getName());
        Fragment me = main.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LHomeMeFragment).findFirst().get();
        RecyclerView grid = me.getView().findViewById(R.id.recycler_view);
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < grid.getAdapter().getItemCount() && shadowOf(app).peekNextStartedActivity() == null; i++) {
            grid.scrollToPosition(i);
            run(10);
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            if (shows(item, "情侣大学")) item.performClick();
        }
        Activity college = Robolectric.buildActivity(ForumCollegeActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().windowFocusChanged(true).get();
        RecyclerView lessons = first(college.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> shows(lessons, "Listening well"));
        row(lessons, "Listening well").performClick();
        assertEquals(Router.Home.ACTIVITY_MUSIC, shadowOf(college).getNextStartedActivity().getComponent().getClassName());
    }

    /** A lesson's unlock offer put off till tomorrow stops its countdown. */
    @Test
    public void unlockPutOffStopsItsCountdown() throws Exception {
        Activity college = Robolectric.buildActivity(ForumCollegeActivity.class, Router.Forum.createForumCollegeStation().createIntent(app)).setup().get();
        MusicUnlockDialog unlock = new MusicUnlockDialog(college, new SongInfo(), System.currentTimeMillis() / 1000);
        unlock.show();
        run(1500);
        TextView time = unlock.findViewById(R.id.tv_time);
        unlock.findViewById(R.id.tv_tomorrow).performClick();
        String left = time.getText().toString();
        run(3000);
        assertEquals(left, time.getText().toString());
    }

    @Test
    public void eventOpensFromItsListAndJoiningRepliesToIt() throws Exception {
        inAForumCouple();
        int event = seed("forum/v1/events/add", "title", "Summer picnic", "content", "Bring some food",
                "start_ts", "1", "end_ts", "4102444800", "total_count", "3");
        Activity list = Robolectric.buildActivity(ForumEventListActivity.class,
                Router.Forum.createForumEventListStation().createIntent(app)).setup().windowFocusChanged(true).get();
        String title = list.getString(R.string.forum_event_item_status_ing) + "Summer picnic";
        waitFor(() -> shows(list.getWindow().getDecorView(), title));
        row(first(list.getWindow().getDecorView(), RecyclerView.class), title).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ForumEventDetailActivity.class.getName(), detail.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ForumEventDetailActivity.class, detail).setup().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "Bring some food"));
        page.findViewById(R.id.rl_forum_event_join).performClick();
        Intent join = shadowOf(page).getNextStartedActivity();
        Activity reply = Robolectric.buildActivity(ForumReplyActivity.class, join).setup().get();
        ((TextView) reply.findViewById(R.id.et_forum_reply)).setText("We bring the cake");
        reply.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(reply::isFinishing);
        assertEquals(String.valueOf(event), AppServer.sent("forum/events/events_reply").get("event_id"));
        shadowOf(page).receiveResult(join, Activity.RESULT_OK, shadowOf(reply).getResultIntent());

        RecyclerView replies = first(page.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        waitFor(() -> replies.getAdapter().getItemCount() > 1);
        replies.scrollToPosition(replies.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(replies, "We bring the cake"));
    }

    /** The event list made again, as a pager does with a tab it comes back to, still shows what a refresh brings. */
    @Test
    public void eventListMadeAgainShowsARefresh() throws Exception {
        seed("forum/v1/events/add", "title", "Autumn hike", "start_ts", "1", "end_ts", "4102444800");
        ForumEventListActivity list = Robolectric.buildActivity(ForumEventListActivity.class,
                Router.Forum.createForumEventListStation().createIntent(app)).setup().windowFocusChanged(true).get();
        String ongoing = list.getString(R.string.forum_event_item_status_ing);
        waitFor(() -> shows(list.getWindow().getDecorView(), ongoing + "Autumn hike"));
        ForumEventListFragmentNew events = (ForumEventListFragmentNew) list.getSupportFragmentManager().findFragmentById(R.id.forum_event_list_fragment);
        list.getSupportFragmentManager().beginTransaction().detach(events).commitNow();
        list.getSupportFragmentManager().beginTransaction().attach(events).commitNow();
        seed("forum/v1/events/add", "title", "Winter fair", "start_ts", "1", "end_ts", "4102444800");
        events.onRefresh();
        waitFor(() -> shows(list.getWindow().getDecorView(), ongoing + "Winter fair"));
    }

    /** Joining needs a partner: without one the tip says so and no reply screen opens. */
    @Test
    public void joiningWithoutAPartnerIsRefused() throws Exception {
        int event = seed("forum/v1/events/add", "title", "Winter walk", "start_ts", "1", "end_ts", "4102444800");
        Activity page = Robolectric.buildActivity(ForumEventDetailActivity.class,
                Router.Forum.createForumEventDetailStation().setEventId(event).createIntent(app)).setup().get();
        run(200);
        page.findViewById(R.id.rl_forum_event_join).performClick();
        run(100);
        assertTrue(tipShows(page.getString(R.string.forum_profile_no_lover_tips)));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A reply reported with a reason of one's own comes back to the event page, which thanks for the report. */
    @Test
    public void replyReportedWithOwnReasonIsThanked() throws Exception {
        int event = seed("forum/v1/events/add", "title", "Autumn run", "start_ts", "1", "end_ts", "4102444800");
        ForumEventDetailActivity page = Robolectric.buildActivity(ForumEventDetailActivity.class,
                Router.Forum.createForumEventDetailStation().setEventId(event).createIntent(app)).setup().get();
        page.showReportDialog(page, 1);
        ViewGroup reasons = first(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), LinearLayout.class);
        reasons.getChildAt(reasons.getChildCount() - 1).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ForumReplyActivity.class.getName(), report.getComponent().getClassName());
        // The reason screen, its report sent, answers RESULT_OK with no data.
        shadowOf(page).receiveResult(report, Activity.RESULT_OK, null);
        assertTrue(tipShows(page.getString(R.string.forum_report_topic_success)));
    }

    @Test
    public void forumMenuEventPageListsTheEvents() throws Exception {
        seed("forum/v1/events/add", "title", "Spring fair", "start_ts", "1", "end_ts", "4102444800");
        Activity events = Robolectric.buildActivity(ForumEventActivity.class, new Intent(app, ForumEventActivity.class))
                .setup().windowFocusChanged(true).get();
        waitFor(() -> shows(events.getWindow().getDecorView(), events.getString(R.string.forum_event_item_status_ing) + "Spring fair"));
    }

    @Test
    public void hotTopicOpensItsPage() throws Exception {
        int topic = seed("forum/v1/topics/add", "title", "Hot question", "content", "Who says sorry first?");
        Activity forum = Robolectric.buildActivity(ForumActivity.class,
                Router.Forum.createForumStation().createIntent(app)).setup().windowFocusChanged(true).get();
        ViewPager pages = forum.findViewById(R.id.vp_forum);
        pages.setCurrentItem(0);
        waitFor(() -> shows(pages, "Hot question"));
        RecyclerView hot = first(pages.getChildAt(0), RecyclerView.class);
        row(hot, "Hot question").performClick();
        Intent opened = shadowOf(forum).getNextStartedActivity();
        assertEquals(ForumTopicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(topic, Router.Forum.getTopicStation(opened).getTopicId());
    }

    /** A link to the reply screen for a reply under a topic: the answer names whom it answers. */
    @Test
    public void replyToAReplyReachesTheServer() throws Exception {
        int topic = seed("forum/v1/topics/add", "title", "Old letters", "content", "Where do you keep them?");
        int answered = seed("forum/v1/topic/reply", "topic_id", String.valueOf(topic), "content", "In a shoe box");
        Intent link = Router.createStationWithUri("ixvirio://ixvirio.forum.ForumReply?replyType=0&id=" + topic
                + "&replyToId=" + answered + "&replyToName=Ann").createIntent(app);
        Activity reply = Robolectric.buildActivity(ForumReplyActivity.class, link).setup().get();
        assertTrue(shows(reply.getWindow().getDecorView(), reply.getString(R.string.forum_item_topic_reply, "Ann")));
        ((TextView) reply.findViewById(R.id.et_forum_reply)).setText("Mine too");
        reply.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(reply::isFinishing);
        assertEquals(String.valueOf(answered), AppServer.sent("forum/topic/reply").get("reply_to_id"));
        assertEquals("Mine too", AppServer.sent("forum/topic/reply").get("content"));
    }

    /** The post screen's preview: a photo deleted there goes back to the post as a deleted address. */
    @Test
    public void previewReturnsTheDeletedPhoto() throws Exception {
        String first = AppServer.baseUrl() + "/files/a", second = AppServer.baseUrl() + "/files/b";
        Intent intent = new Intent(app, ForumImagePreviewActivity.class)
                .putExtra("mImageUrls", new String[]{first, second}).putExtra("position", 1);
        Activity preview = Robolectric.buildActivity(ForumImagePreviewActivity.class, intent).setup().get();
        run(100);
        preview.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        preview.findViewById(R.id.ui_topbar_item_left_back).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(List.of(second), shadowOf(preview).getResultIntent()
                .getStringArrayListExtra(ForumImagePreviewActivity.IMAGE_DELETED_URL_ARRAY));
    }

    /** The love-show cards are others' shows; a blessing sent takes its card away and counts the candy. */
    @Test
    public void blessedLoveShowLeavesTheCards() throws Exception {
        int show = seed("loveshow/v1/love/add", "title", "Ten years today", "type_name", "Anniversary",
                "images_list", "[{\"url\":\"" + AppServer.baseUrl() + "/files/none\",\"width\":10,\"height\":10}]");
        signIn();
        Activity page = Robolectric.buildActivity(ShowLoveActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.loveshow").createIntent(app)).setup().windowFocusChanged(true).get();
        RecyclerView cards = page.findViewById(R.id.rv_card);
        waitFor(() -> shows(cards, "Ten years today"));
        row(cards, "Ten years today").findViewById(R.id.btn_wish).performClick();
        waitFor(() -> !shows(cards, "Ten years today"));
        assertEquals(String.valueOf(show), AppServer.sent("loveshow/bless/do_bless").get("sid"));
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.candy_str) + 1));
    }

    /** A show blessed meanwhile (elsewhere) is refused by the server and its card dropped, the candy unchanged. */
    @Test
    public void showBlessedMeanwhileIsDropped() throws Exception {
        int show = seed("loveshow/v1/love/add", "title", "Our new home", "images_list", "[{\"url\":\"\"}]");
        signIn();
        Activity page = Robolectric.buildActivity(ShowLoveActivity.class,
                Router.createStationWithUri("ixvirio://ixvirio.loveshow").createIntent(app)).setup().windowFocusChanged(true).get();
        RecyclerView cards = page.findViewById(R.id.rv_card);
        waitFor(() -> shows(cards, "Our new home"));
        seed("loveshow/v1/bless/do_bless", "sid", String.valueOf(show));
        row(cards, "Our new home").findViewById(R.id.btn_wish).performClick();
        waitFor(() -> !shows(cards, "Our new home"));
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.candy_str) + 0));
    }

    @Test
    public void reviewedTopicGivesWayToTheNext() throws Exception {
        int topic = seed("forum/v1/topics/add", "title", "Is this fair", "content", "He always picks the film");
        signIn();
        Activity review = Robolectric.buildActivity(ForumReviewActivity.class,
                Router.Forum.createReviewStation().setTopicId(2).createIntent(app)).setup().get();
        waitFor(() -> shows(review.getWindow().getDecorView(), "Is this fair"));
        review.findViewById(R.id.tv_recommend).performClick();
        waitFor(() -> !shows(review.getWindow().getDecorView(), "Is this fair"));
        assertEquals(String.valueOf(topic), AppServer.sent("xforum/check/do_check").get("topic_id"));
        assertEquals("2", AppServer.sent("xforum/check/do_check").get("result"));
    }

    /** An ad config without reply slots still lets the review list the topic's replies. */
    @Test
    public void reviewWithoutReplySlotsListsTheReplies() throws Exception {
        int topic = seed("forum/v1/topics/add", "title", "Who cooks", "content", "We take turns");
        seed("forum/v1/topic/reply", "topic_id", String.valueOf(topic), "content", "Whoever is hungry");
        signIn();
        java.lang.reflect.Field config = AdConfigManager.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(AdConfigManager.getInstance(), AppTools.getGson().fromJson("{\"site\":{\"forum_reply\":[]}}", AdConfigManager.Config.class));
        try {
            Activity review = Robolectric.buildActivity(ForumReviewActivity.class,
                    Router.Forum.createReviewStation().setTopicId(2).createIntent(app)).setup().get();
            RecyclerView list = first(review.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
            waitFor(() -> list.getAdapter().getItemCount() > 1);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            run(200);
            assertTrue(shows(list, "Whoever is hungry"));
        } finally {
            config.set(AdConfigManager.getInstance(), null);
        }
    }
}
