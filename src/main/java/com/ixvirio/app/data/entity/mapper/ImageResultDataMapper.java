package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.ImageEntity;
import com.ixvirio.app.data.entity.ImageResultEntity;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;

import javax.inject.Inject;

/**
 * Maps the state of an upload from the data layer to the domain's.
 */
public class ImageResultDataMapper {

    @Inject
    public ImageResultDataMapper() {
    }

    public ImageResult transform(ImageResultEntity entity) {
        ImageResult result = new ImageResult();
        if (entity == null) {
            return result;
        }
        result.setImagePath(entity.getImagePath());
        result.setOriginImagePath(entity.getOriginPath());
        result.setProgress(entity.getProgress());
        ImageEntity image = entity.getImageEntity();
        if (image != null) {
            ImageModel model = new ImageModel();
            model.setBase_url(image.getBaseUrl());
            model.setKey(image.getKey());
            model.setWidth(image.getWidth());
            model.setHeight(image.getHeight());
            result.setImageModel(model);
        }
        return result;
    }
}
