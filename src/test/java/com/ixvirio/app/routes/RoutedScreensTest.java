package com.ixvirio.app.routes;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.view.activity.RecordActivity;
import com.ixvirio.app.feature.Screens;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import appserver.AppServer;
import pl.droidsonroids.gif.GifDrawable;

import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens opened from their ixvirio:// routes, as a link opens them, signed in as one of a couple. */
@RunWith(RobolectricTestRunner.class)
public class RoutedScreensTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        Screens.signIn();
        Screens.pairWithLover();
    }

    @SuppressWarnings("unchecked")
    private static Activity route(String uri) throws Exception {
        Intent intent = Router.createStationWithUri(uri).createIntent(RuntimeEnvironment.getApplication());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        run(100);
        return screen;
    }

    /** The layouts give the views the parents and ids that the screens' code works on. */
    @Test
    public void shortVideoAndPrivacyScreensWorkOnTheirLayouts() throws Exception {
        Activity record = route("ixvirio://ixvirio.chat.record");
        assertTrue(record instanceof RecordActivity);
        assertFalse(record.isFinishing());

        Activity privacy = route("ixvirio://ixvirio.setting.social.privacy");
        RecyclerView options = privacy.findViewById(R.id.rv_partyStatusOptions);
        View friendsOnly = options.getChildAt(1);
        friendsOnly.findViewById(R.id.parent).performClick();
        waitFor(() -> AppServer.sent("xmixer/setting/update") != null);
        assertEquals("2", AppServer.sent("xmixer/setting/update").get("status"));
        run(100);
        assertTrue(((CheckBox) options.getChildAt(1).findViewById(R.id.ch_option)).isChecked());
        assertFalse(((CheckBox) options.getChildAt(0).findViewById(R.id.ch_option)).isChecked());
    }

    /** The GIF screens play their GIF on this host: a beat shows it until its loop ends; the sleep mode loads its own. */
    @Test
    public void gifScreensPlayTheirGif() throws Exception {
        // The host plays the sounds that the app loads (a beat's), a second each, as a device would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Activity beat = route("ixvirio://ixvirio.home.beat");
        ImageView gif = beat.findViewById(R.id.img_bianta);
        beat.findViewById(R.id.img_bian).performClick();
        assertTrue(gif.isShown());
        assertTrue(((GifDrawable) gif.getDrawable()).isRunning());
        run(1000);
        assertFalse(gif.isShown());
        assertFalse(((GifDrawable) gif.getDrawable()).isRunning());

        Activity sleep = route("ixvirio://ixvirio.modeSleep");
        assertTrue(((ImageView) sleep.findViewById(R.id.iv_loading)).getDrawable() instanceof GifDrawable);
    }

    /** The beat screen's menu names each of its clears, and a clear asks before it empties. */
    @Test
    public void beatMenuNamesEachClear() throws Exception {
        Activity beat = route("ixvirio://ixvirio.home.beat");
        beat.findViewById(com.ixvirio.app.feature.forum.R.id.ui_topbar_item_rgiht).performClick();
        run(100);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(menu, "清空祝福ta") && shows(menu, "清空扁ta") && shows(menu, "清空想ta") && shows(menu, "全部清空(包括照片)"));
        menu.findViewById(R.id.tv_delete_all).performClick();
        run(100);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部清空(包括照片)?"));
    }

    /** The beauty settings' presets are cells that a tap picks: the first sets the smoothing to 10. */
    @Test
    public void beautyPresetCellSetsTheSliders() throws Exception {
        Activity beauty = route("ixvirio://ixvirio.setting.beauty");
        beauty.findViewById(R.id.beanuty_set_layout).performClick();
        run(100);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RecyclerView) sheet.findViewById(R.id.record_select)).getChildAt(0).performClick();
        assertEquals(10, ((SeekBar) sheet.findViewById(R.id.seek_skin)).getProgress());
    }
}
