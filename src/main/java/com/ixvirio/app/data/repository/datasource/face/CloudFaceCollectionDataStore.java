/*
 * Passes face collection requests straight to the face collection API: listing, adding one URL and
 * deleting a list of URLs. Each call returns the API's Observable unchanged, and the store keeps
 * no state beyond the API reference.
 */
package com.ixvirio.app.data.repository.datasource.face;

import com.ixvirio.app.data.entity.face.FaceCollectionEntity;
import com.ixvirio.app.data.net.face.FaceCollectionApi;

import java.util.List;

import rx.Observable;

public class CloudFaceCollectionDataStore {
    private final FaceCollectionApi faceCollectionApi;

    public CloudFaceCollectionDataStore(FaceCollectionApi faceCollectionApi) {
        this.faceCollectionApi = faceCollectionApi;
    }

    public Observable<List<FaceCollectionEntity>> getFaceCollectionList() {
        return faceCollectionApi.getFaceCollectionList();
    }

    public Observable<Boolean> addFaceCollection(String url) {
        return faceCollectionApi.addFaceCollection(url);
    }

    /**
     * The whole list goes to the API in one call; it is not split, filtered or checked here.
     */
    public Observable<Boolean> deleteFaceCollection(List<String> url) {
        return faceCollectionApi.deleteFaceCollection(url);
    }
}
