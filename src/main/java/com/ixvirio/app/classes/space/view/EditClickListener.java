package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.R;

/**
 * The photos' edit button: starts or ends deleting photos.
 */
class EditClickListener implements View.OnClickListener {
    private final PhotosView view;

    EditClickListener(PhotosView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.adapter.setEditing(!view.adapter.editing);
        view.editButton.setText(view.adapter.editing ? R.string.space_photo_ok : R.string.space_photo_edit);
    }
}
