/*
 * Photo album repository that pairs a disk cache with a remote store from the store factory. get
 * emits the cached albums first on page 0, then the remote page, which is written back to disk on
 * the disk I/O executor. del removes albums on the server and then from disk. usedCount keeps the
 * size of the last page 0 disk read and is the fallback for getUsedCount when the remote store
 * reports -1. Upload, upload state and data offset calls go straight to the store from create().
 */
package com.ixvirio.app.data.repository;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.repository.datasource.photoalbum.CloudPhotoAlbumDataStore;
import com.ixvirio.app.data.repository.datasource.photoalbum.DiskPhotoAlbumDataStore;
import com.ixvirio.app.data.repository.datasource.photoalbum.PhotoAlbumDataStoreFactory;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.PhotoAlbum;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

@PerActivity
public class PhotoAlbumDataRepository implements PhotoAlbumRepository {

    private final PhotoAlbumDataStoreFactory mPhotoAlbumDataStoreFactory;
    /**
     * Set by get's disk step on the subscribing thread. Read by getUsedCount.
     */
    private int usedCount = 0;

    @Inject
    public PhotoAlbumDataRepository(PhotoAlbumDataStoreFactory photoAlbumDataStoreFactory) {
        this.mPhotoAlbumDataStoreFactory = photoAlbumDataStoreFactory;
    }

    @Override
    public Observable<List<PhotoAlbum>> get(int page, int limit) {
        // The remote observable is built when get is called, but concat subscribes to it only
        // after the disk part completes. That puts the cached list, when there is one, ahead of
        // the remote page.
        return Observable.concat(
                Observable.create(subscriber -> {
                    if (page == 0) {
                        List<PhotoAlbum> tmpData = null;
                        // A failed disk read is logged and treated as no cache, so the remote page
                        // still follows.
                        try {
                            tmpData = mPhotoAlbumDataStoreFactory.createDisk().getPhotoAlbumEntityDetails();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("error messges = {}", e.getMessage());
                        }
                        if (tmpData != null) {
                            usedCount = tmpData.size();
                            // An empty cache sets usedCount to 0 but emits nothing. A null read
                            // leaves usedCount as it was.
                            if (usedCount > 0)
                                subscriber.onNext(tmpData);
                        }
                    }
                    subscriber.onCompleted();
                }),
                mPhotoAlbumDataStoreFactory.create().getPhotoAlbumEntityDetails(page, limit)
                        .doOnNext(albumEntityList -> {
                            // The write runs off the emitting thread, so downstream may see the
                            // list before it is saved.
                            AppTools.getAppExecutors().diskIO().execute(() -> {
                                DiskPhotoAlbumDataStore diskPhotoAlbumDataStore = mPhotoAlbumDataStoreFactory.createDisk();
                                // Later pages are appended to the cache without deleting.
                                if (page == 0) {
                                    diskPhotoAlbumDataStore.delAllPhoto();
                                    // 第一次获取，清空全部
                                }
                                try {
                                    diskPhotoAlbumDataStore.addPhotoAlbumEntityDetails(albumEntityList);
                                } catch (Exception e) {
                                    LogUtil.d("error = {}",e.getMessage());
                                }
                                LogUtil.d(" {} ", albumEntityList);
                            });
                        })
        );
    }

    @Override
    public Observable<Integer> del(String imageIds, String towName) {
        return mPhotoAlbumDataStoreFactory.create().delPhotoAlbumEntityDetails(imageIds, towName)
                .doOnNext(integer -> {
                    // The local delete runs on the background thread only after the server emits,
                    // so a server error leaves the cache untouched.
                    AppTools.getAppExecutors().backThread().execute(() -> {
                        mPhotoAlbumDataStoreFactory.createDisk().delPhotoAlbumEntityDetails(imageIds);
                    });
                });
    }

    @Override
    public Observable<Boolean> addFromChat(String messageID) {
        return mPhotoAlbumDataStoreFactory.create().addPhotoAlbumEntityDetailsFromChat(messageID);
    }

    @Override
    public void uploadPhotos(String feeling, List<Object> imageResult, WeakReference<Subscriber<ImageResult>> subscriberWeakReference, WeakReference<Subscriber<List<PhotoAlbum>>> resultReference) {
        mPhotoAlbumDataStoreFactory.create().uploadPhotos(feeling, imageResult, subscriberWeakReference, resultReference);
    }

    @Override
    public boolean isPhotouploading() {
        // Casts to the cloud store, so create() must return a CloudPhotoAlbumDataStore or this
        // throws ClassCastException.
        return ((CloudPhotoAlbumDataStore) mPhotoAlbumDataStoreFactory.create()).getIsUploading();
    }

    @Override
    public int getUsedCount() {
        int c = mPhotoAlbumDataStoreFactory.create().getUsedCount();
        // -1 from the remote store falls back to the cached count. For example, remote -1 with a
        // page 0 cache of 12 albums gives 12.
        return -1 == c ? usedCount : c;
    }

    @Override
    public int getDataOffset() {
        return mPhotoAlbumDataStoreFactory.create().getDataOffset();
    }

    @Override
    public void setDataOffset() {
        mPhotoAlbumDataStoreFactory.create().setDataOffset();
    }
}
