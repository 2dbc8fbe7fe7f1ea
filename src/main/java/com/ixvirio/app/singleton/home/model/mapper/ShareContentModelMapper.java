/*
 * Copies a domain ShareContent field by field into a new ShareContentModel through one static
 * method. The private constructor means the class has no instances.
 */
package com.ixvirio.app.singleton.home.model.mapper;

import com.ixvirio.app.domain.model.single.ShareContent;
import com.ixvirio.app.singleton.home.model.ShareContentModel;

public final class ShareContentModelMapper {

    private ShareContentModelMapper() {

    }

    /**
     * There is no null guard here, so shareContent must not be null.
     */
    public static ShareContentModel transform(ShareContent shareContent) {

        ShareContentModel model = new ShareContentModel();
        model.title = shareContent.getTitle();
        model.content = shareContent.getContent();
        model.shortContent = shareContent.getShortContent();
        model.imageUrl = shareContent.getImageUrl();
        model.thumbUrl = shareContent.getThumbUrl();
        return model;
    }
}
