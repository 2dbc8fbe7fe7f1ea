package com.ixvirio.app.feature.forum;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvirio.app.feature.Screens.first;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forum against the server stand-in: a topic written is listed, a reply shows under its topic.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /** Writes a topic on the post screen and sends it; answers the screen that the post opens. */
    private static Intent post(String title, String content) throws Exception {
        Activity page = Robolectric.buildActivity(ForumPostActivity.class,
                Router.Forum.createForumPostStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.etv_title)).setText(title);
        ((TextView) page.findViewById(R.id.etv_content)).setText(content);
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void writtenTopicIsListedInTheFreshTab() throws Exception {
        Intent topic = post("Our first trip", "We went to the sea and it rained all day");
        assertEquals(ForumTopicActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("Our first trip", AppServer.sent("forum/topics/add").get("title"));

        Activity forum = Robolectric.buildActivity(ForumActivity.class,
                Router.Forum.createForumStation().createIntent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        ViewPager pages = forum.findViewById(R.id.vp_forum);
        pages.setCurrentItem(1);
        waitFor(() -> shows(pages, "Our first trip"));
    }

    @Test
    public void replyShowsUnderItsTopic() throws Exception {
        Intent topic = post("A question", "Where do you keep your old letters?");
        Activity page = Robolectric.buildActivity(ForumTopicActivity.class, topic).setup().get();
        run(500);
        ((TextView) page.findViewById(R.id.et_comment)).setText("In a shoe box");
        page.findViewById(R.id.btn_send).performClick();
        RecyclerView list = first(page.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(200);
        assertTrue(shows(list, "In a shoe box"));
        assertEquals("In a shoe box", AppServer.sent("forum/topic/reply").get("content"));
    }

    /** A topic replied to twice and reopened counts both and loads them by floor; the hot list dates it now with its count. */
    @Test
    public void reopenedTopicLoadsItsRepliesByFloor() throws Exception {
        Intent topic = post("Two answers", "The sea or the hills this weekend?");
        Activity page = Robolectric.buildActivity(ForumTopicActivity.class, topic).setup().get();
        RecyclerView replies = first(page.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        run(500);
        for (String words : new String[]{"The sea", "The hills"}) {
            int before = replies.getAdapter().getItemCount();
            ((TextView) page.findViewById(R.id.et_comment)).setText(words);
            page.findViewById(R.id.btn_send).performClick();
            waitFor(() -> replies.getAdapter().getItemCount() > before);
        }
        Activity again = Robolectric.buildActivity(ForumTopicActivity.class, topic).setup().get();
        RecyclerView list = first(again.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(shows(again.getWindow().getDecorView(), again.getString(R.string.forum_item_topic_reply_empty_count, 2)));
        assertTrue(shows(list, again.getString(R.string.forum_item_topic_reply_floor_sofa)));
        list.scrollToPosition(3);
        run(200);
        assertTrue(shows(list, again.getString(R.string.forum_item_topic_reply_floor_bench)));

        Activity forum = Robolectric.buildActivity(ForumActivity.class,
                Router.Forum.createForumStation().createIntent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        ViewPager pages = forum.findViewById(R.id.vp_forum);
        waitFor(() -> shows(pages, "Two answers"));
        RecyclerView hot = first(pages, RecyclerView.class);
        android.view.View row = null;
        for (int i = 0; i < hot.getChildCount(); i++) if (shows(hot.getChildAt(i), "Two answers")) row = hot.getChildAt(i);
        assertTrue(shows(row, forum.getString(R.string.time_rightnow)) && shows(row, "2"));
    }

    /** A topic written from a group's page goes to that group. */
    @Test
    public void topicWrittenInAGroupGoesToIt() throws Exception {
        Activity page = Robolectric.buildActivity(ForumPostActivity.class, Router.Forum.createForumPostStation()
                .setGroupId(7).setGroupName("Cooking").createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.etv_title)).setText("Pasta night");
        ((TextView) page.findViewById(R.id.etv_content)).setText("Boil the water before the salt");
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);
        assertEquals("7", AppServer.sent("forum/topics/add").get("group_id"));
    }

    /** A title under two characters sends nothing and says why. */
    @Test
    public void shortTitleIsNotPosted() throws Exception {
        Activity page = Robolectric.buildActivity(ForumPostActivity.class,
                Router.Forum.createForumPostStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.etv_title)).setText("A");
        ((TextView) page.findViewById(R.id.etv_content)).setText("Long enough content here");
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        run(100);
        java.util.Map<String, String> sent = AppServer.sent("forum/topics/add");
        assertTrue(sent == null || !"A".equals(sent.get("title")));
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && shows(d.getWindow().getDecorView(), page.getString(R.string.forum_post_title_error_length_2))));
    }
}
