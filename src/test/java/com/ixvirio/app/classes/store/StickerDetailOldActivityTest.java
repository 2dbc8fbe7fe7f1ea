package com.ixvirio.app.classes.store;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.store.sticker.FaceSticker;
import com.ixvirio.router.Router;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Collections;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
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
}
