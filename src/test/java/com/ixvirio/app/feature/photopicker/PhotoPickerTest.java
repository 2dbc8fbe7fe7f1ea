package com.ixvirio.app.feature.photopicker;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.router.Router;
import com.ixvirio.app.feature.anniversary.view.activity.AnniversaryChangeBackgroundActivity;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;
import com.ixvirio.app.feature.photopicker.view.PickerPreviewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import appserver.AppServer;

import static com.ixvirio.app.feature.Screens.shows;
import static com.ixvirio.app.feature.Screens.signIn;
import static com.ixvirio.app.feature.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo picker over the device's pictures (the media store's rows, newest first): a picture tapped opens in
 * the picker's preview, and the one sent from there is the pick.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    /** The media store holding these pictures, as a device's gallery does. */
    private static List<String> gallery(String... names) throws Exception {
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), names[i]);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths[i] = file.getAbsolutePath();
        }
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(projection);
                for (String path : paths) {
                    rows.addRow(new Object[]{path, 0});
                }
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return Arrays.asList(paths);
    }

    /** The anniversary background's add tile picks one picture, previewed before it is taken. */
    @Test
    public void pictureSentFromThePreviewIsThePick() throws Exception {
        List<String> pictures = gallery("sea.jpg", "hill.jpg");
        Activity background = Robolectric.buildActivity(AnniversaryChangeBackgroundActivity.class,
                Router.Anniversary.createAnniversaryChangeBackgroundStation().createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((RecyclerView) background.findViewById(R.id.rlv_background)).getChildAt(0).performClick();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                shadowOf(background).getNextStartedActivity()).setup().get();
        GridView grid = picker.findViewById(R.id.photo_grid);
        waitFor(() -> grid.getChildCount() == 2);

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent open = shadowOf(picker).getNextStartedActivity();
        PickerPreviewActivity preview = Robolectric.buildActivity(PickerPreviewActivity.class, open).setup().get();
        assertTrue(shows(preview.getWindow().getDecorView(), "2 / 2"));
        preview.findViewById(R.id.preview_send_btn).performClick();
        shadowOf(picker).receiveResult(open, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList("file://" + pictures.get(1)), shadowOf(picker).getResultIntent().getStringArrayListExtra("selected_image_url"));
    }

    /** A folder chosen from the folder list shows its own pictures, not those of a folder inside it. */
    @Test
    public void folderShowsOnlyItsOwnPictures() throws Exception {
        gallery("sea.jpg", "trip/hill.jpg");
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        GridView grid = picker.findViewById(R.id.photo_grid);
        waitFor(() -> grid.getChildCount() == 2);
        picker.findViewById(R.id.tv_dir).performClick();
        ListView dirs = picker.findViewById(R.id.dir_list);
        waitFor(() -> dirs.getChildCount() == 2);
        String files = RuntimeEnvironment.getApplication().getFilesDir().getName() + "(1)";
        (shows(dirs.getChildAt(0), files) ? dirs.getChildAt(0) : dirs.getChildAt(1)).performClick();
        waitFor(() -> grid.getChildCount() == 1);
    }
}
