package com.ixvirio.app.classes.album;

import android.view.View;

/**
 * The back button: leaves the photo, telling the album when photos were deleted.
 */
class BackClickListener implements View.OnClickListener {
    private final PhotoAlbumDetailActivity activity;

    BackClickListener(PhotoAlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.resultChanged) {
            activity.setResult(1);
        }
        activity.finish();
    }
}
