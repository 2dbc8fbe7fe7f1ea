/*
 * Converts an anniversary detail entity from the data layer into a domain AnniversaryDetailModel
 * by copying the entity's nested data fields one by one.
 */
package com.ixvirio.app.data.entity.mapper.home.anniversary;

import com.ixvirio.app.data.entity.home.reminder.AnniversaryDetailEntity;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailModel;

/**
 * 数据层转换器
 */

public class AnniversaryMapper {


    public static AnniversaryDetailModel transform(AnniversaryDetailEntity entity) {
        AnniversaryDetailModel model = null;
        // Returns null when the entity or its nested data is null, so callers must handle a null
        // model; otherwise all nine fields are copied unchanged.
        if (entity != null && entity.getData() != null) {
            model = new AnniversaryDetailModel();
            AnniversaryDetailEntity.DataEntity detailEntity = entity.getData();
            model.setRemindTs(detailEntity.getRemindTs());
            model.setContent(detailEntity.getContent());
            model.setCalendarType(detailEntity.getCalendarType());
            model.setDel(detailEntity.getDel());
            model.setCreatedTs(detailEntity.getCreatedTs());
            model.setId(detailEntity.getId());
            model.setRepeatType(detailEntity.getRepeatType());
            model.setUpdatedTs(detailEntity.getUpdatedTs());
            model.setUpdatedUid(detailEntity.getUpdatedUid());
        }
        return model;
    }

}
