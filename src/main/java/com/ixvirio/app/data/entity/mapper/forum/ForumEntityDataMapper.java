/*
 * Converts forum API entities into domain models for group lists, notification counts, person and
 * author details, and a mixed feed. transformList is the feed entry point: it reads each item's
 * numeric data type, casts the item to the matching entity subclass and passes it to an overloaded
 * transformEntity. Those overloads share helpers for authors, images, sources, banners and
 * columns. Most single-item helpers return null for null input, and the feed drops null results,
 * so a banner or column block with an empty list disappears from the output. The class holds no
 * fields.
 */
package com.ixvirio.app.data.entity.mapper.forum;

import com.ixvirio.app.data.entity.forum.AuthorEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBannerEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBannersEntity;
import com.ixvirio.app.data.entity.forum.ForumDataBaseEntity;
import com.ixvirio.app.data.entity.forum.ForumDataColumnEntity;
import com.ixvirio.app.data.entity.forum.ForumDataColumnsEntity;
import com.ixvirio.app.data.entity.forum.ForumDataEventEntity;
import com.ixvirio.app.data.entity.forum.ForumDataFromEntity;
import com.ixvirio.app.data.entity.forum.ForumDataGroupTitleEntity;
import com.ixvirio.app.data.entity.forum.ForumDataKolArticleEntity;
import com.ixvirio.app.data.entity.forum.ForumDataNotificationEntity;
import com.ixvirio.app.data.entity.forum.ForumDataRecommendListEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopTopicEntity;
import com.ixvirio.app.data.entity.forum.ForumDataTopicEntity;
import com.ixvirio.app.data.entity.forum.ForumGroupEntity;
import com.ixvirio.app.data.entity.forum.ForumNotifyInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumPersonInfoEntity;
import com.ixvirio.app.data.entity.forum.ForumTopicListEntity;
import com.ixvirio.app.data.entity.forum.ImageEntity;
import com.ixvirio.app.domain.model.forum.ForumDataAuthor;
import com.ixvirio.app.domain.model.forum.ForumDataBanner;
import com.ixvirio.app.domain.model.forum.ForumDataBanners;
import com.ixvirio.app.domain.model.forum.ForumDataBase;
import com.ixvirio.app.domain.model.forum.ForumDataColumn;
import com.ixvirio.app.domain.model.forum.ForumDataColumns;
import com.ixvirio.app.domain.model.forum.ForumDataEvent;
import com.ixvirio.app.domain.model.forum.ForumDataFrom;
import com.ixvirio.app.domain.model.forum.ForumDataGroupTitle;
import com.ixvirio.app.domain.model.forum.ForumDataKolArticle;
import com.ixvirio.app.domain.model.forum.ForumDataNotification;
import com.ixvirio.app.domain.model.forum.ForumDataRecommend;
import com.ixvirio.app.domain.model.forum.ForumDataRecommends;
import com.ixvirio.app.domain.model.forum.ForumDataTopTopic;
import com.ixvirio.app.domain.model.forum.ForumDataTopic;
import com.ixvirio.app.domain.model.forum.ForumGroup;
import com.ixvirio.app.domain.model.forum.ForumPersonInfo;
import com.ixvirio.app.domain.model.forum.Image;
import com.ixvirio.app.domain.model.forum.NotifyInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumEntityDataMapper {

    @Inject
    public ForumEntityDataMapper() {}

    /**
     * The list must be non-null, and so must each element, because transformItem reads it without
     * a check. Output order matches input.
     */
    public List<ForumGroup> transformGroup(List<ForumGroupEntity> forumGroupEntityList) {
        final List<ForumGroup> forumGroupList = new ArrayList<>();
        ForumGroup forumGroup;
        for (final ForumGroupEntity forumGroupEntity : forumGroupEntityList) {
            forumGroup = transformItem(forumGroupEntity);
            forumGroupList.add(forumGroup);
        }
        return forumGroupList;
    }

    /**
     * Copies id, name, description, daily topic count, latest topic title and icon url field for
     * field.
     */
    private ForumGroup transformItem(ForumGroupEntity forumGroupEntity) {
        ForumGroup forumGroup = new ForumGroup();
        forumGroup.setId(forumGroupEntity.getId());
        forumGroup.setName(forumGroupEntity.getName());
        forumGroup.setDescription(forumGroupEntity.getDescription());
        forumGroup.setDailyTopicCount(forumGroupEntity.getDailyTopicCount());
        forumGroup.setLatestTopicTitle(forumGroupEntity.getLatestTopicTitle());
        forumGroup.setIconUrl(forumGroupEntity.getIconUrl());
        return forumGroup;
    }

    /**
     * The argument must be non-null. When its data part is null, the result is a NotifyInfo left
     * at default values rather than null.
     */
    public NotifyInfo transformToNotifyInfo(ForumNotifyInfoEntity forumNotifyInfoEntity) {
        NotifyInfo notifyInfo = new NotifyInfo();
        if (forumNotifyInfoEntity.getData() != null) {
            notifyInfo.setEventHasNew(forumNotifyInfoEntity.getData().isEventHasNew());
            notifyInfo.setFollowHasNew(forumNotifyInfoEntity.getData().isFollowHasNew());
            notifyInfo.setNewMsgCount(forumNotifyInfoEntity.getData().getNewMsgCount());
        }

        return notifyInfo;
    }

    public List<ForumDataBase> transformList(List<ForumDataBaseEntity> forumDataBaseEntityList) {
        // A null feed yields an empty list, never null.
        List<ForumDataBase> resultList = new ArrayList<>();

        if (forumDataBaseEntityList != null) {
            for (ForumDataBaseEntity oneEntity : forumDataBaseEntityList) {
                ForumDataBase tempForumDataBase = null;
                // Dispatch on the entity's data type code; unknown codes are skipped
                switch (oneEntity.getDataType()) {
                    // Each cast trusts the data type code. An entity whose code disagrees with its
                    // runtime class fails with ClassCastException and aborts the whole list.
                    case 0:
                        tempForumDataBase = transformEntity((ForumDataGroupTitleEntity) oneEntity);
                        break;
                    case 1:
                        tempForumDataBase = transformEntity((ForumDataTopTopicEntity) oneEntity);
                        break;
                    case 2:
                        tempForumDataBase = transformEntity((ForumDataTopicEntity) oneEntity);
                        break;
                    case 5:
                        tempForumDataBase = transformEntity((ForumDataBannersEntity) oneEntity);
                        break;
                    // Case order does not matter in a switch, so code 12 appearing before 7
                    // changes nothing.
                    case 12:
                        tempForumDataBase = transformEntity((ForumDataRecommendListEntity) oneEntity);
                        break;
                    case 7:
                        tempForumDataBase = transformEntity((ForumDataColumnsEntity) oneEntity);
                        break;
                    case 8:
                        tempForumDataBase = transformEntity((ForumDataKolArticleEntity) oneEntity);
                        break;
                    case 9:
                        tempForumDataBase = transformEntity((ForumDataEventEntity) oneEntity);
                        break;
                    case 10:
                        tempForumDataBase = transformEntity((ForumDataNotificationEntity) oneEntity);
                        break;
                    // Codes 3, 4, 6 and 11, like any other code not listed, reach this branch and
                    // leave the item null, so it is skipped.
                    default:
                        break;
                }

                // Apart from the default branch, only banner and column blocks with empty lists
                // produce null here. The topic, group-title and recommend converters always return
                // an object.
                if (tempForumDataBase != null) {
                    resultList.add(tempForumDataBase);
                }
            }
        }

        return resultList;
    }

    /**
     * The domain vip flag comes from isCheckerFlag, while newVip is copied directly. Null input
     * gives a null author, and every caller passes that null on.
     */
    public ForumDataAuthor transformAuthorEntity(AuthorEntity authorEntity) {
        ForumDataAuthor forumDataAuthor = null;
        if (authorEntity != null) {
            forumDataAuthor = new ForumDataAuthor();
            forumDataAuthor.setAdmin(authorEntity.isAdmin());
            forumDataAuthor.setAvatar(authorEntity.getAvatar());
            forumDataAuthor.setGender(authorEntity.getGender());
            forumDataAuthor.setNickName(authorEntity.getNickName());
            forumDataAuthor.setTag(authorEntity.getTag());
            forumDataAuthor.setUid(authorEntity.getUid());
            forumDataAuthor.setVip(authorEntity.isCheckerFlag());
            forumDataAuthor.setNewVip(authorEntity.isNewVip());
        }

        return forumDataAuthor;
    }

    /**
     * Takes the nested PersonInfoEntity, so callers unwrap ForumPersonInfoEntity first. Null input
     * gives null output.
     */
    public ForumPersonInfo transformForumPersonInfoEntity(ForumPersonInfoEntity.PersonInfoEntity forumPersonInfoEntity) {
        ForumPersonInfo forumPersonInfo = null;
        if (forumPersonInfoEntity != null) {
            forumPersonInfo = new ForumPersonInfo();
            forumPersonInfo.setAvatar(forumPersonInfoEntity.getAvatar());
            forumPersonInfo.setFansCount(forumPersonInfoEntity.getFansCount());
            forumPersonInfo.setFollowCount(forumPersonInfoEntity.getFollowCount());
            forumPersonInfo.setGender(forumPersonInfoEntity.getGender());
            forumPersonInfo.setIsFollowed(forumPersonInfoEntity.isIsFollowed());
            forumPersonInfo.setNickname(forumPersonInfoEntity.getNickname());
            forumPersonInfo.setUserId(forumPersonInfoEntity.getUserId());
        }

        return forumPersonInfo;
    }

    /**
     * Null and empty input both give null rather than an empty list. A null element becomes a null
     * entry in the result.
     */
    private List<Image> transformImageEntityList(List<ImageEntity> imageEntityList) {
        List<Image> resultList = null;
        if (imageEntityList != null && !imageEntityList.isEmpty()) {
            resultList = new ArrayList<>();

            for (ImageEntity oneEntity : imageEntityList) {
                resultList.add(transformImageEntity(oneEntity));
            }
        }

        return resultList;
    }

    /**
     * Copies url, height and width. Null input yields null, so banners, columns, events and
     * articles can carry a null image.
     */
    private Image transformImageEntity(ImageEntity entity) {
        Image image = null;

        if (entity != null) {
            image = new Image();
            image.setUrl(entity.getUrl());
            image.setHeight(entity.getHeight());
            image.setWidth(entity.getWidth());
        }

        return image;
    }

    /**
     * Copies the source's name, type, id and url. A null source gives null, so topics, events and
     * articles may have a null from.
     */
    private ForumDataFrom transformFromEntity(ForumDataFromEntity entity) {
        ForumDataFrom from = null;

        if (entity != null) {
            from = new ForumDataFrom();
            from.setName(entity.getName());
            from.setType(entity.getType());
            from.setId(entity.getId());
            from.setUrl(entity.getUrl());
        }

        return from;
    }

    private ForumDataBanner transformBannerEntity(ForumDataBannerEntity entity) {
        ForumDataBanner banner = null;

        if (entity != null) {
            banner = new ForumDataBanner();
            banner.setId(entity.getId());
            // A banner without an image is kept with a null image rather than skipped. Only a null
            // banner entity is filtered out, by the loop in the banners converter.
            banner.setImage(transformImageEntity(entity.getImage()));
            banner.setProtocol(entity.getProtocol());
        }

        return banner;
    }

    private ForumDataColumn transformColumnEntity(ForumDataColumnEntity entity) {
        ForumDataColumn column = null;

        if (entity != null) {
            column = new ForumDataColumn();
            column.setProtocol(entity.getProtocol());
            column.setImage(transformImageEntity(entity.getImage()));
            column.setId(entity.getId());
            column.setName(entity.getName());
        }

        return column;
    }

    /**
     * Notification info, type, source info, outer id, outer type and remark pass through
     * unchanged; only the author is converted.
     */
    private ForumDataBase transformEntity(ForumDataNotificationEntity entity) {
        ForumDataNotification forumDataNotification = null;

        if (entity != null) {
            forumDataNotification = new ForumDataNotification();
            forumDataNotification.setId(entity.getId());
            forumDataNotification.setUrl(entity.getUrl());
            forumDataNotification.setCreatedTs(entity.getCreatedTs());
            forumDataNotification.setAuthorEntity(transformAuthorEntity(entity.getAuthorEntity()));
            forumDataNotification.setNotiInfo(entity.getNotiInfo());
            forumDataNotification.setNotiType(entity.getNotiType());
            forumDataNotification.setSourceInfo(entity.getSourceInfo());
            forumDataNotification.setOuterId(entity.getOuterId());
            forumDataNotification.setRemark(entity.getRemark());
            forumDataNotification.setOuterType(entity.getOuterType());
        }

        return forumDataNotification;
    }

    private ForumDataBase transformEntity(ForumDataBannersEntity entity) {
        ForumDataBanners banners = null;

        // An empty list returns null, and transformList then drops the block. A null list would
        // throw here. Null banner elements are skipped one by one.
        if (entity != null && !entity.getList().isEmpty()) {
            banners = new ForumDataBanners();
            for (ForumDataBannerEntity entityBanner : entity.getList()) {
                ForumDataBanner tempBanner = transformBannerEntity(entityBanner);
                if (tempBanner != null) {
                    banners.add(tempBanner);
                }
            }
        }


        return banners;
    }

    /**
     * The entity must be non-null. Unlike the ForumDataTopicEntity converter, this one sets no
     * source, import time or category id.
     */
    private ForumDataBase transformEntity(ForumDataTopTopicEntity entity) {
        ForumDataTopTopic forumDataTopic = new ForumDataTopTopic();
        forumDataTopic.setType(entity.getType());
        forumDataTopic.setAuthor(transformAuthorEntity(entity.getAuthorEntity()));
        forumDataTopic.setContent(entity.getContent());
        forumDataTopic.setCreatedTs(entity.getCreatedTs());
        forumDataTopic.setExcerpt(entity.getExcerpt());

        // Images stay unset when extInfo is null. When extInfo has an empty image list,
        // transformImageEntityList sets them to null instead.
        if (entity.getExtInfo() != null) {
            forumDataTopic.setImages(transformImageEntityList(entity.getExtInfo().getImageUrls()));
        }

        forumDataTopic.setLastUpdatedTs(entity.getLastUpdatedTs());
        forumDataTopic.setRepliesCount(entity.getRepliesCount());
        forumDataTopic.setTitle(entity.getTitle());
        forumDataTopic.setTopicId(entity.getTopicId());
        forumDataTopic.setTimeStr(entity.getTimeStr());
        return forumDataTopic;
    }

    /**
     * Copies desc, icon, id, name and rank jump url. There is no null check, so the entity must be
     * non-null.
     */
    private ForumDataBase transformEntity(ForumDataGroupTitleEntity entity) {
        ForumDataGroupTitle forumDataRecommends = new ForumDataGroupTitle();
        forumDataRecommends.setDesc(entity.getDesc());
        forumDataRecommends.setIcon(entity.getIcon());
        forumDataRecommends.setId(entity.getId());
        forumDataRecommends.setName(entity.getName());
        forumDataRecommends.setRankJumpUrl(entity.getRankJumpUrl());
        return forumDataRecommends;
    }

    /**
     * Public, so it can also be called outside the feed. On top of the top-topic fields it adds
     * the source, the import time and the category id.
     */
    public ForumDataBase transformEntity(ForumDataTopicEntity entity) {
        ForumDataTopic forumDataTopic = new ForumDataTopic();
        forumDataTopic.setType(entity.getType());
        forumDataTopic.setAuthor(transformAuthorEntity(entity.getAuthorEntity()));
        forumDataTopic.setContent(entity.getContent());
        forumDataTopic.setCreatedTs(entity.getCreatedTs());
        forumDataTopic.setExcerpt(entity.getExcerpt());

        if (entity.getExtInfo() != null) {
            forumDataTopic.setImages(transformImageEntityList(entity.getExtInfo().getImageUrls()));
        }

        forumDataTopic.setLastUpdatedTs(entity.getLastUpdatedTs());
        forumDataTopic.setRepliesCount(entity.getRepliesCount());
        forumDataTopic.setTitle(entity.getTitle());
        forumDataTopic.setTopicId(entity.getTopicId());
        // The source goes through transformFromEntity and may be null when the entity has none.
        forumDataTopic.setFrom(transformFromEntity(entity.getFrom()));
        forumDataTopic.setImportTs(entity.getImportTs());
        forumDataTopic.setCategoryId(entity.getCategoryId());
        forumDataTopic.setTimeStr(entity.getTimeStr());

        return forumDataTopic;
    }

    /**
     * Always returns an object: a null user yields an empty ForumDataRecommend, so it appears in
     * the list as a blank entry rather than being dropped.
     */
    public ForumDataRecommend transformRecommendEntity(final ForumTopicListEntity.DataEntity.RecommendUserEntity recommendUserEntity) {
        ForumDataRecommend recommend = new ForumDataRecommend();
        if (recommendUserEntity != null) {
            recommend.setAvatar(recommendUserEntity.getAvatar());
            recommend.setGender(recommendUserEntity.getGender());
            recommend.setUserId(recommendUserEntity.getUserId());
            recommend.setNickname(recommendUserEntity.getNickname());
        }
        return recommend;
    }

    /**
     * Always returns a block, even with no users. An empty or missing list gives a
     * ForumDataRecommends holding an empty list, so recommend blocks stay in the feed, unlike
     * banners and columns.
     */
    public ForumDataBase transformEntity(ForumDataRecommendListEntity entity) {
        ForumDataRecommends forumDataRecommends = new ForumDataRecommends();
        List<ForumDataRecommend> forumDataRecommendList = new ArrayList<>();
        ForumDataRecommend tempForumDataRecommend;
        // A null list would throw here. Example: two users, one of them null, give a list of two
        // entries, the second empty.
        if (entity != null && !entity.getList().isEmpty()) {
            for (ForumTopicListEntity.DataEntity.RecommendUserEntity recommendUserEntity : entity.getList()) {
                tempForumDataRecommend = transformRecommendEntity(recommendUserEntity);
                if (tempForumDataRecommend != null) {
                    forumDataRecommendList.add(tempForumDataRecommend);
                }
            }
        }

        forumDataRecommends.setRecommendList(forumDataRecommendList);

        return forumDataRecommends;
    }

    /**
     * Follows the same rule as banners: an empty list gives null and the block leaves the feed,
     * while null column elements are skipped one by one.
     */
    private ForumDataBase transformEntity(ForumDataColumnsEntity entity) {
        ForumDataColumns recommends = null;

        if (entity != null && !entity.getList().isEmpty()) {
            recommends = new ForumDataColumns();
            for (ForumDataColumnEntity entityBanner : entity.getList()) {
                ForumDataColumn tempBanner = transformColumnEntity(entityBanner);
                if (tempBanner != null) {
                    recommends.add(tempBanner);
                }
            }
        }

        return recommends;
    }

    /**
     * The banner is converted to a domain Image. The author and the source go through the shared
     * helpers and may be null. Timestamps and total count are copied as they are.
     */
    private ForumDataBase transformEntity(ForumDataEventEntity entity) {
        ForumDataEvent forumDataEvent = null;

        if (entity != null) {
            forumDataEvent = new ForumDataEvent();
            forumDataEvent.setId(entity.getId());
            forumDataEvent.setClickUrl(entity.getClickUrl());
            forumDataEvent.setAuthorEntity(transformAuthorEntity(entity.getAuthorEntity()));
            forumDataEvent.setBanner(transformImageEntity(entity.getBanner()));
            forumDataEvent.setEndTs(entity.getEndTs());
            forumDataEvent.setTotalCount(entity.getTotalCount());
            forumDataEvent.setStartTs(entity.getStartTs());
            forumDataEvent.setFrom(transformFromEntity(entity.getFrom()));
            forumDataEvent.setImportTs(entity.getImportTs());
            forumDataEvent.setTitle(entity.getTitle());
        }

        return forumDataEvent;
    }

    /**
     * The banner is passed through unchanged, while the image is converted through
     * transformImageEntity, so the two fields are handled differently.
     */
    private ForumDataBase transformEntity(ForumDataKolArticleEntity entity) {
        ForumDataKolArticle forumDataKol = null;

        if (entity != null) {
            forumDataKol = new ForumDataKolArticle();
            forumDataKol.setTitle(entity.getTitle());
            forumDataKol.setImportTs(entity.getImportTs());
            forumDataKol.setFrom(transformFromEntity(entity.getFrom()));
            forumDataKol.setAuthorEntity(transformAuthorEntity(entity.getAuthorEntity()));
            forumDataKol.setBanner(entity.getBanner());
            forumDataKol.setCreatedTs(entity.getCreatedTs());
            forumDataKol.setId(entity.getId());
            forumDataKol.setUrl(entity.getUrl());
            forumDataKol.setVisitCount(entity.getVisitCount());
            // The image may be null when the entity has none; the article is kept either way.
            forumDataKol.setImage(transformImageEntity(entity.getImage()));
            forumDataKol.setCategoryId(entity.getCategoryId());
        }

        return forumDataKol;
    }
}
