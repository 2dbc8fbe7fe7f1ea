/*
 * Moves account data between the AppModelEntity and UserEntity shapes and the Account held by
 * AccountManager, in both directions. The save methods write entity fields into the current
 * account and then call AccountManager.notifyAccountChange. getUserEntity and getAppModelEntity
 * build fresh entities from that account, and transformAccount fills a brand-new Account instead.
 * Entity-to-account copying runs through the two private fill methods. They skip empty strings and
 * non-positive user ids, so partial entities do not wipe stored values, but they always overwrite
 * the numeric, boolean and timestamp fields.
 */
package com.ixvirio.app.data.repository;

import android.text.TextUtils;

import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.LoveInfo;

public class AccountOldDataTransform {

    /**
     * Fills the shared account from the app model first and the user second, so when both carry a
     * positive user id the user entity's id is the one kept. The change notification fires even
     * when both arguments are null and nothing was written.
     */
    public static void saveAndNotifyAppModelUser(AppModelEntity appModel, UserEntity user) {
        if (appModel != null) {
            Account account = AccountManager.getAccount();
            appModelEntityFillToAccount(account, appModel);
        }

        if (user != null) {
            Account account = AccountManager.getAccount();
            userEntityFillToAccount(account, user);
        }

        AccountManager.notifyAccountChange();
    }

    /**
     * Notifies only when an entity was given; a null argument leaves the account untouched and
     * sends no change notification.
     */
    public static void saveAndNotifyUser(UserEntity userEntity) {
        if (userEntity != null) {
            Account account = AccountManager.getAccount();
            userEntityFillToAccount(account, userEntity);

            AccountManager.notifyAccountChange();
        }
    }

    /**
     * Copies each User getter into a new UserEntity and hands it to the UserEntity overload. A
     * null user still passes an empty entity on, so the notification fires. The fields that
     * userEntityFillToAccount writes unconditionally, such as coin, lover id and the timestamps,
     * then take the new entity's initial values, while string fields keep their stored values
     * because empty strings are skipped.
     */
    public static void saveAndNotifyUser(User user) {
        final UserEntity userEntity = new UserEntity();
        if (user != null) {
            userEntity.setUserId(user.getUserId());
            userEntity.setUserName(user.getUserName());
            userEntity.setNickname(user.getNickname());
            userEntity.setAvatar(user.getAvatar());
            userEntity.setEmail(user.getEmail());
            userEntity.setPhoneNum(user.getPhoneNum());
            userEntity.setOnlineTime(user.getOnlineTime());
            userEntity.setLoverId(user.getLoverId());
            userEntity.setLoverUserName(user.getLoverUserName());
            userEntity.setLoverNickname(user.getLoverNickname());
            userEntity.setLoverAvatar(user.getLoverAvatar());
            userEntity.setLoverEmail(user.getLoverEmail());
            userEntity.setLoverPhoneNum(user.getLoverPhoneNum());
            userEntity.setLoverOnlineTime(user.getLoverOnlineTime());
            userEntity.setCouplePhotoUrl(user.getCouplePhotoUrl());
            userEntity.setLovedTime(user.getLovedTime());
            userEntity.setDiamonds(user.getDiamonds());
            userEntity.setCoin(user.getCoin());
            userEntity.setQqNickname(user.getQQNickname());
            userEntity.setSinaNickname(user.getSinaNickname());
            userEntity.setWxNickname(user.getWXNickname());
            userEntity.setLoverQQNickname(user.getLoverQQNickname());
            userEntity.setLoverSinaNickname(user.getLoverSinaNickname());
            userEntity.setLoverWXNickname(user.getLoverWXNickname());
            userEntity.setEmUsername(user.getEmUsername());
            userEntity.setEmPassword(user.getEmPassword());
            userEntity.setEmLoverUsername(user.getEmLoverUsername());
            userEntity.setFirstTogetherTs(user.getFirstTogetherTs());
            userEntity.setIp(user.getIp());
            userEntity.setLoverIp(user.getLoverIp());
            userEntity.setRegistTs(user.getRegistTs());
            userEntity.setLoverRegistTs(user.getLoverRegistTs());
            userEntity.setLoverDeviceJb(user.getLoverDeviceJb());
            userEntity.setLoverDeviceOs(user.getLoverDeviceOs());
            userEntity.setLoverDeviceVer(user.getLoverDeviceVer());
            userEntity.setLoverAppChannel(user.getLoverAppChannel());
            userEntity.setLoverAppVer(user.getLoverAppVer());
            userEntity.setPasswordExist(user.isPasswordExist());
            userEntity.setIsCoupleUserName(user.getIsCoupleUserName());
        }
        AccountOldDataTransform.saveAndNotifyUser(userEntity);
    }

    /**
     * Builds the reverse mapping, reading identity and login fields from the account and profile
     * and lover fields from its LoveInfo. Every field is copied as is, including empty or zero
     * values, unlike the filters applied when writing into the account.
     */
    public static UserEntity getUserEntity() {
        Account account = AccountManager.getAccount();
        LoveInfo loveInfo = account.getLoveInfo();
        UserEntity user = new UserEntity();
        user.setUserId(account.getUserId());
        user.setUserName(account.getUsername());
        user.setNickname(loveInfo.getNickname());
        user.setEmail(account.getEmail());
        user.setPhoneNum(account.getPhone());
        user.setAvatar(loveInfo.getAvatar());
        user.setOnlineTime(loveInfo.getOnlineTime());
        user.setDiamonds(loveInfo.getDiamond());
        user.setCoin(loveInfo.getCoin());
        user.setLoverId(loveInfo.getLoverUid());
        user.setLoverUserName(loveInfo.getLoverUsername());
        user.setLoverNickname(loveInfo.getLoverNickname());
        user.setLoverEmail(loveInfo.getLoverEmail());
        user.setLoverPhoneNum(loveInfo.getLoverPhone());
        user.setLoverAvatar(loveInfo.getLoverAvatar());
        user.setLoverOnlineTime(loveInfo.getLoverOnlineTime());
        user.setLovedTime(loveInfo.getLoveTime());
        user.setCouplePhotoUrl(loveInfo.getCouplePhoto());
        user.setWxNickname(account.getWxNickname());
        user.setQqNickname(account.getQqNickname());
        user.setSinaNickname(account.getSinaNickname());
        user.setLoverQQNickname(loveInfo.getLoverQQNickname());
        user.setLoverSinaNickname(loveInfo.getLoverSinaNickname());
        user.setLoverWXNickname(loveInfo.getLoverWXNickname());
        user.setEmUsername(loveInfo.getEmUsername());
        user.setEmPassword(loveInfo.getEmPassword());
        user.setEmLoverUsername(loveInfo.getEmLoverUsername());
        user.setFirstTogetherTs(loveInfo.getFirstTogetherTs());
        user.setRegistTs(account.getRegisterTs());
        user.setLoverRegistTs(loveInfo.getLoverRegistTs());
        user.setIp(account.getIp());
        user.setLoverIp(loveInfo.getLoverIp());
        user.setLoverAppChannel(loveInfo.getLoverAppChannel());
        user.setLoverDeviceJb(loveInfo.getLoverDeviceJb());
        user.setLoverDeviceOs(loveInfo.getLoverDeviceOS());
        user.setLoverDeviceVer(loveInfo.getLoverDeviceVer());
        user.setLoverAppVer(loveInfo.getLoverAppVer());
        user.setPasswordExist(account.isPasswordExist());
        user.setIsCoupleUserName(loveInfo.getIsCoupleUsername());
        return user;
    }

    /**
     * Holds the class lock while it copies the keys and token, but no other method of this class
     * is synchronized, so it is serialized only against other calls to itself.
     */
    public static synchronized AppModelEntity getAppModelEntity() {
        AppModelEntity appModel = new AppModelEntity();
        Account account = AccountManager.getAccount();
        appModel.setUserId(account.getUserId());
        appModel.setAudioKey(account.getAudKey());
        appModel.setImageKey(account.getImgKey());
        appModel.setSigKey(account.getSigSecret());
        appModel.setToken(account.getAccessToken());
        appModel.setVideoKey(account.getVidKey());
        return appModel;
    }

    /**
     * Fills a new Account rather than the one held by AccountManager, and sends no notification.
     * The user entity is applied first and the app model second, so a positive app-model user id
     * overrides the user entity's.
     */
    public static Account transformAccount(AppModelEntity appModel, UserEntity userEntity) {
        Account account = new Account();
        userEntityFillToAccount(account, userEntity);
        appModelEntityFillToAccount(account, appModel);
        // 2 = no lover bound, 1 = coupled
        if (userEntity.getLoverId() <= 0) {
            account.setPattern(2);
        } else {
            account.setPattern(1);
        }
        return account;
    }

    /**
     * Copies only values that look set: a user id above zero and non-empty strings, since
     * TextUtils.isEmpty treats null and "" alike. A fresh AppModelEntity with empty keys therefore
     * leaves every stored key and token on the account as it was.
     */
    private static void appModelEntityFillToAccount(Account account, AppModelEntity appModel) {
        if (appModel.getUserId() > 0) {
            account.setUserId(appModel.getUserId());
        }
        if (!TextUtils.isEmpty(appModel.getAudioKey())) {
            account.setAudKey(appModel.getAudioKey());
        }
        if (!TextUtils.isEmpty(appModel.getImageKey())) {
            account.setImgKey(appModel.getImageKey());
        }
        if (!TextUtils.isEmpty(appModel.getSigKey())) {
            account.setSigSecret(appModel.getSigKey());
        }
        if (!TextUtils.isEmpty(appModel.getToken())) {
            account.setAccessToken(appModel.getToken());
        }
        if (!TextUtils.isEmpty(appModel.getVideoKey())) {
            account.setVidKey(appModel.getVideoKey());
        }
    }

    /**
     * Writes into the LoveInfo object the account returns, so the account must already hold a
     * non-null LoveInfo. Strings are copied only when non-empty, and the user id only when
     * positive.
     */
    private static void userEntityFillToAccount(Account account, UserEntity user) {
        LoveInfo loveInfo = account.getLoveInfo();
        if (user.getUserId() > 0) {
            account.setUserId(user.getUserId());
        }
        if (!TextUtils.isEmpty(user.getUserName())) {
            account.setUsername(user.getUserName());
        }
        if (!TextUtils.isEmpty(user.getNickname())) {
            loveInfo.setNickname(user.getNickname());
        }
        if (!TextUtils.isEmpty(user.getEmail())) {
            account.setEmail(user.getEmail());
        }
        if (!TextUtils.isEmpty(user.getPhoneNum())) {
            account.setPhone(user.getPhoneNum());
        }
        if (!TextUtils.isEmpty(user.getAvatar())) {
            loveInfo.setAvatar(user.getAvatar());
        }
        // Numeric counters and times are written with no check, so a zero from the entity replaces
        // a stored value; for example, an entity with coin 0 resets the stored coin to 0.
        loveInfo.setOnlineTime(user.getOnlineTime());
        loveInfo.setDiamond(user.getDiamonds());
        loveInfo.setCoin(user.getCoin());
        // The lover id is also unconditional, which lets a zero clear a previous pairing in the
        // love info.
        loveInfo.setLoverUid(user.getLoverId());
        if (!TextUtils.isEmpty(user.getLoverUserName())) {
            loveInfo.setLoverUsername(user.getLoverUserName());
        }
        if (!TextUtils.isEmpty(user.getLoverNickname())) {
            loveInfo.setLoverNickname(user.getLoverNickname());
        }
        if (!TextUtils.isEmpty(user.getLoverEmail())) {
            loveInfo.setLoverEmail(user.getLoverEmail());
        }
        if (!TextUtils.isEmpty(user.getLoverPhoneNum())) {
            loveInfo.setLoverPhone(user.getLoverPhoneNum());
        }
        if (!TextUtils.isEmpty(user.getLoverAvatar())) {
            loveInfo.setLoverAvatar(user.getLoverAvatar());
        }
        loveInfo.setLoverOnlineTime(user.getLoverOnlineTime());
        loveInfo.setLoveTime(user.getLovedTime());
        if (!TextUtils.isEmpty(user.getCouplePhotoUrl())) {
            loveInfo.setCouplePhoto(user.getCouplePhotoUrl());
        }
        if (!TextUtils.isEmpty(user.getWxNickname())) {
            account.setWxNickname(user.getWxNickname());
        }
        if (!TextUtils.isEmpty(user.getQqNickname())) {
            account.setQqNickname(user.getQqNickname());
        }
        if (!TextUtils.isEmpty(user.getSinaNickname())) {
            account.setSinaNickname(user.getSinaNickname());
        }
        if (!TextUtils.isEmpty(user.getLoverQQNickname())) {
            loveInfo.setLoverQQNickname(user.getLoverQQNickname());
        }
        if (!TextUtils.isEmpty(user.getLoverSinaNickname())) {
            loveInfo.setLoverSinaNickname(user.getLoverSinaNickname());
        }
        if (!TextUtils.isEmpty(user.getLoverWXNickname())) {
            loveInfo.setLoverWXNickname(user.getLoverWXNickname());
        }
        if (!TextUtils.isEmpty(user.getEmUsername())) {
            loveInfo.setEmUsername(user.getEmUsername());
        }
        if (!TextUtils.isEmpty(user.getEmPassword())) {
            loveInfo.setEmPassword(user.getEmPassword());
        }
        if (!TextUtils.isEmpty(user.getEmLoverUsername())) {
            loveInfo.setEmLoverUsername(user.getEmLoverUsername());
        }
        // Timestamps are copied unconditionally, like the counters above, so a zero in the entity
        // overwrites a stored time.
        loveInfo.setFirstTogetherTs(user.getFirstTogetherTs());
        account.setRegisterTs(user.getRegistTs());
        loveInfo.setLoverRegistTs(user.getLoverRegistTs());
        if (!TextUtils.isEmpty(user.getIp())) {
            account.setIp(user.getIp());
        }
        if (!TextUtils.isEmpty(user.getLoverIp())) {
            loveInfo.setLoverIp(user.getLoverIp());
        }
        if (!TextUtils.isEmpty(user.getLoverAppChannel())) {
            loveInfo.setLoverAppChannel(user.getLoverAppChannel());
        }
        if (!TextUtils.isEmpty(user.getLoverDeviceJb())) {
            loveInfo.setLoverDeviceJb(user.getLoverDeviceJb());
        }
        if (!TextUtils.isEmpty(user.getLoverDeviceOs())) {
            loveInfo.setLoverDeviceOS(user.getLoverDeviceOs());
        }
        if (!TextUtils.isEmpty(user.getLoverDeviceVer())) {
            loveInfo.setLoverDeviceVer(user.getLoverDeviceVer());
        }
        if (!TextUtils.isEmpty(user.getLoverAppVer())) {
            loveInfo.setLoverAppVer(user.getLoverAppVer());
        }
        // The password flag and the couple-username value are always overwritten from the entity,
        // with no emptiness check.
        account.setPasswordExist(user.isPasswordExist());
        loveInfo.setIsCoupleUsername(user.getIsCoupleUserName());
    }
}
