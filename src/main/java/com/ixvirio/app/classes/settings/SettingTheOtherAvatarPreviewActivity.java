/*
 * Displays, in a zoomable PhotoView, an avatar whose URL is passed in through the router intent. A
 * tap closes the screen. A long-press opens a bottom sheet whose single action downloads the
 * image. The URL is read once in onCreate and kept in a field for the download step.
 */
package com.ixvirio.app.classes.settings;

import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;

public class SettingTheOtherAvatarPreviewActivity extends LoveTitleBarActivity {
    //头像url
    private String avatarUrl;
    private PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be empty; doDownloadAction checks for that before downloading.
        avatarUrl = Router.Settings.getSettingTheOtherAvatarPreviewStation(getIntent()).getAvatarUrl();
        photoView = findViewById(R.id.imageViewPagerImage);
        GlideApp.with(this)
                .load(new GlideUriBuilder(avatarUrl).build())
                .defaultOptions(avatarUrl)
                .into(photoView);
        photoView.setOnLongClickListener(view -> {
            showPopupMenu();
            // Returning true consumes the long-press, so the tap handler does not also close the
            // screen.
            return true;
        });
        photoView.setOnClickListener(view -> back());
    }

    private void showPopupMenu() {

        BottomSheet bottomSheet = new BottomSheet.BottomActionSheetBuilder(this)
                .addAction(R.string.common_save_image, (dialog, i) -> {
                    // The sheet is dismissed before the download starts.
                    dialog.dismiss();
                    doDownloadAction();
                })
                .build();
        // Skips showing the sheet once the activity is finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            bottomSheet.show();
        }
    }

    private void doDownloadAction() {
        // With an empty URL there is nothing to download, so the save action does nothing.
        if (StringUtils.isEmpty(avatarUrl)) {
            return;
        }
        ImageTools.downloadImage(this, avatarUrl, false, null);
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_the_other_avatar;
    }
}
