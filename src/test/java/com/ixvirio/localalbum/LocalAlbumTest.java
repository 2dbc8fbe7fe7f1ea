package com.ixvirio.localalbum;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.diary.controller.DiaryDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumPostActivity;
import com.ixvirio.localalbum.cropper.UCropActivity;
import com.ixvirio.localalbum.view.activity.LocalAlbumActivity;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static com.ixvirio.app.feature.SheetActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local album that the app's "pick a photo" buttons open, over the device's media store: photos that a camera
 * put there are picked, and reach the server with the diary note (one photo) or the forum topic (several) that
 * they were picked for.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** A photo that a camera puts into the media store: its row, then its bytes through its URI. */
    private static void takePhoto(String name) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Picks the photos at these places of the album that the caller opened, and hands the answer back. */
    private static void pick(Activity caller, int... places) throws Exception {
        Intent open = shadowOf(caller).getNextStartedActivity();
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, open).setup().get();
        GridView grid = album.findViewById(R.id.gv_local_album);
        waitFor(() -> grid.getChildCount() > 0);
        for (int place : places) {
            grid.performItemClick(grid.getChildAt(place), place, place);
        }
        album.findViewById(R.id.tv_local_album_enter).performClick();
        assertTrue(album.isFinishing());
        shadowOf(caller).receiveResult(open, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** The diary editor's photo button picks one photo; the note saved carries it, uploaded. */
    @Test
    public void photoPickedForTheDiaryIsSavedWithTheNote() throws Exception {
        takePhoto("walk.jpg");
        DiaryDetailActivity editor = Robolectric.buildActivity(DiaryDetailActivity.class,
                Router.Diary.createDiaryDetailStation().setType(1).createIntent(RuntimeEnvironment.getApplication())).setup().get();
        editor.findViewById(com.ixvirio.app.R.id.diarydetail_photo_view).performClick();
        tap(ShadowDialog.getLatestDialog(), editor.getString(com.ixvirio.app.diary.R.string.album_pick_from_photo));
        pick(editor, 0);
        editor.findViewById(com.ixvirio.app.R.id.diarydetail_save_view).performClick();
        waitFor(() -> shadowOf(editor).getResultCode() == Activity.RESULT_OK);

        JSONArray images = new JSONObject(AppServer.sent("xea_notes/notes/add").get("ext_info")).getJSONArray("image_list");
        assertEquals(1, images.length());
        assertEquals(40, images.getJSONObject(0).getInt("width"));
    }

    /** The forum post page's photo button picks two photos; the topic posted carries both, uploaded. */
    @Test
    public void photosPickedForAForumTopicArePostedWithIt() throws Exception {
        takePhoto("sea.jpg");
        takePhoto("hill.jpg");
        ForumPostActivity page = Robolectric.buildActivity(ForumPostActivity.class,
                Router.Forum.createForumPostStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) page.findViewById(com.ixvirio.app.feature.forum.R.id.etv_title)).setText("The sea");
        page.pickImage();
        tap(ShadowDialog.getLatestDialog(), page.getString(com.ixvirio.app.feature.forum.R.string.pick_from_photo));
        pick(page, 0, 1);
        page.findViewById(com.ixvirio.app.feature.forum.R.id.ui_topbar_item_rgiht).performClick();
        waitFor(page::isFinishing);

        assertEquals(2, new JSONObject(AppServer.sent("forum/topics/add").get("ext_info")).getJSONArray("image_urls").length());
    }

    /**
     * The crop screen, recreated (a turn of the device) while its cropper is shown, hands back the cropped photo as it
     * lies: it starts no second crop and keeps the cropper's output.
     */
    @Test
    public void cropRecreatedWhileCroppingHandsBackTheCroppedPhoto() throws Exception {
        takePhoto("face.jpg");
        ActivityController<UCropActivity> screen = Robolectric.buildActivity(UCropActivity.class, Router.LocalAlbum.createCropStation()
                .setImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1").createIntent(RuntimeEnvironment.getApplication())).setup();
        Intent crop = shadowOf(screen.get()).getNextStartedActivity();
        File output = new File(UCrop.getOutput(crop).getPath());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(UCrop.getOutput(crop),
                () -> MediaStoreStandIn.stream(() -> new FileOutputStream(output)));
        com.yalantis.ucrop.UCropActivity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        screen.recreate();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        shadowOf(screen.get()).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        assertTrue(new File(shadowOf(screen.get()).getResultIntent().getData().getPath()).length() > 0);
    }

    /** The media store of a device, for the pictures inserted into it: rows by id, each picture's bytes in a file. */
    public static class MediaStoreStandIn extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private static File file(long id) {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "media" + id);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.Images.Media._ID, rows.size() + 1L);
            rows.add(row);
            Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
            // The picture's bytes, through its URI (Robolectric's file descriptors don't close on this JDK).
            File file = file(rows.size());
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> stream(() -> new FileOutputStream(file)));
            shadowOf(getContext().getContentResolver()).registerInputStreamSupplier(item, () -> stream(() -> new FileInputStream(file)));
            return item;
        }

        private static <T> T stream(Callable<T> open) {
            try {
                return open.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = rows.size() - 1; i >= 0; i--) {
                long id = rows.get(i).getAsLong(MediaStore.Images.Media._ID);
                if (uri.getPathSegments().size() > 3 && ContentUris.parseId(uri) != id) {
                    continue;
                }
                Object[] row = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    row[c] = MediaStore.Images.Media.SIZE.equals(columns[c]) ? file(id).length() : rows.get(i).get(columns[c]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
