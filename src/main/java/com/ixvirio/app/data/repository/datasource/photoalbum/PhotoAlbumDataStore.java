package com.ixvirio.app.data.repository.datasource.photoalbum;

import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.PhotoAlbum;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Where the couple's album is read from and changed.
 */
public interface PhotoAlbumDataStore {

    Observable<List<PhotoAlbum>> getPhotoAlbumEntityDetails(int offset, int limit);

    Observable<List<PhotoAlbum>> addPhotoAlbumEntityDetails(String feeling, String photo_ids);

    Observable<Boolean> addPhotoAlbumEntityDetailsFromChat(String photo_ids);

    Observable<Integer> delPhotoAlbumEntityDetails(String imageIds, String groupIds);

    void uploadPhotos(String feeling, List<Object> list, WeakReference<Subscriber<ImageResult>> subscriberWeakReference, WeakReference<Subscriber<List<PhotoAlbum>>> subscriber);

    int getUsedCount();

    int getDataOffset();

    void setDataOffset();
}
