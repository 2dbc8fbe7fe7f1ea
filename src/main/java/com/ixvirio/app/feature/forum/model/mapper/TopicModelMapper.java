/*
 * Turns forum topics from two source shapes into the one ForumTopicModel the forum UI uses.
 * ForumTopic objects are copied field by field, with each image and the banner rebuilt as new
 * ImageModel objects; updateForumTopicModel writes the same fields onto an existing model so a
 * shown topic can be refreshed in place. ForumDataTopicModel objects take their author fields from
 * a nested author and get a fixed type: 3 from transform and 11 from transformReview.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.model.forum.ForumTopic;
import com.ixvirio.app.domain.model.forum.Image;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 帖子的remoteModel -- databean
 */
public class TopicModelMapper {
    /**
     * Holds no state, so a single injected instance can be shared.
     */
    @Inject
    public TopicModelMapper() {
    }

    /**
     * forumTopic must be non-null: the log line only records whether it is null, and the getter on
     * the next line throws on null.
     */
    public ForumTopicModel transform(ForumTopic forumTopic) {
        LogUtil.d("transformGroup {} ", forumTopic == null);
        ForumTopicModel forumTopicModel = new ForumTopicModel();
        forumTopicModel.setVIP(forumTopic.isVIP());
        forumTopicModel.setNewVip(forumTopic.isNewVip());
        forumTopicModel.setAvatar(forumTopic.getAvatar());
        // Each Image is copied into a fresh ImageModel, so the model shares no image objects with
        // the domain topic. The image list is set only when it is non-empty; a null or empty list
        // leaves the model's default.
        List<Image> list = forumTopic.getImage();
        List<ImageModel> imageModels = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImageModel imageModel = new ImageModel();
                imageModel.setHeight(list.get(i).getHeight());
                imageModel.setUrl(list.get(i).getUrl());
                imageModel.setWidth(list.get(i).getWidth());
                imageModels.add(imageModel);
            }
            forumTopicModel.setImage(imageModels);
        }


        // The banner is copied the same way; a null banner leaves the model's banner unset.
        Image banner = forumTopic.getBanner();
        if (banner != null) {
            ImageModel imageModel = new ImageModel();
            imageModel.setWidth(banner.getWidth());
            imageModel.setHeight(banner.getHeight());
            imageModel.setUrl(banner.getUrl());
            forumTopicModel.setBanner(imageModel);
        }


        forumTopicModel.setName(forumTopic.getName());
        forumTopicModel.setTopicId(forumTopic.getTopicId());
        forumTopicModel.setProtocols(forumTopic.getProtocols());
        forumTopicModel.setReplyCount(forumTopic.getReplyCount());
        forumTopicModel.setSex(forumTopic.getSex());
        forumTopicModel.setTeam(forumTopic.getTeam());
        forumTopicModel.setText(forumTopic.getText());
        forumTopicModel.setTime(forumTopic.getTime());
        forumTopicModel.setTimeStr(forumTopic.getTimeStr());
        forumTopicModel.setStartTs(forumTopic.getStartTs());
        forumTopicModel.setEndTs(forumTopic.getEndTs());
        forumTopicModel.setTotalCount(forumTopic.getTotalCount());
        forumTopicModel.setTitle(forumTopic.getTitle());
        forumTopicModel.setType(forumTopic.getType());
        forumTopicModel.setFavor(forumTopic.isFavor());
        forumTopicModel.setOwnerId(forumTopic.getOwnerId());
        return forumTopicModel;
    }


    /**
     * Refreshes an existing model in place and returns that same instance. A null model falls back
     * to building a new one with transform. forumTopic must be non-null.
     */
    public ForumTopicModel updateForumTopicModel(ForumTopicModel forumTopicModel, ForumTopic forumTopic) {
        if (forumTopicModel == null) {
            return transform(forumTopic);
        }

        forumTopicModel.setVIP(forumTopic.isVIP());
        forumTopicModel.setNewVip(forumTopic.isNewVip());
        forumTopicModel.setAvatar(forumTopic.getAvatar());
        List<Image> list = forumTopic.getImage();
        List<ImageModel> imageModels = new ArrayList<>();
        // Unlike transform, the image list is always replaced. A null or empty source list sets an
        // empty list, which clears stale images: a model holding 3 images, updated from a topic
        // with no images, ends up with an empty list.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImageModel imageModel = new ImageModel();
                imageModel.setHeight(list.get(i).getHeight());
                imageModel.setUrl(list.get(i).getUrl());
                imageModel.setWidth(list.get(i).getWidth());
                imageModels.add(imageModel);
            }

            forumTopicModel.setImage(imageModels);
        } else {
            forumTopicModel.setImage(imageModels);
        }



        Image banner = forumTopic.getBanner();
        // The banner is overwritten only when the new topic has one. A null banner keeps the
        // banner already on the model.
        if (banner != null) {
            ImageModel imageModel = new ImageModel();
            imageModel.setWidth(banner.getWidth());
            imageModel.setHeight(banner.getHeight());
            imageModel.setUrl(banner.getUrl());
            forumTopicModel.setBanner(imageModel);
        }

        forumTopicModel.setName(forumTopic.getName());
        forumTopicModel.setTopicId(forumTopic.getTopicId());
        forumTopicModel.setProtocols(forumTopic.getProtocols());
        forumTopicModel.setReplyCount(forumTopic.getReplyCount());
        forumTopicModel.setSex(forumTopic.getSex());
        forumTopicModel.setTeam(forumTopic.getTeam());
        forumTopicModel.setText(forumTopic.getText());
        forumTopicModel.setTime(forumTopic.getTime());
        forumTopicModel.setTimeStr(forumTopic.getTimeStr());
        forumTopicModel.setStartTs(forumTopic.getStartTs());
        forumTopicModel.setEndTs(forumTopic.getEndTs());
        forumTopicModel.setTotalCount(forumTopic.getTotalCount());
        forumTopicModel.setTitle(forumTopic.getTitle());
        forumTopicModel.setType(forumTopic.getType());
        forumTopicModel.setFavor(forumTopic.isFavor());
        return forumTopicModel;

    }


    /**
     * Author fields come from the nested author; when the author is null they stay at the model's
     * defaults. The source's image list is set as given, without copying each image.
     */
    public ForumTopicModel transform(ForumDataTopicModel forumTopic) {
        ForumTopicModel forumTopicModel = new ForumTopicModel();

        ForumDataAuthorModel author = forumTopic.getAuthor();
        if (author != null) {
            forumTopicModel.setVIP(author.isVip());
            forumTopicModel.setNewVip(author.isNewVip());
            forumTopicModel.setName(author.getNickName());
            forumTopicModel.setAvatar(author.getAvatar());
            forumTopicModel.setSex(author.getGender());
            forumTopicModel.setTeam(author.getTag());
            forumTopicModel.setOwnerId(author.getUid());
        }

        forumTopicModel.setImage(forumTopic.getImages());
        forumTopicModel.setTopicId(forumTopic.getTopicId());
        forumTopicModel.setReplyCount(forumTopic.getRepliesCount());
        // The excerpt fills the text field and the creation timestamp fills the time field.
        forumTopicModel.setText(forumTopic.getExcerpt());
        forumTopicModel.setTime(forumTopic.getCreatedTs());
        forumTopicModel.setTimeStr(forumTopic.getTimeStr());
        forumTopicModel.setTitle(forumTopic.getTitle());
        // The fixed type 3 marks models built by this method; transformReview sets 11 for the same
        // source shape.
        forumTopicModel.setType(3);
        return forumTopicModel;
    }


    /**
     * Same mapping as transform(ForumDataTopicModel) except the type is 11, so field changes
     * should be made in both methods together.
     */
    public ForumTopicModel transformReview(ForumDataTopicModel forumTopic) {
        ForumTopicModel forumTopicModel = new ForumTopicModel();
        ForumDataAuthorModel author = forumTopic.getAuthor();
        if (author != null) {
            forumTopicModel.setVIP(author.isVip());
            forumTopicModel.setNewVip(author.isNewVip());
            forumTopicModel.setName(author.getNickName());
            forumTopicModel.setAvatar(author.getAvatar());
            forumTopicModel.setSex(author.getGender());
            forumTopicModel.setTeam(author.getTag());
            forumTopicModel.setOwnerId(author.getUid());
        }

        forumTopicModel.setImage(forumTopic.getImages());
        forumTopicModel.setTopicId(forumTopic.getTopicId());
        forumTopicModel.setReplyCount(forumTopic.getRepliesCount());
        forumTopicModel.setText(forumTopic.getExcerpt());
        forumTopicModel.setTime(forumTopic.getCreatedTs());

        forumTopicModel.setTitle(forumTopic.getTitle());
        forumTopicModel.setType(11);
        forumTopicModel.setTimeStr(forumTopic.getTimeStr());
        return forumTopicModel;
    }
}
