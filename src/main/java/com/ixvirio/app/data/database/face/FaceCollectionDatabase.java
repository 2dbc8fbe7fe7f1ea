package com.ixvirio.app.data.database.face;

import com.ixvirio.app.database.bean.FaceCollectionDBEntity;

import java.util.List;

/**
 * The faces (stickers) the user collected, kept in the user's database.
 */
public interface FaceCollectionDatabase {

    List<FaceCollectionDBEntity> queryList();

    void insert(FaceCollectionDBEntity faceCollectionDBEntity);

    void remove(String url);

    void updateDb(List<FaceCollectionDBEntity> faceCollectionDBEntityList);

    void deleteAll();
}
