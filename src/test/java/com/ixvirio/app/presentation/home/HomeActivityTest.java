package com.ixvirio.app.presentation.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.VipBannerEntity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.view.adapter.LoveTrackAdapter;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.home.view.fragment.HomeTogetherFragment;
import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.fragment.HomeCouplesSayFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeNewMainFragment;
import com.dorrotro.common.app.dialog.ConfirmDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.data;
import static com.ixvirio.app.feature.Screens.open;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The couple's home: it opens on its first tab, and a tap on another tab shows that tab's page; a row of the "me" tab's
 * lower services opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void opensOnItsFirstTabAndSwitchesOnATap() {
        Account account = AccountManager.getAccount();
        account.setUid(1001);
        account.setAccessToken("token");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(4, tabs.getChildCount());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(LHomeNewMainFragment.class.getName()).isVisible());
        assertTrue(tabs.getChildAt(0).isSelected());

        for (int i = 1; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomePartyFragment.class.getName()).isVisible());
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    /** 社区, a row of the "me" tab's lower services (from the server stand-in), opens the home on its 在一起 tab. */
    @Test
    public void aLowerServiceRowOfTheMeTabOpensItsPage() throws Exception {
        Screens.signIn();
        Screens.pairWithLover();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().setTabIndex(3)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView services = home.findViewById(R.id.rv_more_service_list);
        waitFor(() -> services.getAdapter().getItemCount() == 3);
        // The list comes last in the tab's page, below the room of Robolectric's small screen: it is laid out alone.
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 1920);
        View forum = services.getChildAt(1);
        assertTrue(shows(forum, "社区"));
        forum.performClick();

        HomeActivity page = (HomeActivity) open(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ViewGroup) page.findViewById(R.id.bottom_tab_layout)).getChildAt(1).isSelected());
        assertTrue(page.getSupportFragmentManager().findFragmentByTag(HomeTogetherFragment.class.getName()).isVisible());
    }

    /** A couple's home tells the user, as it opens, when the lover's app is older than theirs (the tip from the server). */
    @Test
    public void tellsWhenTheLoversAppIsOlder() throws Exception {
        Screens.signIn();
        String lover = Screens.pairWithLover().getString("access_token");
        data("/userng/config/get_profile?app_ver_=0.9&access_token=" + lover);
        Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "另一半的版本太旧了，提醒TA升级到最新版本吧"));
    }

    /** The home's street repository asks for the street's data with the user's settings at hand. */
    @Test
    public void theStreetRepositoryAsksForTheStreetsData() {
        AccountManager.getAccount().setAccessToken("token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertNotNull(home.getHomeActivityComponent().homeStreetRepository().homeStreet(false));
    }

    /** A signed-in user's home, opened on its "me" tab. */
    private static ActivityController<HomeActivity> openTheMeTab() {
        AccountManager.getAccount().setAccessToken("token");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation()
                .setTabIndex(3).createIntent(RuntimeEnvironment.getApplication())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static HomeSettingsDeveloperFragment meTab(ActivityController<HomeActivity> home) {
        return (HomeSettingsDeveloperFragment) home.get().getSupportFragmentManager()
                .findFragmentByTag(HomeSettingsDeveloperFragment.class.getName());
    }

    /** A member banner that has not ended shows in place of the member row on the "me" tab. */
    @Test
    public void theMeTabShowsAMemberBannerThatHasNotEnded() {
        ActivityController<HomeActivity> home = openTheMeTab();
        HomeSettingsDeveloperFragment me = meTab(home);
        me.updateVipBannerInfo(AppTools.getGson().fromJson("{\"end_ts\":" + (TimeTools.getAdjustCurrentSeconds() + 7200) + "}",
                VipBannerEntity.class));
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.re_vip).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.le_vip).getVisibility());
    }

    /** The regret card counts down from the time its data was fetched, however often the same data is shown again. */
    @Test
    public void theRegretCardCountsTheElapsedTimeOnce() {
        ActivityController<HomeActivity> home = openTheMeTab();
        HomeSettingsDeveloperFragment me = meTab(home);
        MineLogicSettingConfigEntity config = AppTools.getGson().fromJson("{\"regret\":{\"count_down\":3600}}",
                MineLogicSettingConfigEntity.class);
        config.getRegret().setDataUpdateTs(System.currentTimeMillis() - 120_000L);
        me.updateLogicServiceData(config);
        me.updateLogicServiceData(config);
        // One second either way for a clock that ticks over between the calls.
        assertEquals(3480, config.getRegret().getCountDown(), 1);
    }

    /** The regret card's countdown stops with the home: a closed "me" tab no longer ticks. */
    @Test
    public void theRegretCountdownStopsWhenTheHomeCloses() {
        ActivityController<HomeActivity> controller = openTheMeTab();
        meTab(controller).updateLogicServiceData(AppTools.getGson().fromJson("{\"regret\":{\"count_down\":3600}}", MineLogicSettingConfigEntity.class));
        shadowOf(Looper.getMainLooper()).idle();
        TextView date = controller.get().findViewById(R.id.tv_regret_date);
        String shown = date.getText().toString();
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, date.getText().toString());
    }

    /** The 看看 page of the together tab opens its forum on the hot list. */
    @Test
    public void theTogetherTabsForumOpensOnTheHotList() throws Exception {
        AccountManager.getAccount().setAccessToken("token");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().setTabIndex(1)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        FragmentManager together = home.getSupportFragmentManager().findFragmentByTag(HomeTogetherFragment.class.getName())
                .getChildFragmentManager();
        waitFor(() -> together.getFragments().stream().anyMatch(page -> page instanceof HomeCouplesSayFragment));
        ViewPager forum = together.getFragments().stream().filter(page -> page instanceof HomeCouplesSayFragment)
                .findFirst().get().getView().findViewById(R.id.vp_forum);
        assertEquals(home.getString(R.string.forum_tab_hot), forum.getAdapter().getPageTitle(forum.getCurrentItem()).toString());
    }

    /** An item of the couple's feed with that data type (0 to 5 a post of theirs, -1 the server's ad, 6 to 9 an ad platform's), as its presenter maps it. */
    private static LoveTrackEntity track(int dataType) {
        LoveTrackEntity ad = new LoveTrackEntity();
        ad.setDataType(dataType);
        ad.setIconUrl(AppServer.baseUrl() + "/icon.png");
        ad.setProviderName("推荐");
        ad.setTitle("新品上市");
        ad.setSource("广告");
        LoveTrackEntity.DataBean.ImageListBean image = new LoveTrackEntity.DataBean.ImageListBean();
        image.setUrl(AppServer.baseUrl() + "/ad.png");
        LoveTrackEntity.DataBean data = new LoveTrackEntity.DataBean();
        data.setImageList(Collections.singletonList(image));
        ad.setData(data);
        return ad;
    }

    /** The couple's feed builds a row for an ad of each kind. */
    @Test
    public void theCouplesFeedBuildsARowForEachKindOfAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoveTrackEntity> feed = new ArrayList<>();
        LoveTrackAdapter adapter = new LoveTrackAdapter(activity, feed, null);
        for (int dataType : new int[]{-1, 6, 7, 8, 9}) {
            feed.add(0, track(dataType));
            assertTrue(adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1)).itemView
                    .findViewById(R.id.btn_love_track_option).isSelected());
        }
    }

    /** The couple's feed shows a row for each kind of their own posts. */
    @Test
    public void theCouplesFeedShowsARowForEachKindOfPost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int dataType : new int[]{0, 1, 2, 3, 5}) {
            LoveTrackAdapter adapter = new LoveTrackAdapter(activity, new ArrayList<>(Collections.singletonList(track(dataType))), null);
            RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
            adapter.onBindViewHolder(row, 1, new ArrayList<>());
            assertFalse(row.itemView.findViewById(R.id.btn_love_track_option).isSelected());
        }
    }

    /** A KD ad row of the couple's feed shows the ad's provider, title and picture. */
    @Test
    public void aKdAdRowShowsItsProviderTitleAndPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoveTrackEntity> feed = new ArrayList<>(Collections.singletonList(track(9)));
        LoveTrackAdapter adapter = new LoveTrackAdapter(activity, feed, null);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1, new ArrayList<>());
        assertTrue(shows(row.itemView, "推荐"));
        assertTrue(shows(row.itemView, "新品上市"));
        assertTrue(row.itemView.findViewById(R.id.gl_album).getLayoutParams().height > 0);
    }

    /** A shaped image of the home draws a plain colour, which has no size of its own, in its shape. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShapedImageDrawsAPlainColour() {
        ShapedImageView image = new ShapedImageView(RuntimeEnvironment.getApplication());
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(20, 20));
    }
}
