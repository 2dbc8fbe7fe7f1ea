package com.dorrotro.feature.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.dorrotro.common.router.Router;
import com.dorrotro.feature.ads.view.activity.AdActivity;
import com.dorrotro.feature.ads.view.activity.RewardVideoAdActivity;
import com.mob.MobSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /** With no ad served, the ad page goes straight on to the next screen and closes. */
    @Test
    public void adPageWithNoAdMovesOn() {
        Intent intent = Router.Home.createAdStation().createIntent(RuntimeEnvironment.getApplication());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(ad).getNextStartedActivity());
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
}
