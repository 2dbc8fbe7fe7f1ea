package com.ixvirio.app.feature.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.forum.view.activity.ForumActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumTopicActivity;
import com.ixvirio.app.xtcp.PushServiceHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /** A user that the server stand-in knows (registered there), signed in on the app. */
    @Before
    public void signIn() throws Exception {
        PushServiceHost.install();
        HttpURLConnection register = (HttpURLConnection) new URL(AppServer.baseUrl() + "/userng/register/do").openConnection();
        register.setDoOutput(true);
        register.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = register.getOutputStream()) {
            out.write(("phone=139" + System.nanoTime() % 100000000 + "&password=pw").getBytes(StandardCharsets.UTF_8));
        }
        JSONObject user = new JSONObject(new String(register.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        Account account = AccountManager.getAccount();
        account.setUid(user.getInt("uid"));
        account.setAccessToken(user.getString("access_token"));
    }

    static void run(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether a shown view under root displays the text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes a topic on the post screen and sends it; answers the screen that the post opens. */
    private static Intent post(String title, String content) throws Exception {
        Activity page = Robolectric.buildActivity(ForumPostActivity.class,
                Router.Forum.createForumPostStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.etv_title)).setText(title);
        ((TextView) page.findViewById(R.id.etv_content)).setText(content);
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            run(10);
            Thread.sleep(10);
        }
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
        for (int i = 0; i < 200 && !shows(pages, "Our first trip"); i++) {
            run(10);
            Thread.sleep(10);
        }
        assertTrue(shows(pages, "Our first trip"));
    }

    @Test
    public void replyShowsUnderItsTopic() throws Exception {
        Intent topic = post("A question", "Where do you keep your old letters?");
        // The topic page's ResizeLayout pins its height on every layout while the window has no
        // inset (no status bar under Robolectric): frames run on the clock, not all at once.
        ShadowChoreographer.setPaused(true);
        Activity page = Robolectric.buildActivity(ForumTopicActivity.class, topic).setup().get();
        run(500);
        ((TextView) page.findViewById(R.id.et_comment)).setText("In a shoe box");
        page.findViewById(R.id.btn_send).performClick();
        RecyclerView list = first(page.findViewById(R.id.forum_list_swipeRefreshLayout), RecyclerView.class);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            run(10);
            Thread.sleep(10);
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        run(200);
        assertTrue(shows(list, "In a shoe box"));
        assertEquals("In a shoe box", AppServer.sent("forum/topic/reply").get("content"));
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
