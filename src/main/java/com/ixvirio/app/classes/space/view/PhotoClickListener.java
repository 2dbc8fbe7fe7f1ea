package com.ixvirio.app.classes.space.view;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.classes.home.HomePhotoDetailActivity;

import org.json.JSONException;

/**
 * A photo of the space: shown whole.
 */
class PhotoClickListener implements View.OnClickListener {
    private final PhotosView.PhotoAdapter adapter;
    private final int position;

    PhotoClickListener(PhotosView.PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), HomePhotoDetailActivity.class);
        try {
            intent.putExtra("img_url", adapter.photos.get(position).getString("url"));
        } catch (JSONException e) {
            return;
        }
        v.getContext().startActivity(intent);
    }
}
