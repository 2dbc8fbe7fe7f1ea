/*
 * Converts a data-layer UserEntity into a domain User by copying its values field by field,
 * covering the user's own profile, the lover's profile and device details, balances, nicknames,
 * login values and timestamps.
 */
package com.ixvirio.app.data.entity.mapper;

import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.domain.User;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton scope means one shared mapper per component, which works because transform keeps no
 * state between calls.
 */
@Singleton
public class UserEntityDataMapper {
    @Inject
    public UserEntityDataMapper() {

    }

    /**
     * A null input returns a User with its default values instead of failing, so the result is
     * never null. Values are copied as they are with no checks or conversion; any field left out
     * of this list keeps the User default.
     */
    public User transform(UserEntity userEntity) {
        User user = new User();
        if (userEntity != null) {
            user.setUserId(userEntity.getUserId());
            user.setUserName(userEntity.getUserName());
            user.setNickname(userEntity.getNickname());
            user.setAvatar(userEntity.getAvatar());
            user.setEmail(userEntity.getEmail());
            user.setPhoneNum(userEntity.getPhoneNum());
            user.setOnlineTime(userEntity.getOnlineTime());
            user.setLoverId(userEntity.getLoverId());
            user.setLoverUserName(userEntity.getLoverUserName());
            user.setLoverNickname(userEntity.getLoverNickname());
            user.setLoverAvatar(userEntity.getLoverAvatar());
            user.setLoverEmail(userEntity.getLoverEmail());
            user.setLoverPhoneNum(userEntity.getLoverPhoneNum());
            user.setLoverOnlineTime(userEntity.getLoverOnlineTime());
            user.setCouplePhotoUrl(userEntity.getCouplePhotoUrl());
            user.setLovedTime(userEntity.getLovedTime());
            user.setDiamonds(userEntity.getDiamonds());
            user.setCoin(userEntity.getCoin());
            // For several nickname pairs the getter and setter differ in letter case, a mixed-case
            // getter feeding an upper-case setter, so match pairs by meaning rather than exact
            // name when adding fields.
            user.setQQNickname(userEntity.getQqNickname());
            user.setSinaNickname(userEntity.getSinaNickname());
            user.setWXNickname(userEntity.getWxNickname());
            user.setLoverQQNickname(userEntity.getLoverQQNickname());
            user.setLoverSinaNickname(userEntity.getLoverSinaNickname());
            user.setLoverWXNickname(userEntity.getLoverWXNickname());
            user.setEmUsername(userEntity.getEmUsername());
            user.setEmPassword(userEntity.getEmPassword());
            user.setEmLoverUsername(userEntity.getEmLoverUsername());
            user.setFirstTogetherTs(userEntity.getFirstTogetherTs());
            user.setIp(userEntity.getIp());
            user.setLoverIp(userEntity.getLoverIp());
            user.setRegistTs(userEntity.getRegistTs());
            user.setLoverRegistTs(userEntity.getLoverRegistTs());
            user.setLoverDeviceJb(userEntity.getLoverDeviceJb());
            user.setLoverDeviceOs(userEntity.getLoverDeviceOs());
            user.setLoverDeviceVer(userEntity.getLoverDeviceVer());
            user.setLoverAppChannel(userEntity.getLoverAppChannel());
            user.setLoverAppVer(userEntity.getLoverAppVer());
            // Boolean-style accessors change prefix here: isPasswordExist feeds setPasswordExist,
            // and getIsCoupleUserName feeds setIsCoupleUserName.
            user.setPasswordExist(userEntity.isPasswordExist());
            user.setIsCoupleUserName(userEntity.getIsCoupleUserName());
        }

        return user;
    }
}
