/*
 * Maps domain forum events into ForumEventModel objects for the feature layer, either one at a
 * time or as a list in input order. The list form applies transformItem to each element, and the
 * mapper holds no state.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.ixvirio.app.common.model.ImageInfoModel;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.forum.ForumEvent;
import com.ixvirio.app.feature.forum.model.ForumEventModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class ForumEventInfoMapper {

    @Inject
    public ForumEventInfoMapper() {
    }

    /**
     * The list must be non-null; an empty list gives an empty result.
     */
    public List<ForumEventModel> transform(List<ForumEvent> forumEventList) {
        final List<ForumEventModel> forumEventModels = new ArrayList<>();
        for (ForumEvent forumEvent : forumEventList) {
            forumEventModels.add(transformItem(forumEvent));
        }
        return forumEventModels;
    }

    public ForumEventModel transformItem(ForumEvent forumEvent) {
        final ForumEventModel forumEventModel = new ForumEventModel();
        forumEventModel.setId(forumEvent.getId());
        forumEventModel.setTitle(forumEvent.getTitle());
        forumEventModel.setClickUrl(forumEvent.getClickUrl());
        forumEventModel.setStartTs(forumEvent.getStartTs());
        forumEventModel.setEndTs(forumEvent.getEndTs());
        forumEventModel.setTotalCount(forumEvent.getTotalCount());

        // The banner is copied into a new ImageInfoModel only when present; a null banner leaves
        // the model's banner unset instead of holding an empty image.
        ImageInfo imageInfo = forumEvent.getBanner();
        if (imageInfo != null) {
            ImageInfoModel imageInfoModel = new ImageInfoModel();
            imageInfoModel.setWidth(imageInfo.getWidth());
            imageInfoModel.setHeight(imageInfo.getHeight());
            imageInfoModel.setUrl(imageInfo.getUrl());
            forumEventModel.setBanner(imageInfoModel);
        }

        return forumEventModel;
    }

}
