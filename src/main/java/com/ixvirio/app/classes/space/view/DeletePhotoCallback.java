package com.ixvirio.app.classes.space.view;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The photo of that address left the space: it leaves the grid, and the space kept is changed.
 */
class DeletePhotoCallback extends NetResponse {
    private final PhotosView.PhotoAdapter adapter;
    private final Context context;
    private final String uri;

    DeletePhotoCallback(PhotosView.PhotoAdapter adapter, Context context, String uri) {
        this.adapter = adapter;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void success(JSONObject respose) throws JSONException {
        for (int i = 0; i < adapter.photos.size(); i++) {
            if (uri.equals(adapter.photos.get(i).optString("url"))) {
                adapter.photos.remove(i);
                adapter.photoCount = Math.max(0, adapter.photoCount - 1);
                break;
            }
        }
        adapter.savePhotos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error() {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
