/*
 * Converts user profile data between the account SingleInfo and SingleInfoEntity. The
 * SingleInfo-to-SingleInfoEntity direction copies each profile field here, including the nine tag
 * lists and the active location. The reverse direction is handed to AccountEntityMapper.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.mapper.AccountEntityMapper;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

/**
 * singleInfo convertor
 */
public final class SingleInfoEntityMapper {

    public static SingleInfoEntity transform(SingleInfo entity) {
        // Null input yields an empty SingleInfoEntity, never null.
        SingleInfoEntity singleInfo = new SingleInfoEntity();
        if (entity != null) {
            singleInfo.setUserId(entity.getUserId());
            singleInfo.setShowAgeLow(entity.getShowAgeLow());
            singleInfo.setShowAgeHigh(entity.getShowAgeHigh());
            singleInfo.setAvatar(entity.getAvatar());
            singleInfo.setNickname(entity.getNickname());
            singleInfo.setBirthday(entity.getBirthday());
            singleInfo.setShowSex(entity.getShowSex());
            singleInfo.setShowDistance(entity.getShowDistance());
            singleInfo.setHeight(entity.getHeight());
            singleInfo.setSex(entity.getSex());
            singleInfo.setIndustry(entity.getIndustry());
            singleInfo.setWorkArea(entity.getWorkArea());
            singleInfo.setLocation(entity.getLocation());
            singleInfo.setSignature(entity.getSignature());
            singleInfo.setDataIntegrity(entity.getDataIntegrity());
            singleInfo.setAvatarList(entity.getAvatarList());
            singleInfo.setIsShieldContact(entity.isIsShieldContact());
            singleInfo.setIsReceiveNotification(entity.isIsReceiveNotification());
            singleInfo.setIsShowNotificationDetail(entity.isIsShowNotificationDetail());
            singleInfo.setLoveNumber(entity.getLoveNumber());
            // The location goes through the private overload below, which never returns null.
            singleInfo.setActiveLocation(transform(entity.getActiveLocation()));
            singleInfo.setActiveTime(entity.getActiveTime());
            singleInfo.setAppreciate(entity.getAppreciate());
            // 标签
            singleInfo.setLabel(entity.getLabel());
            singleInfo.setSport(entity.getSport());
            singleInfo.setMusic(entity.getMusic());
            singleInfo.setFood(entity.getFood());
            singleInfo.setMovie(entity.getMovie());
            singleInfo.setBook(entity.getBook());
            singleInfo.setTravel(entity.getTravel());
            singleInfo.setVariety(entity.getVariety());
            singleInfo.setGame(entity.getGame());

            singleInfo.setDefaultAvatar(entity.isDefaultAvatar());
        }
        return singleInfo;
    }

    /**
     * Entity-to-domain conversion is delegated entirely to AccountEntityMapper.
     */
    public static SingleInfo transform(SingleInfoEntity entity) {
        return AccountEntityMapper.transform(entity);
    }


    /**
     * A null location yields an entity with latitude and longitude left at their defaults, so the
     * copied profile always has a location object.
     */
    private static SingleInfoEntity.ActiveLocationEntity transform(SingleInfo.ActiveLocation
                                                                           activeLocation) {
        SingleInfoEntity.ActiveLocationEntity location =
                new SingleInfoEntity.ActiveLocationEntity();
        if (activeLocation != null) {
            location.setLatitude(activeLocation.getLatitude());
            location.setLongitude(activeLocation.getLongitude());
        }
        return location;
    }
}
