package com.ixvirio.app.classes.space.view;

import android.view.View;

import org.json.JSONException;

/**
 * A photo's delete mark: the photo leaves the space.
 */
class PhotoDeleteClickListener implements View.OnClickListener {
    private final PhotosView.PhotoAdapter adapter;
    private final int position;

    PhotoDeleteClickListener(PhotosView.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.deletePhoto(adapter.photos.get(position).getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
