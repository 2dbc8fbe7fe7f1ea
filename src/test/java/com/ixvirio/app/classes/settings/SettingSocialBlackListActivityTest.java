package com.ixvirio.app.classes.settings;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.social.repository.SocialMyHomePageRepository;
import com.ixvirio.app.social.repository.api.SocialMyHomePageApi;
import com.ixvirio.app.social.repository.datasource.SocialMyHomePageRemoteDataSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The social black list, opened by its link: it shows the user blocked, and unblocking one takes them off it on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSocialBlackListActivityTest {

    /** A user that the server stand-in registers under that name; answers the uid. */
    private static int register(String nickname) throws Exception {
        HttpURLConnection request = (HttpURLConnection) new URL(AppServer.baseUrl() + "/userng/register/do").openConnection();
        request.setDoOutput(true);
        request.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = request.getOutputStream()) {
            out.write(("phone=137" + System.nanoTime() % 100000000 + "&password=pw&nickname=" + nickname).getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getInt("uid");
    }

    /** The view under root that shows the text, or the nearest of its parents that takes a click. */
    private static View clickable(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View view = root;
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theBlockedUserShowsAndUnblockingTakesThemOff() throws Exception {
        AppServer.start();
        signIn();
        int blocked = register("Bo");
        boolean[] done = new boolean[1];
        new SocialMyHomePageRepository(new SocialMyHomePageRemoteDataSource(new SocialMyHomePageApi()))
                .get_V1_Block_Do(blocked, new DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        Router.createStationWithUri("ixvirio://ixvirio.setting.social.blacklist").start(RuntimeEnvironment.getApplication());
        Activity list = Robolectric.buildActivity(SettingSocialBlackListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1 && shows(rows.getChildAt(0), "Bo"));

        rows.getChildAt(0).performLongClick();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消拉黑").performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, data("/xaccount/v1/block/get_list?access_token=" + AccountManager.getAccount().getAccessToken())
                .getJSONArray("list").length());
    }
}
