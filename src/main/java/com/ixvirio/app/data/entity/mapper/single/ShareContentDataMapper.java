/*
 * Copies five share fields from the share bundle entity into a ShareContent: title, full content,
 * short content, image URL and thumbnail URL.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.ShareContentBundleEntity;
import com.ixvirio.app.domain.model.single.ShareContent;

/**
 * data转domain 数据映射
 */
public final class ShareContentDataMapper {
    private ShareContentDataMapper() {
    }

    /**
     * entity 转 domain
     */
    public static ShareContent transform(ShareContentBundleEntity entity) {
        // The entity must be non-null because it is read without a check.
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(entity.getTitle());
        shareContent.setContent(entity.getContent());
        shareContent.setShortContent(entity.getShortContent());
        shareContent.setImageUrl(entity.getImageUrl());
        shareContent.setThumbUrl(entity.getThumbUrl());

        return shareContent;
    }

}
