package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.face.FaceCollectionData;

import java.util.List;

import rx.Observable;

/**
 * The user's collected faces (custom stickers).
 */
public interface FaceCollectionRepository {

    Observable<List<FaceCollectionData>> getFaceCollectionList();

    Observable<Boolean> addFaceCollection(String url);

    Observable<Boolean> deleteFaceCollection(List<String> urlList);
}
