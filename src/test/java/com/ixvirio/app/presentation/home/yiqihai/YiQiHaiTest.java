package com.ixvirio.app.presentation.home.yiqihai;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.Screens;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.waitFor;

/** 一起嗨, a tab of home's 在一起: it lists the operator's games (from the server stand-in). */
@RunWith(RobolectricTestRunner.class)
public class YiQiHaiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void theTabListsTheGames() throws Exception {
        Screens.signIn();
        Screens.pairWithLover();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().setTabIndex(1)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        SmartTabLayout tabs = home.findViewById(R.id.stl_forum_tab);
        waitFor(() -> tabs.getTabAt(2) != null && shows(tabs.getTabAt(2), "一起嗨"));
        tabs.getTabAt(2).performClick();
        RecyclerView games = home.findViewById(R.id.rv_game_list);
        waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 2);
        waitFor(() -> shows(games, "你画我猜") && shows(games, "默契问答"));
    }
}
