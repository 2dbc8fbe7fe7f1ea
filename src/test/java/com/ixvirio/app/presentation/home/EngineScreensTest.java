package com.ixvirio.app.presentation.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.router.Router;
import com.google.gson.Gson;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.game.AppGameActivity;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.activity.OurHomeGameActivity;
import com.ixvirio.app.presentation.home.view.flutter.GardenFlutterActivity;
import com.ixvirio.app.reactnative.ReactActivity;
import com.ixvirio.app.utils.GameGrayHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that run on an engine's stand-in, from where the app opens them: the "me" tab's bank (React
 * Native), the garden's station (Flutter) and the single home's game.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void theBankOfTheMeTabOpensItsReactPage() throws Exception {
        HomeHelper.dealMineServiceDataLogic(new Gson().fromJson("{\"service_list\":[],\"more_service_list\":"
                + "[{\"moduleId\":\"bank\",\"title\":\"银行\",\"jumpUrl\":\"ixvirio://ixvirio.bank\"}]}", MineLogicSettingConfigEntity.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Router.Home.createHomeStation().setTabIndex(3)
                .createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(100);
        RecyclerView services = home.findViewById(R.id.rv_more_service_list);
        // The list comes last in the tab's page, below the room of Robolectric's small screen: it is laid out alone.
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 1920);
        View bank = services.getChildAt(0);
        assertTrue(shows(bank, "银行"));
        bank.findViewById(R.id.parent).performClick();

        Activity page = build(shadowOf(home).getNextStartedActivity());
        assertTrue(page instanceof ReactActivity);
        assertTrue(shows(page.getWindow().getDecorView(), "Bank"));
    }

    @Test
    public void theGardenStationOpensTheGardenPage() throws Exception {
        Router.createStationWithUri("ixvirio://ixvirio.garden.index1").start(RuntimeEnvironment.getApplication());
        Activity page = build(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(page instanceof GardenFlutterActivity);
        assertTrue(shows(page.getWindow().getDecorView(), "flutter://garden_page"));
    }

    @Test
    public void theGameStartsWithTheUsersTokenAndTheOtherUser() throws Exception {
        Activity singleHome = Robolectric.buildActivity(Activity.class).setup().get();
        new GameGrayHelper().startGame(singleHome, 7);
        Intent intent = shadowOf(singleHome).getNextStartedActivity();
        com.ixvirio.router.game.NativeGameStation station = com.ixvirio.router.Router.Game.getNativeGameStation(intent);
        assertEquals(AccountManager.getAccount().getAccessToken(), station.getToken());
        assertEquals(7, station.getOtherUid());
        Activity game = build(intent);
        assertTrue(game instanceof AppGameActivity);
        assertFalse(game.isFinishing());
    }

    @Test
    public void anUnfinishedUnionPayPaymentOfTheGameIsStartedAgainOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(new PackageInfo() {{
            packageName = "com.unionpay.uppay";
        }});
        OurHomeGameActivity game = (OurHomeGameActivity) build(Router.createStationWithUri("ixvirio://ixvirio.ourhome.index")
                .createIntent(RuntimeEnvironment.getApplication()));
        game.sendPay("{\"id\":\"c1\",\"channel\":\"upacp\"}");
        Intent pay = shadowOf(game).getNextStartedActivity();
        shadowOf(game).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("pay_result", "invalid"));
        Intent again = shadowOf(game).getNextStartedActivity();
        assertEquals(pay.getComponent(), again.getComponent());
        shadowOf(game).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("pay_result", "invalid"));
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
