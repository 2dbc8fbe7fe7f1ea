/*
 * Converts forum event entities into domain ForumEvent objects. It copies the scalar fields and
 * rebuilds the banner as a domain ImageInfo, and transform runs each list element through
 * transformItem in order.
 */
package com.ixvirio.app.data.entity.mapper.forum;

import com.ixvirio.app.data.entity.ImageInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumEventEntity;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.forum.ForumEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumEventEntityDataMapper {

    @Inject
    public ForumEventEntityDataMapper() {}

    /**
     * The list and every element must be non-null, since neither is checked before use. The output
     * has the same size and order as the input.
     */
    public List<ForumEvent> transform(List<ForumEventEntity> forumEventEntityList) {
        final List<ForumEvent> forumEventList = new ArrayList<>();
        ForumEvent forumEvent;
        for (final ForumEventEntity forumEventEntity : forumEventEntityList) {
            forumEvent = transformItem(forumEventEntity);
            forumEventList.add(forumEvent);
        }
        return forumEventList;
    }

    /**
     * Public, so it can also convert a single event outside a list.
     */
    public ForumEvent transformItem(ForumEventEntity forumEventEntity) {
        ForumEvent forumEvent = new ForumEvent();
        forumEvent.setId(forumEventEntity.getId());
        forumEvent.setTitle(forumEventEntity.getTitle());
        forumEvent.setClickUrl(forumEventEntity.getClickUrl());
        forumEvent.setStartTs(forumEventEntity.getStartTs());
        forumEvent.setEndTs(forumEventEntity.getEndTs());
        forumEvent.setTotalCount(forumEventEntity.getTotalCount());

        // A missing banner leaves the event's banner unset instead of creating an empty ImageInfo.
        // A present one is copied by width, height and url only.
        ImageInfoEntity imageEntity = forumEventEntity.getBanner();
        if (imageEntity != null) {
            ImageInfo image = new ImageInfo();
            image.setWidth(imageEntity.getWidth());
            image.setHeight(imageEntity.getHeight());
            image.setUrl(imageEntity.getUrl());
            forumEvent.setBanner(image);
        }
        return forumEvent;
    }
}
