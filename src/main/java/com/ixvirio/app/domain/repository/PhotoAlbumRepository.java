package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.PhotoAlbum;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The couple's photo albums and their photos.
 */
public interface PhotoAlbumRepository {

    Observable<List<PhotoAlbum>> get(int page, int limit);

    Observable<Integer> del(String imageIds, String towName);

    Observable<Boolean> addFromChat(String messageID);

    void uploadPhotos(String feeling, List<Object> imageResult, WeakReference<Subscriber<ImageResult>> subscriberWeakReference, WeakReference<Subscriber<List<PhotoAlbum>>> resultReference);

    boolean isPhotouploading();

    int getUsedCount();

    int getDataOffset();

    void setDataOffset();
}
