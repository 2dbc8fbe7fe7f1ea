package com.ixvirio.app.classes;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.auth.XeaAuthActivity;
import com.ixvirio.app.classes.common.webview.WebGameActivity;
import com.ixvirio.app.classes.gameCenter.GameCenterActivity;
import com.ixvirio.app.classes.street.StreetProductDetailActivity;
import com.ixvirio.app.classes.street.guide.StreetLifeServiceActivity;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.view.activity.SearchActivity;
import com.ixvirio.app.presentation.home.view.activity.SearchContentActivity;
import com.ixvirio.router.Router;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that routes name and that this version lacked, opened by their links as the app's
 * router opens them, on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent link(String uri) throws Exception {
        return Router.createStationWithUri(uri).createIntent(RuntimeEnvironment.getApplication());
    }

    @Test
    public void allowingAPartnerAppHandsItTheUserAndItsKey() throws Exception {
        Screens.signIn();
        XeaAuthActivity page = open(XeaAuthActivity.class, link("ixvirio://ixvirio.home.XeaAuth?appkey=game7&appsig=sig"));
        assertTrue(Screens.shows(page.getWindow().getDecorView(), "game7 请求使用你的账号"));
        page.findViewById(R.id.auth_allow_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        JSONObject auth = new JSONObject(shadowOf(page).getResultIntent().getStringExtra("auth"));
        assertEquals(String.valueOf(AccountManager.getAccount().getUid()), auth.getString("uid"));
        assertEquals("game7", auth.getString("appkey"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void searchingOpensTheResultsForTheText() throws Exception {
        Screens.signIn();
        SearchActivity search = open(SearchActivity.class,
                com.dorrotro.common.router.Router.createStationWithUri("ixvirio://ixvirio.home.search?searchText=mug")
                        .createIntent(RuntimeEnvironment.getApplication()));
        ((EditText) search.findViewById(R.id.et_search)).append(" blue");
        search.findViewById(R.id.tv_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchContentActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("mug blue", com.dorrotro.common.router.Router.Home.getSearchContentStation(results).getSearchContnet());
    }

    @Test
    public void aLifeServiceSceneListsItsProducts() throws Exception {
        Screens.signIn();
        add("/street/v1/product/add?title=Flower%20box&scene_id=5");
        add("/street/v1/product/add?title=Desk%20lamp&scene_id=6");
        StreetLifeServiceActivity scene = open(StreetLifeServiceActivity.class, link("ixvirio://ixvirio.life.scene?scene_id=5"));
        Screens.waitFor(() -> Screens.shows(scene.getWindow().getDecorView(), "Flower box"));
        assertFalse(Screens.shows(scene.getWindow().getDecorView(), "Desk lamp"));
        android.widget.ListView list = scene.findViewById(R.id.street_life_service_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(StreetProductDetailActivity.class.getName(), shadowOf(scene).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGameCentreListsTheServersGamesAndStartsAWebGame() throws Exception {
        Screens.signIn();
        add("/apps/games/add?name=Bubble%20pop&desc=Pop%20them&start_type=1&login_url=http://localhost/bubble");
        GameCenterActivity centre = open(GameCenterActivity.class, link("ixvirio://ixvirio.game.index"));
        Screens.waitFor(() -> Screens.shows(centre.getWindow().getDecorView(), "Bubble pop"));
        assertTrue(Screens.shows(centre.getWindow().getDecorView(), "网页游戏"));
        Screens.first(centre.findViewById(R.id.game_center_list), android.widget.Button.class).performClick();
        Intent game = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://localhost/bubble", Router.Game.getWebGameActivityStation(game).getUrl());
    }

    private static void add(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(AppServer.baseUrl() + pathAndQuery).openStream()) {
            new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
