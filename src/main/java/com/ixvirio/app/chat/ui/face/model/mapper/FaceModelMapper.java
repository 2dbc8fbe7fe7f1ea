/*
 * Converts domain face-collection records into UI models, copying only each record's URL. The list
 * method loops over the input and hands every element to the per-item method, so a null element
 * becomes a null entry in the output list.
 */
package com.ixvirio.app.chat.ui.face.model.mapper;

import com.ixvirio.app.chat.ui.face.model.FaceCollectionModel;
import com.ixvirio.app.domain.model.face.FaceCollectionData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 表情收藏mapper
 */

public class FaceModelMapper {

    @Inject
    public FaceModelMapper() {
    }

    /**
     * Always returns a new mutable list: null or empty input gives an empty list, never null.
     */
    public List<FaceCollectionModel> transformFaceModelList(List<FaceCollectionData> faceModels) {
        List<FaceCollectionModel> faceCollectionModels = new ArrayList<>();
        if (faceModels != null && !faceModels.isEmpty()) {
            for (FaceCollectionData entity : faceModels) {
                faceCollectionModels.add(transformItem(entity));
            }
        }
        return faceCollectionModels;
    }

    /**
     * Transform data to model.
     *
     * @param entity entity object.
     * @return FaceCollectionModel object, or null if entity is null.
     */
    public FaceCollectionModel transformItem(FaceCollectionData entity) {
        FaceCollectionModel model = null;
        if (entity != null) {
            model = new FaceCollectionModel();
            model.setUrl(entity.getUrl());
        }
        return model;
    }
}
