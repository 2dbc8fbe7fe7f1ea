package com.ixvirio.app.feature.photoalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.ixvirio.app.feature.photoalbum.preview.PhotoPreviewActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoAlbumActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PhotoRestoreActivity;
import com.ixvirio.app.feature.photoalbum.view.activity.PostPhotoActivity;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;
import com.ixvirio.app.presentation.home.repository.api.HomeApi;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;
import com.ixvirio.app.ui.dialog.VipDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.first;
import static com.ixvirio.app.feature.Screens.run;
import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static com.ixvirio.app.feature.SheetActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The couple's album against the server stand-in: photos picked and posted are uploaded and show in the album.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /** A small photo in the app's files, as the picker hands on a path. */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The album's add button: the photos picked, handed back as the picker does, open the post page. */
    private static Intent pickTwo(PhotoAlbumActivity album) throws Exception {
        return pick(album, "a.jpg", "b.jpg");
    }

    private static Intent pick(PhotoAlbumActivity album, String... names) throws Exception {
        run(200);
        album.findViewById(R.id.album_add).performClick();
        Intent pick = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        for (String name : names) picked.add(photo(name));
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_image_url", picked));
        return shadowOf(album).getNextStartedActivity();
    }

    /** How many photos the screen's first grid shows; -1 before it has one. */
    private static int photos(Activity page) {
        GridView grid = first(page.getWindow().getDecorView(), GridView.class);
        return grid == null ? -1 : grid.getChildCount();
    }

    private static PhotoAlbumActivity album() {
        return Robolectric.buildActivity(PhotoAlbumActivity.class,
                Router.Album.createPhotoAlbumStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void pickedPhotosShowInTheAlbum() throws Exception {
        PhotoAlbumActivity album = album();
        Intent post = pickTwo(album);
        PostPhotoActivity page = Robolectric.buildActivity(PostPhotoActivity.class, post).setup().get();
        ((TextView) page.findViewById(R.id.et_describe)).setText("Sunday picnic");
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        shadowOf(album).receiveResult(post, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());

        waitFor(() -> shows(album.getWindow().getDecorView(), "Sunday picnic"));
        waitFor(() -> first(album.getWindow().getDecorView(), GridView.class).getChildCount() == 2);
        assertEquals(2, new org.json.JSONArray(AppServer.sent("album/add").get("photos")).length());

        // A photo tapped opens the large preview on it, paging through the album's photos.
        first(album.getWindow().getDecorView(), GridView.class).getChildAt(1).findViewById(R.id.photo).performClick();
        Activity preview = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        ViewPager pager = first(preview.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /** A photo tapped on the post page opens in the preview; the one deleted there is not posted. */
    @Test
    public void photoDeletedInThePreviewIsNotPosted() throws Exception {
        PhotoAlbumActivity album = album();
        Intent post = pickTwo(album);
        PostPhotoActivity page = Robolectric.buildActivity(PostPhotoActivity.class, post).setup().get();
        GridView grid = page.findViewById(R.id.postactivity_gridview);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent open = shadowOf(page).getNextStartedActivity();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, open).setup().get();
        assertTrue(shows(preview.getWindow().getDecorView(), "2 / 2"));

        preview.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        assertTrue(shows(preview.getWindow().getDecorView(), "1 / 1"));
        preview.onBackPressed();
        shadowOf(page).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        ((TextView) page.findViewById(R.id.et_describe)).setText("Just one");
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        shadowOf(album).receiveResult(post, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> shows(album.getWindow().getDecorView(), "Just one"));
        assertEquals(1, new org.json.JSONArray(AppServer.sent("album/add").get("photos")).length());
    }

    /** A photo picked and unpicked in the monthly table counts as unpicked: one of three picked on the timeline deletes that photo, not its group. */
    @Test
    public void photoUnpickedInTheTableDoesNotDeleteItsGroup() throws Exception {
        PhotoAlbumActivity album = album();
        Intent post = pick(album, "a.jpg", "b.jpg", "c.jpg");
        PostPhotoActivity page = Robolectric.buildActivity(PostPhotoActivity.class, post).setup().get();
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        shadowOf(album).receiveResult(post, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> photos(album) == 3);
        album.findViewById(R.id.tv_switch).performClick();
        album.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        run(200);
        View cell = first(album.getWindow().getDecorView(), GridView.class).getChildAt(0);
        cell.performClick();
        cell.performClick();
        album.findViewById(R.id.tv_switch).performClick();
        run(200);
        first(album.getWindow().getDecorView(), GridView.class).getChildAt(1).findViewById(R.id.photo).performClick();
        album.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> photos(album) == 2);
        assertEquals("0", AppServer.sent("album/delete").get("group_ids"));
    }

    /**
     * A photo deleted from the album (edit, tap it, delete) is in the recycle bin that the restore route opens;
     * restoring it asks for membership first, and deleting it there takes it out of the bin.
     */
    @Test
    public void deletedPhotoWaitsInTheRecycleBin() throws Exception {
        PhotoAlbumActivity album = album();
        Intent post = pickTwo(album);
        PostPhotoActivity page = Robolectric.buildActivity(PostPhotoActivity.class, post).setup().get();
        page.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        shadowOf(album).receiveResult(post, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> photos(album) == 2);
        album.findViewById(R.id.ui_topbar_item_rgiht).performClick();
        first(album.getWindow().getDecorView(), GridView.class).getChildAt(0).findViewById(R.id.photo).performClick();
        album.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> photos(album) == 1);

        // Home keeps the membership that it asks the server for (HomePresenterImpl.checkVip); this user has none.
        new HomeApi().checkVip().subscribe(vip -> SPTools.getUserSP().put("key_vip_data", AppTools.getGson().toJson(vip)));
        waitFor(() -> SPTools.getUserSP().getString("key_vip_data") != null);
        BaseStation route = Router.createStationWithUri("ixvirio://ixvirio.album.restore");
        PhotoRestoreActivity bin = Robolectric.buildActivity(PhotoRestoreActivity.class, route.createIntent(album)).setup().get();
        waitFor(() -> photos(bin) == 1);
        View photo = first(bin.getWindow().getDecorView(), GridView.class).getChildAt(0);

        photo.performClick();
        tap(ShadowDialog.getLatestDialog(), bin.getString(R.string.restore_position));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertNull(AppServer.sent("recycle/photo/re_photo"));

        photo.performClick();
        tap(ShadowDialog.getLatestDialog(), "彻底删除");
        waitFor(() -> photos(bin) == 0);
        assertNotNull(AppServer.sent("recycle/photo/del_photo"));
    }
}
