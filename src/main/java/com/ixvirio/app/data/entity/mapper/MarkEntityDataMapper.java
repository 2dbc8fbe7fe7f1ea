/*
 * Converts mark items between three forms: MarkEntity objects, MarkData domain objects and
 * MarkDBEntity database rows. Each list method loops over its input and passes every element to a
 * single-item converter, returning an empty list for null or empty input. Entity-to-domain
 * conversion recurses into nested sub-lists, while both database directions copy only flat fields,
 * so nesting kept in subList does not survive a trip through the database form. The class carries
 * the PerActivity scope.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.mark.MarkEntity;
import com.ixvirio.app.database.bean.MarkDBEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.mark.MarkData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MarkEntityDataMapper {

    @Inject
    public MarkEntityDataMapper() {
    }

    /**
     * Nesting is rebuilt through transformEntityItem, which calls back into this method for each
     * non-empty sub-list.
     */
    public List<MarkData> transformListEntityToMarkData(List<MarkEntity> markEntityList) {
        List<MarkData> markDataList = new ArrayList<>();

        if (markEntityList != null && !markEntityList.isEmpty()) {
            for (MarkEntity markEntity : markEntityList) {
                markDataList.add(transformEntityItem(markEntity));
            }
        }

        return markDataList;
    }

    /**
     * Elements must be non-null, since each goes straight to transformItemToMarkInfo.
     */
    public List<MarkData> transformListDBToMarkData(List<MarkDBEntity> markDBEntityList) {
        List<MarkData> markDataList = new ArrayList<>();

        if (markDBEntityList != null && !markDBEntityList.isEmpty()) {
            for (MarkDBEntity markDBEntity : markDBEntityList) {
                markDataList.add(transformItemToMarkInfo(markDBEntity));
            }
        }

        return markDataList;
    }

    public List<MarkDBEntity> transformListMarkInfoToDB(List<MarkData> markDataList) {
        List<MarkDBEntity> markDBEntityList = new ArrayList<>();

        if (markDataList != null && !markDataList.isEmpty()) {
            for (MarkData markData : markDataList) {
                markDBEntityList.add(transformItem(markData));
            }
        }

        return markDBEntityList;
    }


    /**
     * Recursive: an entity with two children, each holding one child, yields a MarkData tree three
     * levels deep, and the recursion goes as deep as the nesting.
     */
    public MarkData transformEntityItem(MarkEntity markEntity) {
        MarkData markData = new MarkData();

        markData.setId(markEntity.getId());
        markData.setModuleId(markEntity.getModuleId());
        markData.setStyle(markEntity.getStyle());
        markData.setValue(markEntity.getValue());
        markData.setShow(markEntity.isShow());
        // subList is set only when the source sub-list has at least one element, so a null or
        // empty source leaves MarkData's own default in place.
        if (markEntity.getSubList() != null && markEntity.getSubList().size() > 0) {
            markData.setSubList(transformListEntityToMarkData(markEntity.getSubList()));
        }
        markData.setLevel(markEntity.getLevel());
        // subIds is copied alongside subList; the two database converters carry subIds but never
        // subList.
        markData.setSubIds(markEntity.getSubIds());

        return markData;
    }

    public MarkData transformItemToMarkInfo(MarkDBEntity markDBEntity) {
        MarkData markData = new MarkData();

        // The row's markId becomes the domain id; transformItem does the reverse mapping.
        markData.setId(markDBEntity.getMarkId());
        markData.setModuleId(markDBEntity.getModuleId());
        markData.setStyle(markDBEntity.getStyle());
        markData.setValue(markDBEntity.getValue());
        markData.setShow(markDBEntity.getIsShow());
        markData.setLevel(markDBEntity.getLevel());
        markData.setSubIds(markDBEntity.getSubIds());

        return markData;
    }

    /**
     * The MarkData's subList is not written, so converting to a row and back gives an item with no
     * sub-list.
     */
    public MarkDBEntity transformItem(MarkData markData) {
        MarkDBEntity markDBEntity = new MarkDBEntity();

        markDBEntity.setMarkId(markData.getId());
        markDBEntity.setModuleId(markData.getModuleId());
        markDBEntity.setStyle(markData.getStyle());
        markDBEntity.setValue(markData.getValue());
        markDBEntity.setIsShow(markData.isShow());
        markDBEntity.setLevel(markData.getLevel());
        markDBEntity.setSubIds(markData.getSubIds());

        return markDBEntity;
    }
}
