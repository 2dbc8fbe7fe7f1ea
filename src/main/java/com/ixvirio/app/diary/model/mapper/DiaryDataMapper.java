/*
 * Converts domain-layer Diary and Image objects into DiaryModel and ImageModel objects field by
 * field. transformList applies transform to each element in order, and transform uses toImageList
 * for the nested images.
 */
package com.ixvirio.app.diary.model.mapper;

import com.ixvirio.app.diary.model.entry.DiaryModel;
import com.ixvirio.app.diary.model.entry.ImageModel;
import com.ixvirio.app.domain.model.diary.Diary;
import com.ixvirio.app.domain.model.diary.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 将域层的日记对象转换为Presenter 可以使用的数据层的日记对象
 *
 */
public class DiaryDataMapper {


    /**
     * Expects a non-null list; the result has the same size and order as the input.
     */
    public List<DiaryModel> transformList(List<Diary> diaries) {
        List<DiaryModel> dataList = new ArrayList<>(diaries.size());
        for (Diary diary : diaries) {
            dataList.add(transform(diary));
        }
        return dataList;
    }

    public DiaryModel transform(Diary diary) {
        DiaryModel diaryModel = new DiaryModel();
        // A null diary yields a DiaryModel left at its defaults (id 0, null text and images, false
        // flags) rather than null.
        if (diary != null) {
            diaryModel.setContent(diary.getContent());
            diaryModel.setExcerpt(diary.getExcerpt());
            diaryModel.setFullContentInfo(diary.isFullContentInfo());
            diaryModel.setId(diary.getId());
            diaryModel.setImageList(toImageList(diary.getImageList()));
            diaryModel.setUpdatedTs(diary.getUpdatedTs());
            diaryModel.setUpdatedByMe(diary.isUpdatedByMe());
            diaryModel.setMine(diary.isMine());
        }
        return diaryModel;
    }


    private List<ImageModel> toImageList(List<Image> images) {
        // Null stays null instead of becoming an empty list, so callers can tell the two cases
        // apart.
        if (images == null) {
            return null;
        }
        List<ImageModel> imageList = new ArrayList<>(images.size());

        ImageModel imageModel;
        for (Image image : images) {
            imageModel = new ImageModel();
            imageModel.setWidth(image.getWidth());
            imageModel.setHeight(image.getHeight());
            imageModel.setUrl(image.getUrl());
            imageList.add(imageModel);
        }

        return imageList;
    }

}
