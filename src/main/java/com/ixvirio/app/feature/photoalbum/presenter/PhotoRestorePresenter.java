/*
 * Shows a paged list of deleted-photo timelines and lets the user delete or restore photos through
 * PhotoRepository, with each result arriving in a DefaultSubscriber callback. loadData fetches
 * page 1 and resets the list, and loadMoreData appends later pages, guarded by the isLoadingData
 * and hasMoreData flags. Single-photo delete and restore report success to adapter listeners,
 * while restoreAllPhotos empties the shared list.
 */
package com.ixvirio.app.feature.photoalbum.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipsToastTools;
import com.ixvirio.app.feature.photoalbum.api.PhotoRepository;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestoreData;
import com.ixvirio.app.feature.photoalbum.data.PhotoRestorePositionData;
import com.ixvirio.app.feature.photoalbum.view.adapter.PhotoRestoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoRestorePresenter {

    private PhotoRepository mPhotoRepository;

    private PhotoRestoreViewInterface mView;

    /**
     * Set before a page request and cleared in onError or onNext, so repeated scroll triggers
     * cannot fetch the same page twice.
     */
    private boolean isLoadingData = false;

    /**
     * Turns false on the first empty or missing page, and nothing in this class sets it back to
     * true.
     */
    private boolean hasMoreData = true;

    /**
     * Next page to request: loadData sets it to 2, and each non-empty page from loadMoreData adds
     * one.
     */
    private int pageIndex = 1;

    /**
     * The same list object is handed to the view by loadMoreData and restoreAllPhotos, so the view
     * sees later changes to it.
     */
    private List<PhotoRestoreData.TimelinesBean> mDataList = new ArrayList<>();

    public PhotoRestorePresenter(PhotoRepository repository, PhotoRestoreViewInterface callback) {
        this.mPhotoRepository = repository;
        this.mView = callback;
    }


    /**
     * Always requests page 1, keeps its timelines in mDataList and hands them to the view, so
     * the next loadMoreData call continues with page 2.
     */
    public void loadData() {
        mPhotoRepository.obtainPhotoDeleteData(1, new DefaultSubscriber<PhotoRestoreData>() {
            @Override
            public void onNext(PhotoRestoreData data) {
                super.onNext(data);
                mDataList.clear();
                if (data.getTimelines() != null) {
                    mDataList.addAll(data.getTimelines());
                }
                pageIndex = 2;
                // The view gets the raw timelines, which may be null, not mDataList.
                mView.loadData(data.getTimelines());
            }
        });
    }

    public void loadMoreData() {
        if (!hasMoreData || isLoadingData) return;
        isLoadingData = true;
        mPhotoRepository.obtainPhotoDeleteData(pageIndex, new DefaultSubscriber<PhotoRestoreData>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingData = false;
            }

            @Override
            public void onNext(PhotoRestoreData data) {
                super.onNext(data);
                isLoadingData = false;
                // An empty page ends paging without notifying the view.
                if (data == null || data.getTimelines() == null || data.getTimelines().size() == 0) {
                    hasMoreData = false;
                    return;
                }
                // Reached only while pageIndex is still 1, for example when loadMoreData runs
                // before loadData succeeds; page 1 then replaces the list and pageIndex becomes 2.
                if (pageIndex == 1) {
                    mDataList.clear();
                    mDataList.addAll(0, data.getTimelines());
                } else {
                    mDataList.addAll(data.getTimelines());
                }
                // After page 2 is appended, pageIndex becomes 3.
                pageIndex++;
                mView.loadMoreData(mDataList);
            }
        });
    }

    /**
     * mDataList is left unchanged here, so updating the visible list is up to the listener.
     */
    public void deletePhoto(int photoId, PhotoRestoreAdapter.onImageDeleteListener imageDeleteListener) {
        mPhotoRepository.deletePhoto(photoId, new DefaultSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                TipsToastTools.showLongToast("删除照片成功");
                imageDeleteListener.onImageDeleteSuccess();
            }
        });
    }

    public void restorephoto(int photoId, PhotoRestoreAdapter.onImageRestoreListener imageRestoreListener) {
        int[] photo_ids = {photoId};
        // Type 1 restores only the given photo ids
        mPhotoRepository.restorePhoto(1, photo_ids, new DefaultSubscriber<PhotoRestorePositionData>() {
            @Override
            public void onNext(PhotoRestorePositionData photoRestorePositionData) {
                super.onNext(photoRestorePositionData);
                TipsToastTools.showLongToast("恢复照片成功");
                imageRestoreListener.onImageRestoreSuccess();
            }
        });
    }

    public void restoreAllPhotos() {
        int[] photo_ids = {};
        // Type 2 restores every deleted photo, so no ids are passed
        mPhotoRepository.restorePhoto(2, photo_ids, new DefaultSubscriber<PhotoRestorePositionData>() {
            @Override
            public void onNext(PhotoRestorePositionData photoRestorePositionData) {
                super.onNext(photoRestorePositionData);
                TipsToastTools.showLongToast("恢复所有照片成功");
                // Reuses loadMoreData to show an empty list, while pageIndex and hasMoreData keep
                // their values.
                mDataList.clear();
                mView.loadMoreData(mDataList);
            }
        });
    }
}
