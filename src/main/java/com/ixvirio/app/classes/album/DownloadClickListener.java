package com.ixvirio.app.classes.album;

import android.view.View;

/**
 * Saves the photo shown to the phone's pictures.
 */
class DownloadClickListener implements View.OnClickListener {
    private final PhotoAlbumDetailActivity activity;

    DownloadClickListener(PhotoAlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadCurrentPhoto();
    }
}
