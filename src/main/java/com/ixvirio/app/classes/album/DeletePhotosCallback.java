package com.ixvirio.app.classes.album;

import android.content.Context;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.dialog.LoadingDialog;
import com.ixvirio.app.model.album.PhotoListManager;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * The photo at index left the album: it leaves the pager too, and the album is told on return.
 */
class DeletePhotosCallback extends NetResponse {
    private final Context context;
    private final PhotoAlbumDetailActivity activity;
    private final int index;

    DeletePhotosCallback(Context context, PhotoAlbumDetailActivity activity, int index) {
        this.context = context;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void start() {
        activity.showProgress();
    }

    @Override
    public void success(JSONObject respose) {
        activity.hideProgress();
        PhotoListManager.getInstance().removePhoto(index);
        activity.resultChanged = true;
        activity.photoCount = Math.max(0, activity.photoCount - 1);
        if (PhotoListManager.getInstance().getCount() == 0) {
            activity.setResult(1);
            activity.finish();
            return;
        }
        activity.adapter = activity.new PhotoPagerAdapter(activity.getSupportFragmentManager(),
                PhotoListManager.getInstance().getCount());
        activity.pager.setAdapter(activity.adapter);
        activity.pager.setCurrentItem(Math.min(index, PhotoListManager.getInstance().getCount() - 1), false);
        activity.onPageSelected(activity.pager.getCurrentItem());
    }

    @Override
    public void error() {
        activity.hideProgress();
        LoadingDialog.showError(activity, R.string.operation_failed, 1500L);
    }
}
