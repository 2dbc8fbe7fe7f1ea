/*
 * Builds a ForumUserInfoModel from a ForumUserInfo, copying each field one to one except the
 * avatar, which is run through AccountManager.transformAvatar.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.domain.model.forum.ForumUserInfo;
import com.ixvirio.app.feature.forum.model.ForumUserInfoModel;

import javax.inject.Inject;

/**
 * 用户信息的remoteModel -- databean
 */
public class ForumUserInfoModelMapper {
    @Inject
    public ForumUserInfoModelMapper() {
    }

    public ForumUserInfoModel transform(ForumUserInfo forumUserInfo) {
        ForumUserInfoModel model = new ForumUserInfoModel();
        model.setNickName(forumUserInfo.getNickName());
        // The gender is passed along with the raw avatar so that transformAvatar can derive the
        // stored avatar from both; the raw avatar itself is never stored.
        model.setAvatar(AccountManager.transformAvatar(forumUserInfo.getAvatar(), forumUserInfo.getGender()));
        model.setGender(forumUserInfo.getGender());
        model.setTag(forumUserInfo.getTag());
        model.setUid(forumUserInfo.getUid());
        model.setLoverId(forumUserInfo.getLoverId());
        model.setTogetherTs(forumUserInfo.getTogetherTs());
        model.setAdmin(forumUserInfo.isAdmin());
        model.setVip(forumUserInfo.isVip());
        model.setPass(forumUserInfo.isPass());
        return model;
    }
}
