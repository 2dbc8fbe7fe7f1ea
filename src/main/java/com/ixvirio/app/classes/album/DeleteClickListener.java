package com.ixvirio.app.classes.album;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;
import com.ixvirio.app.model.album.PhotoListManager;

import java.util.ArrayList;

/**
 * Deletes the photo shown from the album, once the user confirms.
 */
class DeleteClickListener implements View.OnClickListener {
    private final PhotoAlbumDetailActivity activity;

    DeleteClickListener(PhotoAlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int index = activity.pager.getCurrentItem();
        if (index >= PhotoListManager.getInstance().getCount()) {
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(R.string.album_delete_photo_confirm);
        dialog.setLeftButton(R.string.cancel, view -> dialog.dismiss());
        dialog.setRightButton(R.string.ok, view -> {
            dialog.dismiss();
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(PhotoListManager.getInstance().getPhoto(index).getId());
            activity.deletePhotos(ids, index);
        });
        dialog.show();
    }
}
