package com.ixvirio.app.classes.space.view;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.space.SpaceActivity;
import com.ixvirio.app.widget.imagepicker.BaseImagePickerActivity;

/**
 * The add cell: picks a photo for the space (its result comes back as request 22).
 */
class AddPhotoClickListener implements View.OnClickListener {
    private final PhotosView.PhotoAdapter adapter;

    AddPhotoClickListener(PhotosView.PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        SpaceActivity activity = (SpaceActivity) v.getContext();
        activity.setUploadType(1);
        Intent intent = new Intent(activity, BaseImagePickerActivity.class);
        intent.putExtra("max_selected_size", 1);
        activity.startActivityForResult(intent, 22);
    }
}
