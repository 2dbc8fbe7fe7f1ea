/*
 * Builds face collection data stores from an API, a database and a mapper, all supplied through
 * the constructor. creatorCloud wraps only the API, and creatorDisk wraps the database and the
 * mapper. Each call returns a new store, but stores from one factory share the same underlying
 * dependencies, so two disk stores see the same database object.
 */
package com.ixvirio.app.data.repository.datasource.face;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.net.face.FaceCollectionApi;
import com.ixvirio.app.domain.internal.di.PerActivity;

import javax.inject.Inject;

@PerActivity
public class FaceCollectionDataFactory {

    private FaceCollectionApi faceCollectionApi;
    private FaceCollectionDatabase database;
    private FaceCollectionEntityDataMapper mapper;

    @Inject
    public FaceCollectionDataFactory(FaceCollectionApi faceCollectionApi, FaceCollectionDatabase faceCollectionDatabase, FaceCollectionEntityDataMapper mapper) {
        this.faceCollectionApi = faceCollectionApi;
        this.database = faceCollectionDatabase;
        this.mapper = mapper;
    }

    /**
     * A new store is made on every call; it holds only a reference, so repeated calls are cheap.
     */
    public CloudFaceCollectionDataStore creatorCloud() {
        return new CloudFaceCollectionDataStore(faceCollectionApi);
    }

    public DiskFaceCollectionDataStore creatorDisk() {
        return new DiskFaceCollectionDataStore(database, mapper);
    }
}
