package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.account.PatternResultEntity;
import com.ixvirio.app.domain.model.account.PatternResult;

/**
 * From the server's pattern answer to the domain's.
 */
public final class PatternResultEntityMapper {

    private PatternResultEntityMapper() {
    }

    public static PatternResult transform(PatternResultEntity entity) {
        PatternResult result = new PatternResult();
        if (entity != null) {
            result.setPattern(entity.getPattern());
        }
        return result;
    }
}
