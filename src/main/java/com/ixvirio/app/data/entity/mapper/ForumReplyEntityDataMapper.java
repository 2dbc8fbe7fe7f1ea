/*
 * Builds a ForumReply domain object from a forum reply entity. Author details come from the nested
 * author entity, and everything else comes from the reply itself. One call maps one reply, and the
 * type is always set to 0.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.forum.ForumRepliesEntity;
import com.ixvirio.app.domain.model.forum.ForumReply;

import javax.inject.Inject;

public class ForumReplyEntityDataMapper {

    @Inject
    public ForumReplyEntityDataMapper() {

    }

    /**
     * repliesEntity and its getAuthorEntity() must be non-null, because the author fields are read
     * without a null check.
     */
    public ForumReply transform(ForumRepliesEntity repliesEntity)
    {
        ForumReply reply = new ForumReply();
        reply.setFloor(repliesEntity.getFloor());
        reply.setVIP(repliesEntity.getAuthorEntity().isCheckerFlag());
        reply.setNewVip(repliesEntity.getAuthorEntity().isNewVip());
        reply.setTime(repliesEntity.getCreatedTs());
        reply.setTimeStr(repliesEntity.getTimeStr());
        reply.setReplyId(repliesEntity.getReplyId());
        reply.setAvatar(repliesEntity.getAuthorEntity().getAvatar());
        reply.setOwnerId(repliesEntity.getAuthorEntity().getUid());
        reply.setName(repliesEntity.getAuthorEntity().getNickName());
        reply.setSex(repliesEntity.getAuthorEntity().getGender());
        // The team is set only when the tag list is non-null and non-empty. Otherwise the
        // ForumReply keeps its own default value for the team.
        if(null != repliesEntity.getAuthorEntity().getTag() && repliesEntity.getAuthorEntity().getTag().size()>0)
        {
            reply.setTeam(repliesEntity.getAuthorEntity().getTag());
        }

        reply.setText(repliesEntity.getContent());
        reply.setFavor(repliesEntity.isFavored());
        reply.setFavorCount(repliesEntity.getSupportCount());
        // This second setFavor call replaces the value set from isFavored above, so the favor flag
        // ends up taken from isSupported.
        reply.setFavor(repliesEntity.isSupported());
        reply.setNotiLover(repliesEntity.isNotiLover());
        reply.setExist(repliesEntity.isExist());
        reply.setReplyToId(repliesEntity.getReplyToId());
        reply.setReplyToName(repliesEntity.getReplyToNickname());
        reply.setType(0);
        reply.setOriginJson(repliesEntity.getOriginJson());
        return reply;
    }

}
