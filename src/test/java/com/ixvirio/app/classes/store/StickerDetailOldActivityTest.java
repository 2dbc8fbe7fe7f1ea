package com.ixvirio.app.classes.store;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.chatcommon.face.BigFaceUtils;
import com.ixvirio.app.classes.store.sticker.FaceSticker;
import com.ixvirio.router.Router;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old sticker store's set page, opened as its list opens it, shows the set and the pictures that
 * the server holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerDetailOldActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void showsTheSetWithItsPicturesFromTheServer() throws Exception {
        for (String picture : new String[]{"a.png", "b.png"})
            new URL(AppServer.baseUrl() + "/v2/sticker/add?sticker_id=7&url=" + picture).openStream().close();
        StickerDataManager.getInstance().addAll(Collections.singletonList(
                new FaceSticker(new JSONObject("{\"id\":7,\"name\":\"Cats\",\"intro\":\"Two cats\"}"))));

        Intent intent = Router.FaceStore.createStickerDetailOldStation().setActionType("detailAction").setData(7)
                .createIntent(RuntimeEnvironment.getApplication());
        StickerDetailOldActivity page = Robolectric.buildActivity(StickerDetailOldActivity.class, intent).setup().get();
        GridView pictures = page.findViewById(R.id.face_item_lstview);
        for (int i = 0; i < 500 && pictures.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals("Cats", ((TextView) page.findViewById(R.id.store_sticker_name)).getText().toString());
        assertEquals("Two cats", ((TextView) page.findViewById(R.id.store_face_introduce)).getText().toString());
        assertEquals(2, pictures.getAdapter().getCount());
    }

    @Test
    public void aSetThePhoneDoesNotHoldOpensItsPageWithoutClosingTheApp() throws Exception {
        Intent intent = Router.FaceStore.createStickerDetailOldStation().setActionType("detailAction").setData(99)
                .createIntent(RuntimeEnvironment.getApplication());
        StickerDetailOldActivity page = Robolectric.buildActivity(StickerDetailOldActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());
    }

    /** A zip of one picture, uploaded to the server stand-in as a sticker set's file; answers its address. */
    private static String uploadSet() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("a.png"));
            out.write(new byte[]{1, 2, 3});
        }
        HttpURLConnection upload = (HttpURLConnection) new URL(AppServer.baseUrl() + "/").openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "application/zip");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(zip.toByteArray());
        }
        return new JSONObject(new String(upload.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");
    }

    @Test
    public void theDownloadButtonUnpacksTheSetAndThePageShowsItDownloaded() throws Exception {
        signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StickerDataManager.getInstance().addAll(Collections.singletonList(new FaceSticker(
                new JSONObject().put("id", 8).put("name", "Dogs").put("zip_url", uploadSet()))));
        ActivityController<StickerDetailOldActivity> detail = Robolectric.buildActivity(StickerDetailOldActivity.class,
                Router.FaceStore.createStickerDetailOldStation().setActionType("detailAction").setData(8)
                        .createIntent(RuntimeEnvironment.getApplication())).setup();
        detail.get().findViewById(R.id.store_download_btn).performClick();

        StickerDownloadOldActivity download = Robolectric.buildActivity(StickerDownloadOldActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        waitFor(download::isFinishing);
        assertTrue(new File(BigFaceUtils.getFile("Dogs"), "a.png").exists());
        detail.pause().resume();
        assertEquals(detail.get().getString(R.string.store_already_download),
                ((TextView) detail.get().findViewById(R.id.store_download_btn)).getText().toString());
    }
}
