/*
 * Converts forum topic entities from the data layer into ForumTopic domain objects. One method
 * handles ordinary topics and one handles review entities, whose content sits under a nested
 * check-topic bean. Both build a fresh ForumTopic, copy author fields, convert image lists entry
 * by entry into Image objects, then copy text, counts, ids and timestamps. Each then stamps a
 * fixed type code that differs between the two paths. The class keeps no state, so one injected
 * instance can serve any number of calls.
 */
package com.ixvirio.app.data.entity.mapper.forum;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.forum.ForumReviewEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicEntity;
import com.ixvirio.app.data.entity.forum.ImageEntity;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.domain.model.forum.Image;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumTopicEntityDataMapper {
    /**
     * Constructor injection with no dependencies lets the dependency-injection framework create
     * the mapper directly.
     */
    @Inject
    public ForumTopicEntityDataMapper() {
    }

    /**
     * Author fields are read through getAuthorEntity() with no checks, so both the entity and its
     * author entity must be non-null; the log call only records whether the argument was null.
     */
    public ForumTopic transform(ForumTopicEntity forumTopicEntity) {
        LogUtil.d("transformGroup {} ", forumTopicEntity == null);
        ForumTopic forumTopic = new ForumTopic();
        forumTopic.setVIP(forumTopicEntity.getAuthorEntity().isCheckerFlag());
        forumTopic.setNewVip(forumTopicEntity.getAuthorEntity().isNewVip());
        forumTopic.setAvatar(forumTopicEntity.getAuthorEntity().getAvatar());
        // With ext info present but a null or empty image list, the topic still gets an empty
        // list. With no ext info at all, setImage is never called.
        if (forumTopicEntity.getExtInfoEntity() != null) {
            List<ImageEntity> images = forumTopicEntity.getExtInfoEntity().getImageUrls();
            List<Image> image = new ArrayList<>();
            if (images != null && images.size() > 0) {
                // Each ImageEntity becomes a new Image with the same url, height and width, in
                // source order, so three entries yield a three-element list.
                for (int i = 0; i < images.size(); i++) {
                    Image image1 = new Image();
                    image1.setUrl(images.get(i).getUrl());
                    image1.setHeight(images.get(i).getHeight());
                    image1.setWidth(images.get(i).getWidth());
                    image.add(image1);
                }

            }
            forumTopic.setImage(image);
        }
        // Only this path maps a banner; a missing banner leaves setBanner uncalled.
        ImageEntity bannerEntity = forumTopicEntity.getBanner();
        if (bannerEntity != null) {
            Image bannerData = new Image();
            bannerData.setHeight(bannerEntity.getHeight());
            bannerData.setWidth(bannerEntity.getWidth());
            bannerData.setUrl(bannerEntity.getUrl());
            forumTopic.setBanner(bannerData);
        }
        forumTopic.setName(forumTopicEntity.getAuthorEntity().getNickName());
        forumTopic.setReplyCount(forumTopicEntity.getRepliesCount());
        forumTopic.setSex(forumTopicEntity.getAuthorEntity().getGender());
        // Team is assigned only from a non-empty tag list, so a null or empty tag list leaves the
        // team untouched instead of storing an empty list.
        if (forumTopicEntity.getAuthorEntity().getTag() != null && forumTopicEntity.getAuthorEntity().getTag().size() > 0)
            forumTopic.setTeam(forumTopicEntity.getAuthorEntity().getTag());
        forumTopic.setProtocols(forumTopicEntity.getProtocols());
        forumTopic.setText(forumTopicEntity.getContent());
        forumTopic.setTopicId(forumTopicEntity.getTopicId());
        forumTopic.setTime(forumTopicEntity.getCreatedTs());
        forumTopic.setTimeStr(forumTopicEntity.getTimeStr());
        forumTopic.setStartTs(forumTopicEntity.getStartTs());
        forumTopic.setEndTs(forumTopicEntity.getEndTs());
        forumTopic.setTotalCount(forumTopicEntity.getTotalCount());
        forumTopic.setTitle(forumTopicEntity.getTitle());
        // The type code here is the fixed value 3, while transformReview uses 11, so the code a
        // ForumTopic carries shows which method built it.
        forumTopic.setType(3);
        forumTopic.setFavor(forumTopicEntity.isFavored());
        forumTopic.setOwnerId(forumTopicEntity.getAuthorEntity().getUid());
        return forumTopic;
    }

    /**
     * Same mapping as transform, but every field is read through getCheck_topic(), so the check
     * topic and its author must be non-null; no banner is mapped on this path.
     */
    public ForumTopic transformReview(ForumReviewEntity forumTopicEntity) {
        LogUtil.d("transformGroup {} ", forumTopicEntity);
        ForumTopic forumTopic = new ForumTopic();
        forumTopic.setVIP(forumTopicEntity.getCheck_topic().getAuthor().isChecker_flag());
        forumTopic.setNewVip(forumTopicEntity.getCheck_topic().getAuthor().isIs_svip());
        forumTopic.setAvatar(forumTopicEntity.getCheck_topic().getAuthor().getAvatar());
        if (forumTopicEntity.getCheck_topic().getExt_info() != null) {
            List<ForumReviewEntity.CheckTopicBean.ExtInfoBean.ImageUrlsBean> images = forumTopicEntity.getCheck_topic().getExt_info().getImage_urls();
            List<Image> image = new ArrayList<>();
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    Image image1 = new Image();
                    image1.setUrl(images.get(i).getUrl());
                    image1.setHeight(images.get(i).getHeight());
                    image1.setWidth(images.get(i).getWidth());
                    image.add(image1);
                }

            }
            forumTopic.setImage(image);
        }
        forumTopic.setName(forumTopicEntity.getCheck_topic().getAuthor().getNickname());
        forumTopic.setReplyCount(forumTopicEntity.getCheck_topic().getReplies_count());
        forumTopic.setSex(forumTopicEntity.getCheck_topic().getAuthor().getGender());
        if (forumTopicEntity.getCheck_topic().getAuthor().getTag() != null && forumTopicEntity.getCheck_topic().getAuthor().getTag().size() > 0)
            forumTopic.setTeam(forumTopicEntity.getCheck_topic().getAuthor().getTag());
        forumTopic.setProtocols(forumTopicEntity.getCheck_topic().getProtocols());
        forumTopic.setText(forumTopicEntity.getCheck_topic().getContent());
        forumTopic.setTopicId(forumTopicEntity.getCheck_topic().getId());
        forumTopic.setTime(forumTopicEntity.getCheck_topic().getCreated_ts());
        forumTopic.setTimeStr(forumTopicEntity.getCheck_topic().getTime_str());
        // The review bean offers one last-updated timestamp, which fills both start and end, so
        // the two carry the same value here.
        forumTopic.setStartTs(forumTopicEntity.getCheck_topic().getLast_updated_ts());
        forumTopic.setEndTs(forumTopicEntity.getCheck_topic().getLast_updated_ts());
        // Total count is a constant -1 here rather than a value read from the bean.
        forumTopic.setTotalCount(-1);
        forumTopic.setTitle(forumTopicEntity.getCheck_topic().getTitle());
        forumTopic.setType(11);
        forumTopic.setFavor(forumTopicEntity.getCheck_topic().isFavorite());
        forumTopic.setOwnerId(forumTopicEntity.getCheck_topic().getAuthor().getUser_id());
        return forumTopic;
    }
}
