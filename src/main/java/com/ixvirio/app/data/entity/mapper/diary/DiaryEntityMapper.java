/*
 * Converts diary records from the data layer into domain Diary objects, copying each field and
 * rebuilding the attached image list as domain Image objects. transformList maps each element
 * through transform, which hands the images to toImageList.
 */
package com.ixvirio.app.data.entity.mapper.diary;

import com.ixvirio.app.data.entity.diary.DiaryEntity;
import com.ixvirio.app.data.entity.diary.ImageEntity;
import com.ixvirio.app.domain.model.diary.Diary;
import com.ixvirio.app.domain.model.diary.Image;

import java.util.ArrayList;
import java.util.List;

public class DiaryEntityMapper {

    /**
     * The output keeps the input's order and size. A null list throws, while a null element
     * becomes an empty Diary rather than being dropped.
     */
    public List<Diary> transformList(List<DiaryEntity> entityList) {
        List<Diary> resultList = new ArrayList<>(entityList.size());

        for (DiaryEntity oneEntityItem : entityList) {
            resultList.add(transform(oneEntityItem));
        }

        return resultList;
    }

    public Diary transform(DiaryEntity entityItem) {
        Diary entity = new Diary();
        // A null entity still yields a new Diary with default field values, so this method never
        // returns null.
        if (entityItem != null) {
            entity.setContent(entityItem.getContent());
            entity.setExcerpt(entityItem.getExcerpt());
            entity.setFullContentInfo(entityItem.isFullContentInfo());
            entity.setId(entityItem.getId());
            entity.setImageList(toImageList(entityItem.getImageList()));
            entity.setUpdatedTs(entityItem.getUpdatedTs());
            entity.setUpdatedByMe(entityItem.isUpdatedByMe());
            entity.setMine(entityItem.isMine());
        }
        return entity;
    }

    private List<Image> toImageList(List<ImageEntity> imageEntries) {
        // Null stays null rather than becoming an empty list, so a Diary built from an entity
        // without images has a null image list.
        if (imageEntries == null) {
            return null;
        }

        List<Image> images = new ArrayList<>(imageEntries.size());
        // Elements are read without a null check, so each image entry must be non-null; only
        // width, height and url carry over.
        for (ImageEntity entry : imageEntries) {
            Image image = new Image();
            image.setWidth(entry.getWidth());
            image.setHeight(entry.getHeight());
            image.setUrl(entry.getUrl());
            images.add(image);
        }

        return images;
    }
}
