/*
 * Reads and writes face collection entries in a local database, converting with a mapper between
 * the app's entity type and the database's own type. Queries map database rows to entities, while
 * insert and bulk update map entities to database rows. Removal by URL and removal of everything
 * pass straight through without mapping. Methods return plain values rather than streams, and this
 * class adds no threading of its own.
 */
package com.ixvirio.app.data.repository.datasource.face;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.entity.face.FaceCollectionEntity;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;

import java.util.List;

public class DiskFaceCollectionDataStore {

    private final FaceCollectionDatabase database;
    private final FaceCollectionEntityDataMapper mMapper;

    public DiskFaceCollectionDataStore(FaceCollectionDatabase stickerDatabase, FaceCollectionEntityDataMapper mapper) {
        this.database = stickerDatabase;
        this.mMapper = mapper;
    }

    public List<FaceCollectionEntity> queryList() {
        // Mapping happens after the whole query returns, so the result reflects the database at
        // that moment.
        return mMapper.transformListDBEntityToEntity(database.queryList());
    }

    public void insert(FaceCollectionEntity faceCollectionEntity) {
        database.insert(mMapper.transformItemEntityToDBEntity(faceCollectionEntity));
    }

    public void remove(String url) {
        database.remove(url);
    }

    /**
     * The list is mapped as a whole before a single database update call; how existing rows are
     * treated is decided by the database's updateDb.
     */
    public void updateDb(List<FaceCollectionEntity> list) {

        database.updateDb(mMapper.transformListEntityToDBEntity(list));
    }

    public void deleteAll() {
        database.deleteAll();
    }
}
