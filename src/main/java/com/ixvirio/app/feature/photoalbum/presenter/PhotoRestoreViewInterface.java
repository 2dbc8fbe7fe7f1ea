package com.ixvirio.app.feature.photoalbum.presenter;

import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;

import java.util.List;

/**
 * The restore screen as its presenter sees it: the first page of deleted photos, then the whole
 * list after each later page or restore.
 */
public interface PhotoRestoreViewInterface {
    void loadData(List<PhotoRestoreData.TimelinesBean> data);

    void loadMoreData(List<PhotoRestoreData.TimelinesBean> data);
}
