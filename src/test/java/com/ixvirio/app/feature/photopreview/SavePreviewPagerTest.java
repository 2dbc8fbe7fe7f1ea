package com.ixvirio.app.feature.photopreview;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorrotro.common.tools.AppTools;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import appserver.AppServer;

import static com.ixvirio.app.feature.SheetActions.tap;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image browser (PageRouter's page for a list of images): it shows the images from the image host, and a long
 * press saves the one shown to the phone's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class SavePreviewPagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Test
    public void imageShownIsSavedOnALongPress() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HttpURLConnection upload = (HttpURLConnection) new URL(AppServer.baseUrl() + "/").openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "image/jpeg");
        try (OutputStream out = upload.getOutputStream()) {
            out.write(jpeg.toByteArray());
        }
        String url = new JSONObject(new String(upload.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("url");

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = Collections.singletonMap("images", Collections.singletonList(url));
        PageRouter.openPageByUrl(page, "ixvirio.imageBrowser", params);
        SavePreviewPager browser = Robolectric.buildActivity(SavePreviewPager.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(url, browser.findViewById(R.id.imageViewPagerImage).getTag());

        browser.findViewById(R.id.imageViewPagerImage).performLongClick();
        tap(ShadowDialog.getLatestDialog(), browser.getString(R.string.chat_save_2_sdcard));
        File gallery = new File(AppTools.getDCIMPath());
        waitFor(() -> gallery.listFiles().length == 1);
        assertArrayEquals(jpeg.toByteArray(), java.nio.file.Files.readAllBytes(gallery.listFiles()[0].toPath()));
    }
}
