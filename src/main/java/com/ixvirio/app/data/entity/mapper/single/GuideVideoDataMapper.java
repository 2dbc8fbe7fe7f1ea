/*
 * Maps between the guide video entity and domain model. Each direction returns a newly constructed
 * object without reading its argument, so no values carry across.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.GuideVideoEntity;
import com.ixvirio.app.domain.model.single.GuideVideo;

/**
 * data转domain 数据映射
 */
public final class GuideVideoDataMapper {
    private GuideVideoDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static GuideVideo transform(GuideVideoEntity entity) {
        return new GuideVideo();
    }

    /**
     * domain 转 entity
     */
    public static GuideVideoEntity transform(GuideVideo content) {
        return new GuideVideoEntity();
    }
}
