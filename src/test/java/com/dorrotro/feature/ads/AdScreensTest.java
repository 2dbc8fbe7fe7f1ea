package com.dorrotro.feature.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.VideoView;

import com.dorrotro.common.router.Router;
import com.dorrotro.feature.ads.view.activity.AdActivity;
import com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity;
import com.ixvirio.app.classes.common.webview.JsRewardVideoAdApi;
import com.mob.MobSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** With no ad served (the server stand-in holds none), the ad page goes on to the next screen and closes. */
    @Test
    public void adPageWithNoAdMovesOn() throws Exception {
        Intent intent = Router.Home.createAdStation().createIntent(RuntimeEnvironment.getApplication());
        // The page is opened from the launcher, with the app in the foreground.
        Robolectric.buildActivity(Activity.class).setup();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(ad).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(ad.isFinishing());
    }

    /** A reward video that plays to its end reports RESULT_OK to its caller and closes. */
    @Test
    public void rewardVideoReportsItsEnd() {
        // The app's start hands the share SDK its context (ShareManager); the mute switch reads it.
        MobSDK.init(RuntimeEnvironment.getApplication(), "", "");
        Intent intent = Router.Home.createRewardVideoAdStation().createIntent(RuntimeEnvironment.getApplication());
        RewardVideoAdActivity ad = Robolectric.buildActivity(RewardVideoAdActivity.class, intent).setup().get();
        VideoView video = ad.findViewById(R.id.vv_video);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
    }

    /** A page's reward video with no tactics served (the stand-in holds none) answers the page once, with an error. */
    @Test
    public void rewardVideoWithNoTacticsAnswersOneError() throws Exception {
        MobSDK.init(RuntimeEnvironment.getApplication(), "", "");
        Intent intent = Router.Home.createRewardVideoAdStation().createIntent(RuntimeEnvironment.getApplication());
        RewardVideoAdActivity page = Robolectric.buildActivity(RewardVideoAdActivity.class, intent).setup().get();
        List<String> answers = new ArrayList<>();
        assertTrue(new JsRewardVideoAdApi().action(page,
                "xiaoenaisdk://event/showRewardVideoAd?params=" + Uri.encode("{\"type\":2000}"), answers::add, null));
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("\"code\":-1"));
    }
}
