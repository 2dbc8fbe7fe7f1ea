/*
 * Converts face-collection records between three shapes: the data-layer FaceCollectionEntity, the
 * domain FaceCollectionData and the database bean FaceCollectionDBEntity. Each direction has an
 * item method that copies only the url, and a list method that loops over that item method. No
 * fields are kept, so calls can come in any order.
 */
package com.ixvirio.app.data.entity.mapper.face;

import com.ixvirio.app.data.entity.face.FaceCollectionEntity;
import com.ixvirio.app.database.bean.FaceCollectionDBEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.face.FaceCollectionData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class FaceCollectionEntityDataMapper {

    @Inject
    public FaceCollectionEntityDataMapper() {

    }

    public List<FaceCollectionData> transformListEntityToData(List<FaceCollectionEntity> faceCollectionEntities) {
        List<FaceCollectionData> dataList = new ArrayList<>();

        // Null and empty input both yield a new empty list, so callers never get null back. A null
        // element inside a non-empty list is still added, as a null entry.
        if (faceCollectionEntities != null && !faceCollectionEntities.isEmpty()) {
            for (FaceCollectionEntity oneEntity : faceCollectionEntities) {
                dataList.add(transformItemEntityToData(oneEntity));
            }
        }

        return dataList;
    }

    public FaceCollectionData transformItemEntityToData(FaceCollectionEntity entity) {
        // Returns null for null input, unlike DiaryEntityMapper.transform, which returns an empty
        // object.
        FaceCollectionData faceCollectionData = null;

        if (entity != null) {
            faceCollectionData = new FaceCollectionData();
            faceCollectionData.setUrl(entity.getUrl());
        }

        return faceCollectionData;
    }

    /**
     * Database-to-entity direction, with the same rules: the result is never null but may hold
     * null entries for null beans.
     */
    public List<FaceCollectionEntity> transformListDBEntityToEntity(List<FaceCollectionDBEntity> faceCollectionDBEntities) {
        List<FaceCollectionEntity> dataList = new ArrayList<>();

        if (faceCollectionDBEntities != null && !faceCollectionDBEntities.isEmpty()) {
            for (FaceCollectionDBEntity oneEntity : faceCollectionDBEntities) {
                dataList.add(transformItemDBEntityToEntity(oneEntity));
            }
        }

        return dataList;
    }

    /**
     * Only the url is copied, so a bean turned into an entity and back keeps just its url and its
     * position in the list.
     */
    public FaceCollectionEntity transformItemDBEntityToEntity(FaceCollectionDBEntity entity) {
        FaceCollectionEntity faceCollectionEntity = null;

        if (entity != null) {
            faceCollectionEntity = new FaceCollectionEntity();
            faceCollectionEntity.setUrl(entity.getUrl());
        }

        return faceCollectionEntity;
    }

    /**
     * Inverse of transformListDBEntityToEntity. Empty or null input gives an empty list to store.
     */
    public List<FaceCollectionDBEntity> transformListEntityToDBEntity(List<FaceCollectionEntity> entityList) {
        List<FaceCollectionDBEntity> dbEntityList = new ArrayList<>();

        if (entityList != null && !entityList.isEmpty()) {
            for (FaceCollectionEntity oneEntity : entityList) {
                dbEntityList.add(transformItemEntityToDBEntity(oneEntity));
            }
        }

        return dbEntityList;
    }

    public FaceCollectionDBEntity transformItemEntityToDBEntity(FaceCollectionEntity entity) {
        FaceCollectionDBEntity faceCollectionDBEntity = null;

        if (entity != null) {
            faceCollectionDBEntity = new FaceCollectionDBEntity();
            faceCollectionDBEntity.setUrl(entity.getUrl());
        }

        return faceCollectionDBEntity;
    }
}
