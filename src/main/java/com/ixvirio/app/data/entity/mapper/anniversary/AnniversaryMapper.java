package com.ixvirio.app.data.entity.mapper.anniversary;

import com.ixvirio.app.data.entity.anniversary.AnniversaryEntity;
import com.ixvirio.app.data.entity.anniversary.BackgroundResponseEntity;
import com.ixvirio.app.data.entity.home.reminder.AnniversaryDetailEntity;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.model.home.anniversary.AnniversaryDetailData;

/**
 * From the server's anniversaries and backgrounds to the domain's.
 */
public class AnniversaryMapper {

    public static AnniversaryData transform(AnniversaryEntity entity) {
        AnniversaryData data = new AnniversaryData();
        data.setId(entity.getId());
        data.setContent(entity.getContent());
        data.setType(entity.getType());
        data.setRepeatType(entity.getRepeatType());
        data.setCalendarType(entity.getCalendarType());
        data.setRemindTs(entity.getRemindTs());
        data.setBackgroundUrl(entity.getBackgroundUrl());
        data.setRemain_day(entity.getRemain_day());
        return data;
    }

    /**
     * Null when the response holds no anniversary.
     */
    public static AnniversaryDetailData transform(AnniversaryDetailEntity entity) {
        if (entity == null || entity.getData() == null) {
            return null;
        }
        AnniversaryDetailEntity.DataEntity detail = entity.getData();
        AnniversaryDetailData data = new AnniversaryDetailData();
        data.setId(detail.getId());
        data.setContent(detail.getContent());
        data.setType(detail.getType());
        data.setRepeatType(detail.getRepeatType());
        data.setCalendarType(detail.getCalendarType());
        data.setRemindTs(detail.getRemindTs());
        data.setBackgroundUrl(detail.getBackgroundUrl());
        data.setRemain_day(detail.getRemain_day());
        return data;
    }

    public static ImageData transform(BackgroundResponseEntity.DataEntity.BackgroundImageEntity entity) {
        ImageData data = new ImageData();
        data.setUrl(entity.getUrl());
        return data;
    }
}
