package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.DownloadResultEntity;
import com.ixvirio.app.domain.model.DownloadResult;

import javax.inject.Inject;

/**
 * From the data layer's download state to the domain's.
 */
public class DownloadResultDataMapper {

    @Inject
    public DownloadResultDataMapper() {
    }

    public DownloadResult transform(DownloadResultEntity entity) {
        DownloadResult result = new DownloadResult();
        if (entity != null) {
            result.setDownloadSize(entity.getDownloadSize());
            result.setTotalSize(entity.getTotalSize());
            result.setPercent(entity.getPercent());
            result.setResultFile(entity.getResultFile());
        }
        return result;
    }
}
