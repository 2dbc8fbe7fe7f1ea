package com.ixvirio.app.share;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * The share screen, started with the share info that it reads from its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogActivityTest {

    @Test
    public void startedWithShareInfoShowsTheShareDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                .putExtra("share_info", "{\"title\":\"情侣空间\",\"shareUrl\":\"http://space.example/1\"}");
        Robolectric.buildActivity(ShareDialogActivity.class, intent).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
