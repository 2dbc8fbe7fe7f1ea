package com.ixvirio.app.presentation.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sticker store lists the packs that the server holds; one downloaded from it is among "my stickers". */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aPackDownloadedFromTheStoreIsAmongMyStickers() throws Exception {
        signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity store = open(Router.createStationWithUri("ixvirio://ixvirio.store").createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(store.getWindow().getDecorView(), "小熊"));
        RecyclerView packs = store.findViewById(R.id.rl_stickers);
        for (int i = 0; i < packs.getChildCount(); i++)
            if (shows(packs.getChildAt(i), "小熊")) packs.getChildAt(i).findViewById(R.id.rl_root).performClick();

        Activity detail = open(shadowOf(store).getNextStartedActivity());
        detail.findViewById(R.id.btn_download).performClick();
        StickerDownloadActivity download = (StickerDownloadActivity) open(shadowOf(detail).getNextStartedActivity());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(download::isFinishing);

        Activity mine = open(Router.createStationWithUri("ixvirio://ixvirio.facestore.MineSticker").createIntent(RuntimeEnvironment.getApplication()));
        waitFor(() -> shows(mine.getWindow().getDecorView(), "小熊"));
    }

    @Test
    public void cancellingADownloadOpenedWithoutAPackClosesTheScreen() throws Exception {
        Activity download = open(Router.createStationWithUri("ixvirio://ixvirio.facestore.StickerDownload").createIntent(RuntimeEnvironment.getApplication()));
        download.findViewById(R.id.iv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(download.isFinishing());
    }
}
