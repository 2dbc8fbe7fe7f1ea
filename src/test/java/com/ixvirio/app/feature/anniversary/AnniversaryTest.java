package com.ixvirio.app.feature.anniversary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.anniversary.view.activity.AddAnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryDetailActivity;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.pairWithLover;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Anniversaries against the server stand-in: one added on its screen shows in the couple's list; one opened
 * from the list shows in its detail, where it is edited, deleted or given a new background.
 */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    private static Activity add(String content) {
        Activity page = Robolectric.buildActivity(AddAnniversaryActivity.class,
                Router.Anniversary.createAddAnniversaryActivityStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(R.id.tv_content)).setText(content);
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        return page;
    }

    /** The anniversary added and the list it shows in; a tap on its row opens its detail. */
    private static Intent openFromTheList(String content, AnniversaryActivity[] list) throws Exception {
        Activity page = add(content);
        waitFor(page::isFinishing);
        list[0] = Robolectric.buildActivity(AnniversaryActivity.class,
                Router.Anniversary.createAnniversaryStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shows(list[0].getWindow().getDecorView(), content));
        RecyclerView rows = list[0].findViewById(R.id.rlv_anniversary);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), content)) {
                rows.getChildAt(i).findViewById(R.id.ll_root).performClick();
            }
        }
        return shadowOf(list[0]).getNextStartedActivity();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheOneOpenedAndItsEditIsSaved() throws Exception {
        Intent open = openFromTheList("Met at the station", new AnniversaryActivity[1]);
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_content).contains("Met at the station"));

        detail.findViewById(R.id.ll_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AddAnniversaryActivity.class, edit).setup().get();
        ((TextView) page.findViewById(R.id.tv_content)).setText("Met at the old station");
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);
        assertEquals("Met at the old station", AppServer.sent("reminder/update").get("content"));
        shadowOf(detail).receiveResult(edit, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> text(detail, R.id.tv_content).contains("Met at the old station"));
    }

    @Test
    public void deletedInItsDetailLeavesTheList() throws Exception {
        AnniversaryActivity[] list = new AnniversaryActivity[1];
        Intent open = openFromTheList("Gone soon", list);
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_content).contains("Gone soon"));

        detail.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(detail::isFinishing);
        shadowOf(list[0]).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(list[0].getString(R.string.anniversary_delete_success), ShadowToast.getTextOfLatestToast());
        waitFor(() -> !shows(list[0].getWindow().getDecorView(), "Gone soon"));
    }

    /** A link to an anniversary that the server no longer holds shows it as deleted. */
    @Test
    public void linkToAGoneAnniversaryShowsItDeleted() throws Exception {
        Intent link = Router.createStationWithUri("ixvirio://ixvirio.anniversary.detail?id=987654").createIntent(RuntimeEnvironment.getApplication());
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, link).setup().get();
        waitFor(() -> detail.findViewById(R.id.delete_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_body).getVisibility());
    }

    /** The detail's background button: a photo picked is uploaded, the anniversary saved with it. */
    @Test
    public void pickedBackgroundIsUploadedAndSaved() throws Exception {
        Intent open = openFromTheList("Wedding", new AnniversaryActivity[1]);
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_content).contains("Wedding"));
        detail.findViewById(R.id.ll_change_bg).performClick();
        Intent change = shadowOf(detail).getNextStartedActivity();
        AnniversaryChangeBackgroundActivity page = Robolectric.buildActivity(AnniversaryChangeBackgroundActivity.class, change).setup().get();
        assertEquals("Wedding", text(page, R.id.tv_content));

        ((RecyclerView) page.findViewById(R.id.rlv_background)).getChildAt(0).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picture uploaded takes the place of the default background.
        ImageView shown = page.findViewById(R.id.iv_background);
        Drawable before = shown.getDrawable();
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_image_url", picked));
        waitFor(() -> shown.getDrawable() != before);
        assertFalse(ShadowToast.showedToast(page.getString(R.string.anniversary_background_upload_failed)));

        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);
        String background = AppServer.sent("reminder/update").get("background_url");
        assertTrue(background.startsWith(AppServer.baseUrl() + "/files/"));
        shadowOf(detail).receiveResult(change, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(detail.getString(R.string.anniversary_background_update_success), ShadowToast.getTextOfLatestToast());
    }

    /** A couple that paired finds its own day first in the list, under the app's name for it. */
    @Test
    public void pairedCouplesOwnDayLeadsTheList() throws Exception {
        pairWithLover();
        Activity list = Robolectric.buildActivity(AnniversaryActivity.class,
                Router.Anniversary.createAnniversaryStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_anniversary);
        waitFor(() -> rows.getChildCount() > 0 && shows(rows.getChildAt(0), list.getString(R.string.anniversary_edit_loving_content)));
    }

    @Test
    public void addedAnniversaryShowsInTheList() throws Exception {
        Activity page = add("First date");
        waitFor(page::isFinishing);
        assertEquals("First date", AppServer.sent("reminder/add").get("content"));

        Activity list = Robolectric.buildActivity(AnniversaryActivity.class,
                Router.Anniversary.createAnniversaryStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "First date"));
    }

    /** Content over 40 units (a character above 255 counts two) is refused before anything is sent. */
    @Test
    public void overlongContentIsRefused() {
        Activity page = add("一二三四五六七八九十一二三四五六七八九十一");
        run(100);
        assertEquals(page.getString(R.string.anniversary_add_content_length_error), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        Map<String, String> sent = AppServer.sent("reminder/add");
        assertTrue(sent == null || !sent.get("content").startsWith("一二三"));
    }
}
