package com.ixvirio.app.classes.common.webview;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dorrotro.common.entity.ad.RewardAdTacticsEntity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.google.gson.Gson;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rewarded ad of the 推啊 platform: its landing page opens as the reward helper opens it, and a page shown in
 * full answers the helper's listener with a reward.
 */
@RunWith(RobolectricTestRunner.class)
public class TuiaAdActivityTest {

    @Test
    public void theAdPageShownInFullRewards() {
        PublicFragmentActivity host = Robolectric.buildActivity(PublicFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicFragmentActivity.class)
                        .putExtra("intentFragmentName", Fragment.class.getName())).setup().get();
        boolean[] rewarded = new boolean[1];
        new RewardVideoHelper().showRewardVideo(host, Collections.singletonList(
                new Gson().fromJson("{\"platform\":105}", RewardAdTacticsEntity.class)), new RewardVideoHelper.OnResultListener() {
            @Override
            public void onSuccess(boolean isReward, int platform) {
                rewarded[0] = isReward;
            }

            @Override
            public void onError(String message) {
            }
        });
        // The ad that the helper asks the ad server for opens as the helper opens it.
        String landing = "https://ad.example/landing.html";
        Router.Home.createTuiAAdStation().setAdUrl(landing).startForResult(host, 0x5002);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();

        TuiaAdActivity ad = Robolectric.buildActivity(TuiaAdActivity.class, open.intent).setup().get();
        WebView page = ad.findViewById(R.id.web_view);
        assertEquals(landing, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, landing);
        ad.findViewById(R.id.ui_topbar_item_left_back).performClick();
        shadowOf(host).receiveResult(open.intent, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        assertTrue(rewarded[0]);
    }
}
