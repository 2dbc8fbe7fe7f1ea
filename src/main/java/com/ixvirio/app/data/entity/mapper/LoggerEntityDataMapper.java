/*
 * Turns a list of stored log rows into domain Logger objects, copying message, priority and
 * timestamp and keeping the input order.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.database.bean.LogEntity;
import com.ixvirio.app.domain.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoggerEntityDataMapper {

    @Inject
    public LoggerEntityDataMapper() {
    }

    /**
     * The list must not be null and must hold no null elements, because size() and each get(i) are
     * called on them directly. An empty list gives an empty result; three rows give three Loggers
     * in the same order.
     */
    public List<Logger> transform(List<LogEntity> logEntityList) {
        List<Logger> loggerList = new ArrayList<>();
        int count = logEntityList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Logger logger = new Logger();
                logger.setMessage(logEntityList.get(i).getMessage());
                logger.setPriority(logEntityList.get(i).getPriority());
                logger.setTs(logEntityList.get(i).getTs());
                loggerList.add(logger);
            }
        }

        return loggerList;
    }
}
