package com.ixvirio.app.feature.flutter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.app.event.ApplicationEventImpl;
import com.dorrotro.common.base.BaseApplication;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity;
import com.ixvirio.app.feature.forum.view.fragment.ShowLoveFragment;
import com.ixvirio.app.feature.forum.view.flutter.MZDFlutterActivity;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.fragment.LHomeMeFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeNewMainFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flutter pages on the Flutter stand-in: the user's consent, kept at a later start, starts FlutterBoost, whose Dart module lists its
 * pages; those open in MZDFlutterActivity, any other jump on the native router.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    /** A later start of the main process, with the consent that the first start's privacy dialog kept. */
    @Before
    public void signedInAndStartedWithConsentKept() throws Exception {
        signIn();
        HomeHelper.routerNameList.clear();
        SPTools.getAppSP().put("privacy_protocol_show", false);
        new ApplicationEventImpl().onMainProcessCreate((BaseApplication) RuntimeEnvironment.getApplication());
        run(100);
    }

    /** The started page, built and shown. */
    private static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void gardenOpensFromTheMeTab() throws Exception {
        assertEquals(Arrays.asList("flutter://garden_page", "flutter://show_love_home_page", "flutter://show_love_type_page"),
                HomeHelper.routerNameList);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                Router.Home.createHomeStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(100);
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(LHomeNewMainFragment.class.getName());
        Fragment me = main.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LHomeMeFragment).findFirst().get();
        RecyclerView grid = me.getView().findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            run(10);
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            if (shows(item, "恩爱果园")) {
                item.performClick();
                break;
            }
        }

        Activity page = next();
        assertTrue(page instanceof MZDFlutterActivity);
        assertTrue(shows(page.getWindow().getDecorView(), "flutter://garden_page"));
    }

    @Test
    public void showLovePublishOpensItsFlutterPage() throws Exception {
        Router.createStationWithUri("ixvirio://ixvirio.common.PublicFragment?intentFragmentName="
                + ShowLoveFragment.class.getName()).start(RuntimeEnvironment.getApplication());
        Activity showLove = next();
        run(100);
        showLove.findViewById(R.id.tv_publish_love).performClick();

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MZDFlutterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("flutter://show_love_type_page", page.getStringExtra("url"));
    }

    /** A jump opens in Flutter only a page that the module lists; any other goes to the native router. */
    @Test
    public void aJumpOpensInFlutterOnlyThePagesTheModuleHolds() {
        Robolectric.buildActivity(PublicFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublicFragmentActivity.class)
                .putExtra("intentFragmentName", Fragment.class.getName())).setup();

        HomeHelper.flutterJump("flutter://show_love_home_page");
        Intent flutter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MZDFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertEquals("flutter://show_love_home_page", flutter.getStringExtra("url"));

        HomeHelper.flutterJump("ixvirio://ixvirio.anniversary");
        Intent anniversary = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnniversaryActivity.class.getName(), anniversary.getComponent().getClassName());
    }

    /** A date before the page's minimum is not handed back: the picker moves to the minimum, which a second confirm sends. */
    @Test
    public void theDatePickerSendsNoDateBeforeTheMinimum() throws Exception {
        Robolectric.buildActivity(PublicFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublicFragmentActivity.class)
                .putExtra("intentFragmentName", Fragment.class.getName())).setup();
        HomeHelper.flutterJump("flutter://show_love_home_page");
        MZDFlutterActivity page = (MZDFlutterActivity) next();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long min = day.parse("2020-01-01").getTime() / 1000;
        List<Object> answers = new ArrayList<>();
        page.datePicker(new MethodCall("datePicker", new JSONObject().put("min", min)
                .put("max", day.parse("2025-12-31").getTime() / 1000).put("default", day.parse("2020-06-15").getTime() / 1000)),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answers.add(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
        run(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year wheel dragged down to its first year, 2003.
        View year = picker.findViewById(R.id.wv_year);
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 100000, 0));

        picker.findViewById(R.id.tv_ok).performClick();
        assertTrue(answers.isEmpty());
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals(min, new JSONObject((String) answers.get(0)).getJSONObject("result").getLong("select"));
        assertFalse(picker.isShowing());
    }
}
