package com.ixvirio.app.data.entity.mapper.forum;

import com.ixvirio.app.data.entity.forum.ForumUserInfoEntity;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;

import javax.inject.Inject;

/**
 * Maps the user's forum profile from the data layer to the domain's; null stays null.
 */
public class ForumUserInfoEntityDataMapper {

    @Inject
    public ForumUserInfoEntityDataMapper() {
    }

    public ForumUserInfo transform(ForumUserInfoEntity entity) {
        if (entity == null) {
            return null;
        }
        ForumUserInfo info = new ForumUserInfo();
        info.setUid(entity.getUid());
        info.setNickName(entity.getNickName());
        info.setAvatar(entity.getAvatar());
        info.setGender(entity.getGender());
        info.setLoverId(entity.getLoverId());
        info.setTag(entity.getTag());
        info.setTogetherTs(entity.getTogetherTs());
        info.setAdmin(entity.isAdmin());
        info.setPass(entity.isPass());
        info.setVip(entity.isVip());
        return info;
    }
}
