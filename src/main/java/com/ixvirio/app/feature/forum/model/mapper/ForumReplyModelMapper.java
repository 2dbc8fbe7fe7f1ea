/*
 * Converts forum reply domain objects into the UI-layer ForumReplyModel, one at a time or as
 * lists, and wraps ad payloads into reply-list ad models. Both list methods pass each element to
 * the single-reply transform and keep the input order. The two ad methods store the raw ad on the
 * model and set a numeric type code on it.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.dorrotro.lib.ads.entity.AdEntity;
import com.ixvirio.app.domain.model.forum.ForumReply;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 回复字段的remoteModel -- databean
 */
public class ForumReplyModelMapper {

    /**
     * Holds no state, so a single injected instance can be shared by every caller.
     */
    @Inject
    public ForumReplyModelMapper() {
    }

    /**
     * Copies each field one to one; forumReply must be non-null, since the first getter call would
     * throw otherwise.
     */
    public ForumReplyModel transform(ForumReply forumReply) {
        ForumReplyModel replyModel = new ForumReplyModel();
        replyModel.setFloor(forumReply.getFloor());
        replyModel.setVIP(forumReply.isVIP());
        replyModel.setNewVip(forumReply.isNewVip());
        replyModel.setTime(forumReply.getTime());
        replyModel.setTimeStr(forumReply.getTimeStr());
        replyModel.setReplyId(forumReply.getReplyId());
        replyModel.setAvatar(forumReply.getAvatar());
        replyModel.setOwnerId(forumReply.getOwnerId());
        replyModel.setName(forumReply.getName());
        replyModel.setSex(forumReply.getSex());
        // The team is copied only when it has at least one entry, so a null or empty team leaves
        // the model's own default in place.
        if (forumReply.getTeam() != null && forumReply.getTeam().size() > 0) {
            replyModel.setTeam(forumReply.getTeam());
        }
        replyModel.setText(forumReply.getText());
        replyModel.setFavor(forumReply.isFavor());
        replyModel.setFavorCount(forumReply.getFavorCount());
        replyModel.setType(forumReply.getType());
        replyModel.setNotiLover(forumReply.isNotiLover());
        replyModel.setExist(forumReply.isExist());
        replyModel.setReplyToId(forumReply.getReplyToId());
        replyModel.setReplyToName(forumReply.getReplyToName());
        replyModel.setOriginJson(forumReply.getOriginJson());
        return replyModel;
    }

    /**
     * Always returns a new list, never null: null or empty input gives an empty list. A null
     * element is passed to transform and fails there.
     */
    public List<ForumReplyModel> transform(List<ForumReply> list) {
        List<ForumReplyModel> mList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ForumReply item = list.get(i);
                ForumReplyModel itemModel = transform(item);
                mList.add(itemModel);
            }
        }
        return mList;
    }


    /**
     * Same loop as transform(List) but typed as List<ItemModel>, so the caller can add other
     * ItemModel kinds to the same list.
     */
    public List<ItemModel> transformReply(List<ForumReply> list) {
        List<ItemModel> mList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ForumReply item = list.get(i);
                ForumReplyModel itemModel = transform(item);
                mList.add(itemModel);
            }
        }
        return mList;
    }

    /**
     * Avatar and name are read from the ad's provider, so the provider and its icon must be
     * non-null or the chained getters throw. The type is fixed at 1.
     */
    public TopicReplyAdModel transformReplyAd(AdEntity adInfo) {
        TopicReplyAdModel adModel = new TopicReplyAdModel();
        adModel.setAvatarUrl(adInfo.getProvider().getIcon().getUrl());
        adModel.setName(adInfo.getProvider().getName());
        adModel.setAdEntity(adInfo);
        adModel.setType(1);
        return adModel;
    }

    /**
     * 按广告平台(202/203/204)设置对应的展示类型
     */
    public TopicReplyGDTAdModel transformReplySdkAd(Object adInfo, int type) {
        TopicReplyGDTAdModel adModel = new TopicReplyGDTAdModel();
        // A fixed avatar and label are used because the SDK ad arrives as a plain Object that this
        // mapper cannot read.
        adModel.setAvatarUrl("https://static.forum-app.example/icon/recommend_icon.jpg");
        adModel.setName("推荐");
        adModel.setAdEntity(adInfo);
        // For example, type 203 sets model type 12. Any value other than 202, 203 or 204 leaves
        // the model's type at its default.
        switch (type) {
            case 202:
                adModel.setType(13);
                break;

            case 203:
                adModel.setType(12);
                break;

            case 204:
                adModel.setType(14);
                break;
            default:
                break;
        }
        return adModel;
    }
}
