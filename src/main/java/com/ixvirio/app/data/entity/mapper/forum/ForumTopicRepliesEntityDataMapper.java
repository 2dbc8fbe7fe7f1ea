/*
 * Maps reply entities into ForumReply domain objects, either one at a time or as a list. The list
 * method delegates to the single-item transform for each element. Each reply gets author details,
 * text, reply target and counts copied across, plus a fixed type code of 0. The mapper keeps no
 * state.
 */
package com.ixvirio.app.data.entity.mapper.forum;

import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.domain.model.forum.ForumReply;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumTopicRepliesEntityDataMapper {
    @Inject
    public ForumTopicRepliesEntityDataMapper() {
    }

    /**
     * Output order matches input order and an empty input gives an empty list; the list itself
     * must be non-null because the for-each loop dereferences it.
     */
    public List<ForumReply> transform(List<ForumRepliesEntity> forumReplyEntity) {
        List<ForumReply> forumReplies = new ArrayList<>();
        for (ForumRepliesEntity entity : forumReplyEntity) {
            forumReplies.add(this.transform(entity));
        }
        return forumReplies;
    }

    /**
     * Needs a non-null entity with a non-null author entity, since author fields are read without
     * checks.
     */
    public ForumReply transform(ForumRepliesEntity forumRepliesEntity) {
        ForumReply forumTopic = new ForumReply();
        forumTopic.setFloor(forumRepliesEntity.getFloor());
        forumTopic.setVIP(forumRepliesEntity.getAuthorEntity().isCheckerFlag());
        forumTopic.setNewVip(forumRepliesEntity.getAuthorEntity().isNewVip());
        forumTopic.setTime(forumRepliesEntity.getCreatedTs());
        forumTopic.setTimeStr(forumRepliesEntity.getTimeStr());
        forumTopic.setReplyId(forumRepliesEntity.getReplyId());
        forumTopic.setAvatar(forumRepliesEntity.getAuthorEntity().getAvatar());
        forumTopic.setOwnerId(forumRepliesEntity.getAuthorEntity().getUid());
        forumTopic.setName(forumRepliesEntity.getAuthorEntity().getNickName());
        forumTopic.setSex(forumRepliesEntity.getAuthorEntity().getGender());
        // The team is set only for a non-empty tag list; otherwise the reply keeps whatever
        // default ForumReply gives it.
        if (forumRepliesEntity.getAuthorEntity().getTag() != null && forumRepliesEntity.getAuthorEntity().getTag().size() > 0)
            forumTopic.setTeam(forumRepliesEntity.getAuthorEntity().getTag());
        forumTopic.setText(forumRepliesEntity.getContent());
        forumTopic.setFavor(forumRepliesEntity.isFavored());
        forumTopic.setFavorCount(forumRepliesEntity.getSupportCount());
        forumTopic.setFavor(forumRepliesEntity.isSupported());
        forumTopic.setNotiLover(forumRepliesEntity.isNotiLover());
        forumTopic.setExist(forumRepliesEntity.isExist());
        forumTopic.setReplyToId(forumRepliesEntity.getReplyToId());
        forumTopic.setReplyToName(forumRepliesEntity.getReplyToNickname());
        // Replies carry type 0, and the entity's origin JSON is passed to the domain object as
        // given.
        forumTopic.setType(0);
        forumTopic.setOriginJson(forumRepliesEntity.getOriginJson());
        return forumTopic;
    }
}
