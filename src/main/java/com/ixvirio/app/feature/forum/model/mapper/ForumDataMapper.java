/*
 * Converts forum feed entities from the domain layer, plus advertisement objects, into the
 * feature-layer models the forum screens use. transformList is the main entry point: it reads each
 * ForumDataBase's numeric data type and hands the item to the matching typed transform overload.
 * Those overloads share the private helpers for authors, images, image lists and source info.
 * Separate entry points wrap server ads (AdEntity) and native SDK ad objects into ad models whose
 * index counts only the ads kept, and a list of AdEntity can also become banner models. The mapper
 * holds no state, so its methods can be called in any order.
 */
package com.ixvirio.app.feature.forum.model.mapper;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.entity.ProviderEntity;
import com.dorrotro.lib.log.LogUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.domain.internal.di.PerActivity;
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
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataAuthorModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannerModel;
import com.ixvirio.app.feature.forum.model.ForumDataBannersModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnModel;
import com.ixvirio.app.feature.forum.model.ForumDataColumnsModel;
import com.ixvirio.app.feature.forum.model.ForumDataEventModel;
import com.ixvirio.app.feature.forum.model.ForumDataFromModel;
import com.ixvirio.app.feature.forum.model.ForumDataGDTAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataGroupTitleModel;
import com.ixvirio.app.feature.forum.model.ForumDataKolArticleModel;
import com.ixvirio.app.feature.forum.model.ForumDataNotificationModel;
import com.ixvirio.app.feature.forum.model.ForumDataRecommendListModel;
import com.ixvirio.app.feature.forum.model.ForumDataRecommendModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopTopicModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ForumUserModel;
import com.ixvirio.app.feature.forum.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public final class ForumDataMapper {
    @Inject
    public ForumDataMapper() {
    }

    /**
     * Maps each group one to one, in input order. The list must be non-null, and an empty list
     * gives an empty result.
     */
    public List<ForumGroupModel> transform(List<ForumGroup> forumGroupModelList) {
        final List<ForumGroupModel> forumGroupModels = new ArrayList<>();
        for (ForumGroup forumGroup : forumGroupModelList) {
            forumGroupModels.add(transformItem(forumGroup));
        }
        return forumGroupModels;
    }

    /**
     * Copies the six group fields. forumGroup must be non-null, because each getter is called on
     * it directly.
     */
    public ForumGroupModel transformItem(ForumGroup forumGroup) {
        final ForumGroupModel forumGroupModel = new ForumGroupModel();
        forumGroupModel.setId(forumGroup.getId());
        forumGroupModel.setName(forumGroup.getName());
        forumGroupModel.setDescription(forumGroup.getDescription());
        forumGroupModel.setDailyTopicCount(forumGroup.getDailyTopicCount());
        forumGroupModel.setLatestTopicTitle(forumGroup.getLatestTopicTitle());
        forumGroupModel.setIconUrl(forumGroup.getIconUrl());
        return forumGroupModel;
    }

    /**
     * Builds a user model from profile info: the user id and nickname become the model's id and
     * name, and the follow flag comes from isIsFollowed.
     */
    public ForumUserModel transform(ForumPersonInfo forumPersonInfo) {
        ForumUserModel forumUserModel = new ForumUserModel();
        forumUserModel.setId(forumPersonInfo.getUserId());
        forumUserModel.setName(forumPersonInfo.getNickname());
        forumUserModel.setGender(forumPersonInfo.getGender());
        forumUserModel.setFollowed(forumPersonInfo.isIsFollowed());
        forumUserModel.setAvatar(forumPersonInfo.getAvatar());
        forumUserModel.setFansCount(forumPersonInfo.getFansCount());
        forumUserModel.setFollowCount(forumPersonInfo.getFollowCount());
        return forumUserModel;

    }

    /**
     * 转换实体转为model
     */
    public List<ForumDataBaseModel> transformList(List<ForumDataBase> list) {
        // Each item's getDataType picks the overload, and the item is cast to the matching
        // subclass, so an item whose class doesn't match its type code throws ClassCastException.
        // Codes without a case, such as 3, 4, 6 or 11, are only logged and dropped. The output can
        // therefore be shorter than the input, but the items that remain keep their order.
        List<ForumDataBaseModel> resultList = new ArrayList<>();
        ForumDataBaseModel model;
        for (ForumDataBase data : list) {
            // Reset for each item, so that an item falling to default, or an overload returning
            // null, doesn't re-add the previous item's model.
            model = null;
            switch (data.getDataType()) {
                case 0:
                    model = transform((ForumDataGroupTitle) data);
                    break;
                case 1:
                    model = transform((ForumDataTopTopic) data);
                    break;

                case 2:
                    model = transform((ForumDataTopic) data);
                    break;
                case 5:
                    model = transform((ForumDataBanners) data);
                    break;

                case 7:
                    model = transform((ForumDataColumns) data);
                    break;

                case 8:
                    model = transform((ForumDataKolArticle) data);
                    break;
                case 9:
                    model = transform((ForumDataEvent) data);
                    break;
                case 10:
                    model = transform((ForumDataNotification) data);
                    break;
                case 12:
                    model = transform((ForumDataRecommends) data);
                    break;
                default:
                    LogUtil.d("not found {}", data.getDataType());
            }
            // Null models are skipped. The overloads that check their argument return null only
            // when that argument is null.
            if (model != null) {
                resultList.add(model);
            }
        }
        return resultList;
    }

    /**
     * A null author gives a null author model, so callers can pass a missing author straight
     * through. The avatar is not copied raw: it goes through AccountManager.transformAvatar
     * together with the gender.
     */
    private ForumDataAuthorModel transformAuthorEntity(ForumDataAuthor entity) {
        if (entity == null) {
            return null;
        }
        ForumDataAuthorModel forumDataAuthorModel = new ForumDataAuthorModel();
        forumDataAuthorModel.setAdmin(entity.isAdmin());
        forumDataAuthorModel.setAvatar(AccountManager.transformAvatar(entity.getAvatar(), entity.getGender()));
        forumDataAuthorModel.setGender(entity.getGender());
        forumDataAuthorModel.setNickName(entity.getNickName());
        forumDataAuthorModel.setTag(entity.getTag());
        forumDataAuthorModel.setUid(entity.getUid());
        forumDataAuthorModel.setVip(entity.isVip());
        forumDataAuthorModel.setNewVip(entity.isNewVip());
        return forumDataAuthorModel;
    }


    /**
     * Returns null for a null image; otherwise url, width and height are copied as they are.
     */
    private ImageModel transformImage(Image data) {
        if (data == null) {
            return null;
        }
        ImageModel imageModel = new ImageModel();
        imageModel.setUrl(data.getUrl());
        imageModel.setHeight(data.getHeight());
        imageModel.setWidth(data.getWidth());
        return imageModel;
    }

    /**
     * Returns null, not an empty list, when the source is null or empty, so the model's image list
     * is null in both cases. Null entries inside a non-empty list are dropped, so [img, null] maps
     * to a list of one.
     */
    private List<ImageModel> transformImageList(List<Image> entityList) {
        if (entityList == null || entityList.isEmpty()) {
            return null;
        }
        List<ImageModel> list = new ArrayList<>();
        ImageModel model;
        for (Image image : entityList) {
            model = transformImage(image);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Type code 2. Maps a topic field by field, sending author, images and source through the
     * shared helpers.
     */
    public ForumDataBaseModel transform(ForumDataTopic data) {
        ForumDataTopicModel model = new ForumDataTopicModel();
        model.setType(data.getType());
        model.setAuthor(transformAuthorEntity(data.getAuthor()));
        model.setContent(data.getContent());
        model.setCreatedTs(data.getCreatedTs());
        model.setExcerpt(data.getExcerpt());
        model.setImages(transformImageList(data.getImages()));
        model.setLastUpdatedTs(data.getLastUpdatedTs());
        model.setRepliesCount(data.getRepliesCount());
        model.setTitle(data.getTitle());
        model.setTopicId(data.getTopicId());
        model.setImportTs(data.getImportTs());
        model.setFrom(transformForm(data.getFrom()));
        model.setCategoryId(data.getCategoryId());
        model.setNewVip(data.isNewVip());
        model.setTimeStr(data.getTimeStr());
        // The packet is set only when the packet count is a PacketCountEntity; null or any other
        // value leaves the model's packet unset.
        if (data.getPacketCount() != null && data.getPacketCount() instanceof PacketCountEntity) {
            model.setPacket((PacketCountEntity) data.getPacketCount());
        }
        return model;
    }

    /**
     * Copies the four recommended-user fields; data must be non-null.
     */
    public ForumDataRecommendModel transform(ForumDataRecommend data) {
        ForumDataRecommendModel model = new ForumDataRecommendModel();
        model.setNickname(data.getNickname());
        model.setUserId(data.getUserId());
        model.setGender(data.getGender());
        model.setAvatar(data.getAvatar());
        return model;
    }

    /**
     * Type code 12. Unlike the other overloads that check their argument, a null argument gives a
     * list model holding an empty list rather than null.
     */
    public ForumDataBaseModel transform(ForumDataRecommends data) {
        ForumDataRecommendListModel model = new ForumDataRecommendListModel();
        List<ForumDataRecommendModel> list = new ArrayList<>();
        if (data != null) {
            // Entries are mapped without a null check, so getRecommendList and each of its
            // elements must be non-null.
            for (ForumDataRecommend source : data.getRecommendList()) {
                list.add(transform(source));
            }
        }
        model.setModelList(list);
        return model;
    }


    /**
     * Type code 8. Returns null only for null input. The banner value is passed through unchanged,
     * while the single image goes through transformImage.
     */
    private ForumDataBaseModel transform(ForumDataKolArticle data) {
        ForumDataKolArticleModel model = null;
        if (data != null) {
            model = new ForumDataKolArticleModel();
            model.setId(data.getId());
            model.setAuthorModel(transformAuthorEntity(data.getAuthorEntity()));
            model.setBanner(data.getBanner());
            model.setCreatedTs(data.getCreatedTs());
            model.setFrom(transformForm(data.getFrom()));
            model.setImportTs(data.getImportTs());
            model.setCategoryId(data.getCategoryId());
            model.setTitle(data.getTitle());
            model.setUrl(data.getUrl());
            model.setVisitCount(data.getVisitCount());
            model.setImage(transformImage(data.getImage()));
        }
        return model;
    }

    /**
     * Type code 9; returns null for null input. Unlike in the article overload, the banner here is
     * an Image and is converted with transformImage.
     */
    private ForumDataBaseModel transform(ForumDataEvent data) {
        ForumDataEventModel model = null;
        if (data != null) {
            model = new ForumDataEventModel();
            model.setId(data.getId());
            model.setClickUrl(data.getClickUrl());
            model.setTitle(data.getTitle());
            model.setImportTs(data.getImportTs());
            model.setAuthorModel(transformAuthorEntity(data.getAuthorEntity()));
            model.setBanner(transformImage(data.getBanner()));
            model.setEndTs(data.getEndTs());
            model.setFrom(transformForm(data.getFrom()));
            model.setStartTs(data.getStartTs());
            model.setTotalCount(data.getTotalCount());
        }
        return model;
    }

    /**
     * Type code 5. Adds each converted banner to the container and skips null entries, so a list
     * of three banners with one null gives a model holding two. getList must be non-null.
     */
    private ForumDataBaseModel transform(ForumDataBanners data) {
        ForumDataBannersModel model = null;
        ForumDataBannerModel bannerModel;
        if (data != null) {
            model = new ForumDataBannersModel();
            for (ForumDataBanner banner : data.getList()) {
                bannerModel = transformBanner(banner);
                if (bannerModel != null) {
                    model.add(bannerModel);
                }
            }
        }
        return model;
    }

    /**
     * Type code 7. Same shape as the banners overload: each non-null column, converted by
     * transformColumn, is added to the container.
     */
    private ForumDataBaseModel transform(ForumDataColumns data) {
        ForumDataColumnsModel model = null;
        ForumDataColumnModel columnModel;
        if (data != null) {
            model = new ForumDataColumnsModel();
            for (ForumDataColumn column : data.getList()) {
                columnModel = transformColumn(column);
                if (columnModel != null) {
                    model.add(columnModel);
                }
            }
        }
        return model;
    }

    /**
     * Returns null for a null banner, which lets the container loop skip it.
     */
    private ForumDataBannerModel transformBanner(ForumDataBanner data) {
        ForumDataBannerModel model = null;
        if (data != null) {
            model = new ForumDataBannerModel();
            model.setImage(transformImage(data.getImage()));
            model.setId(data.getId());
            model.setProtocol(data.getProtocol());
        }
        return model;
    }

    /**
     * Mirrors transformBanner and also copies the column name; null input gives null.
     */
    private ForumDataColumnModel transformColumn(ForumDataColumn data) {
        ForumDataColumnModel model = null;
        if (data != null) {
            model = new ForumDataColumnModel();
            model.setName(data.getName());
            model.setId(data.getId());
            model.setImage(transformImage(data.getImage()));
            model.setProtocol(data.getProtocol());
        }
        return model;
    }

    /**
     * Builds the source info shared by topics, articles and events; a null source gives null.
     */
    private ForumDataFromModel transformForm(ForumDataFrom data) {
        ForumDataFromModel model = null;
        if (data != null) {
            model = new ForumDataFromModel();
            model.setType(data.getType());
            model.setUrl(data.getUrl());
            model.setId(data.getId());
            model.setName(data.getName());
        }
        return model;
    }

    /**
     * Type code 1. The top-topic model gets the core topic fields but, unlike
     * transform(ForumDataTopic), no import time, source, category, new-VIP flag, time string or
     * packet.
     */
    private ForumDataBaseModel transform(ForumDataTopTopic data) {
        ForumDataTopTopicModel model = new ForumDataTopTopicModel();
        model.setType(data.getType());
        model.setAuthor(transformAuthorEntity(data.getAuthor()));
        model.setContent(data.getContent());
        model.setCreatedTs(data.getCreatedTs());
        model.setExcerpt(data.getExcerpt());
        model.setImages(transformImageList(data.getImages()));
        model.setLastUpdatedTs(data.getLastUpdatedTs());
        model.setRepliesCount(data.getRepliesCount());
        model.setTitle(data.getTitle());
        model.setTopicId(data.getTopicId());
        return model;
    }

    /**
     * Type code 0. Copies the group header fields, including the rank jump URL; the argument must
     * be non-null.
     */
    private ForumDataBaseModel transform(ForumDataGroupTitle data) {
        ForumDataGroupTitleModel model = new ForumDataGroupTitleModel();
        model.setDesc(data.getDesc());
        model.setIcon(data.getIcon());
        model.setId(data.getId());
        model.setName(data.getName());
        model.setRankJumpUrl(data.getRankJumpUrl());
        return model;
    }

    /**
     * Converts an existing ForumTopicModel into the feed topic model so it can sit in the same
     * list. Text becomes content and time becomes createdTs. Images are passed through as they
     * are, not converted. Last-update time, import time, source, category, new-VIP flag and packet
     * are left unset.
     */
    public ForumDataTopicModel transform(ForumTopicModel forumTopicModel) {
        ForumDataTopicModel model = new ForumDataTopicModel();
        model.setType(forumTopicModel.getType());
        model.setAuthor(transformAuthor(forumTopicModel));
        model.setContent(forumTopicModel.getText());
        model.setCreatedTs(forumTopicModel.getTime());
        model.setExcerpt(forumTopicModel.getExcerpt());
        model.setImages(forumTopicModel.getImage());
        model.setRepliesCount(forumTopicModel.getReplyCount());
        model.setTitle(forumTopicModel.getTitle());
        model.setTopicId(forumTopicModel.getTopicId());
        model.setTimeStr(forumTopicModel.getTimeStr());
        return model;
    }

    /**
     * Type code 10. Returns null for null input; otherwise it copies the notification fields and
     * sends the author through transformAuthorEntity.
     */
    public ForumDataBaseModel transform(ForumDataNotification data) {
        ForumDataNotificationModel model = null;
        if (data != null) {
            model = new ForumDataNotificationModel();
            model.setUrl(data.getUrl());
            model.setRemark(data.getRemark());
            model.setOuterId(data.getOuterId());
            model.setOuterType(data.getOuterType());
            model.setAuthor(transformAuthorEntity(data.getAuthorEntity()));
            model.setCreatedTs(data.getCreatedTs());
            model.setId(data.getId());
            model.setNotiInfo(data.getNotiInfo());
            model.setNotiType(data.getNotiType());
            model.setSourceInfo(data.getSourceInfo());
        }
        return model;
    }

    /**
     * Builds the author from the topic model's own fields: sex becomes gender, team becomes tag
     * and ownerId becomes uid. Admin and the new-VIP flag are not set, and the avatar is used as
     * is, without transformAvatar.
     */
    private ForumDataAuthorModel transformAuthor(ForumTopicModel forumTopicModel) {
        ForumDataAuthorModel model = null;
        if (forumTopicModel != null) {
            model = new ForumDataAuthorModel();
            model.setAvatar(forumTopicModel.getAvatar());
            model.setGender(forumTopicModel.getSex());
            model.setNickName(forumTopicModel.getName());
            model.setTag(forumTopicModel.getTeam());
            model.setUid(forumTopicModel.getOwnerId());
            model.setVip(forumTopicModel.isVIP());
        }
        return model;
    }

    /**
     * Returns null rather than an empty list for null or empty input. The index counts only the
     * ads actually added, so for [a, null, b] the models get indexes 0 and 1.
     */
    public List<ForumDataBaseModel> transformForumAdList(List<AdEntity> adInfoList) {
        if (adInfoList == null || adInfoList.isEmpty()) {
            return null;
        }
        List<ForumDataBaseModel> list = new ArrayList<>();
        int index = 0;
        ForumDataAdModel model;
        for (AdEntity adInfo : adInfoList) {
            model = transformADModel(adInfo, index);
            if (model != null) {
                list.add(model);
                index++;
            }
        }
        return list;
    }

    /**
     * Same contract as transformForumAdList, but for native SDK ad objects of any class. Each
     * element goes to transformSdkADModel, which still wraps objects of classes it doesn't
     * recognise.
     */
    public List<ForumDataBaseModel> transformForumSdkAdList(List<? extends Object> adInfoList) {
        if (adInfoList == null || adInfoList.isEmpty()) {
            return null;
        }
        List<ForumDataBaseModel> list = new ArrayList<>();
        int index = 0;
        ForumDataBaseAdModel model;
        for (Object adInfo : adInfoList) {
            model = transformSdkADModel(adInfo, index);
            if (model != null) {
                list.add(model);
                index++;
            }
        }
        return list;
    }

    /**
     * Returns null for null or empty input and drops null entries; no index is assigned here.
     */
    public List<ForumDataBannerModel> transformForumBannerAds(List<AdEntity> adInfoList) {
        if (adInfoList == null || adInfoList.isEmpty()) {
            return null;
        }
        List<ForumDataBannerModel> list = new ArrayList<>();
        ForumDataBannerModel forumDataBannerModel;
        for (AdEntity adInfo : adInfoList) {
            forumDataBannerModel = transformBannerAd(adInfo);
            if (forumDataBannerModel != null) {
                list.add(forumDataBannerModel);
            }
        }
        return list;
    }


    /**
     * Hands the whole AdEntity to the ForumDataBannerModel constructor, so banner ads go through
     * that constructor instead of the field copying in transformBanner.
     */
    private ForumDataBannerModel transformBannerAd(AdEntity data) {
        ForumDataBannerModel model = null;
        if (data != null) {
            model = new ForumDataBannerModel(data);
        }
        return model;
    }


    /**
     * Wraps a server ad with a made-up author that is never admin or VIP, using the provider's
     * name as nickname and its icon URL as avatar. A missing provider leaves both nickname and
     * avatar unset; a missing icon leaves only the avatar unset.
     */
    private ForumDataAdModel transformADModel(AdEntity adInfo, int index) {
        ForumDataAdModel model = null;
        if (adInfo != null) {
            model = new ForumDataAdModel();
            model.setAdEntity(adInfo);
            ForumDataAuthorModel forumDataAuthorModel = new ForumDataAuthorModel();
            forumDataAuthorModel.setAdmin(false);
            forumDataAuthorModel.setVip(false);
            if (adInfo.getProvider() != null) {
                ProviderEntity providerEntity = adInfo.getProvider();
                if (providerEntity.getIcon() != null) {
                    forumDataAuthorModel.setAvatar(adInfo.getProvider().getIcon().getUrl());
                }
                forumDataAuthorModel.setNickName(providerEntity.getName());
            }
            model.setAuthorModel(forumDataAuthorModel);
            model.setIndex(index);
        }
        return model;
    }

    /**
     * Wraps a NativeExpressADView in its own model type, with the same fixed avatar URL and
     * nickname literal that transformSdkADModel uses; null input gives null.
     */
    private ForumDataGDTAdModel transformGDTADModel(NativeExpressADView adInfo, int index) {
        ForumDataGDTAdModel model = null;
        if (adInfo != null) {
            model = new ForumDataGDTAdModel();
            model.setContentAdData(adInfo);
            ForumDataAuthorModel forumDataAuthorModel = new ForumDataAuthorModel();
            forumDataAuthorModel.setAdmin(false);
            forumDataAuthorModel.setVip(false);
            forumDataAuthorModel.setAvatar("https://statics.app.example/icon/recommend_icon.jpg");
            forumDataAuthorModel.setNickName("推荐");

            model.setAuthorModel(forumDataAuthorModel);
            model.setIndex(index);
        }
        return model;
    }


    /**
     * Wraps any non-null SDK ad object in a base ad model, keeping the raw object for the view
     * layer, and returns null for null. The author is the same fixed avatar and nickname for every
     * SDK and is not taken from the ad itself.
     */
    public ForumDataBaseAdModel transformSdkADModel(Object adInfo, int index) {
        LogUtil.d("情侣说 当前广告类型：{} {}", adInfo, index);
        ForumDataBaseAdModel model = null;
        if (adInfo != null) {
            model = new ForumDataBaseAdModel();
            model.setAdModel(adInfo);

            // ad type codes per SDK: GDT, TT, Meishu
            if (adInfo instanceof NativeExpressADView) {
                model.setAdType(33);
            } else if (adInfo instanceof TTNativeExpressAd) {
                model.setAdType(34);
            } else if (adInfo instanceof RecyclerAdData) {
                model.setAdType(37);
            }

            // An object of any other class reaches this point with no ad type set, yet still gets
            // the author and index below.
            ForumDataAuthorModel forumDataAuthorModel = new ForumDataAuthorModel();
            forumDataAuthorModel.setAdmin(false);
            forumDataAuthorModel.setVip(false);
            forumDataAuthorModel.setAvatar("https://statics.app.example/icon/recommend_icon.jpg");
            forumDataAuthorModel.setNickName("推荐");

            model.setAuthorModel(forumDataAuthorModel);
            // The index is the position the caller assigns; transformForumSdkAdList passes a count
            // that skips null entries.
            model.setIndex(index);
        }
        return model;
    }


}
