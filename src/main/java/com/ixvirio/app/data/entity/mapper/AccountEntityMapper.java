/*
 * Converts the Gson-bound account entities into domain models by copying each field across one
 * setter at a time. The public transform overloads, picked by parameter type, cover Account,
 * SingleInfo and LoveInfo, and transformFindBackInfoEntity covers recovery info. Each of them
 * calls the private overloads for nested objects and lists. Apart from FunStatus, every mapping
 * here returns a fresh empty object or empty list for null input instead of null, so callers
 * always get a non-null top-level result. The class keeps no state between calls.
 */
package com.ixvirio.app.data.entity.mapper;

import android.support.annotation.Nullable;

import com.ixvirio.app.data.entity.account.AccountEntity;
import com.ixvirio.app.data.entity.account.FindBackInfoEntity;
import com.ixvirio.app.data.entity.account.FunStatusEntity;
import com.ixvirio.app.data.entity.account.LoveInfoEntity;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.FindBackInfo;
import com.ixvirio.app.domain.model.account.FunStatus;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class AccountEntityMapper {


    /**
     * Null input yields a default-constructed Account. loveInfo, singleInfo and bindList go
     * through the overloads below, so they are set to non-null values even when the entity lacks
     * them. Every other field, including the access token and signature secret, is copied as is.
     */
    public static Account transform(AccountEntity entity) {

        Account account = new Account();

        if(entity == null) {
            return account;
        }

        account.setUserId(entity.getUserId());
        account.setSex(entity.getSex());
        account.setLoveInfo(transform(entity.getLoveInfo()));
        account.setSingleInfo(transform(entity.getSingleInfo()));
        account.setImgKey(entity.getImgKey());
        account.setAudKey(entity.getAudKey());
        account.setVidKey(entity.getVidKey());
        account.setAccessToken(entity.getAccessToken());
        account.setSigSecret(entity.getSigSecret());
        account.setUsername(entity.getUsername());
        account.setPhone(entity.getPhone());
        account.setEmail(entity.getEmail());
        account.setIp(entity.getIp());
        account.setRegisterTs(entity.getRegisterTs());
        account.setQqNickname(entity.getQqNickname());
        account.setSinaNickname(entity.getSinaNickname());
        account.setWxNickname(entity.getWxNickname());
        account.setXiaomiNickname(entity.getXiaomiNickname());
        account.setPasswordExist(entity.isPasswordExist());
        account.setStatus(entity.getStatus());
        account.setPattern(entity.getPattern());
        // The ArrayList overload returns an empty list for null, so setBindList always receives a
        // non-null list.
        account.setBindList(transform(entity.getBindList()));
        account.setHunterAudKey(entity.getHunterAudKey());
        account.setHunterBurnKey(entity.getHunterBurnKey());
        account.setHunterImgKey(entity.getHunterImgKey());
        account.setHunterVidKey(entity.getHunterVidKey());

        return account;
    }

    /**
     * Null input yields an empty SingleInfo. Otherwise each field is copied one-to-one, except
     * activeLocation, which is rebuilt through the ActiveLocation overload and so is never null.
     * setAvatarList receives the entity's own list; no copy is made here.
     */
    public static SingleInfo transform(SingleInfoEntity entity) {

        SingleInfo singleInfo = new SingleInfo();
        if(entity == null) {
            return singleInfo;
        }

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
        singleInfo.setIsShieldContact(entity.isShieldContact());
        singleInfo.setIsReceiveNotification(entity.isReceiveNotification());
        singleInfo.setIsShowNotificationDetail(entity.isShowNotificationDetail());
        singleInfo.setLoveNumber(entity.getLoveNumber());
        singleInfo.setActiveLocation(transform(entity.getActiveLocation()));
        singleInfo.setActiveTime(entity.getActiveTime());
        singleInfo.setAppreciate(entity.getAppreciate());
        singleInfo.setLabel(entity.getLabel());
        singleInfo.setSport(entity.getSport());
        singleInfo.setMusic(entity.getMusic());
        singleInfo.setFood(entity.getFood());
        singleInfo.setMovie(entity.getMovie());
        singleInfo.setBook(entity.getBook());
        singleInfo.setTravel(entity.getTravel());
        singleInfo.setVariety(entity.getVariety());
        singleInfo.setGame(entity.getGame());
        singleInfo.setStatus(entity.getStatus());
        singleInfo.setUsername(entity.getUsername());
        singleInfo.setWealthGrade(entity.getWealthGrade());
        singleInfo.setDefaultAvatar(entity.isDefaultAvatar());

        return singleInfo;
    }

    /**
     * Copies only latitude and longitude; null input gives an ActiveLocation left at its defaults.
     */
    private static SingleInfo.ActiveLocation transform(SingleInfoEntity.ActiveLocationEntity activeLocation) {

        SingleInfo.ActiveLocation location = new SingleInfo.ActiveLocation();

        if(activeLocation == null) {
            return location;
        }

        location.setLatitude(activeLocation.getLatitude());
        location.setLongitude(activeLocation.getLongitude());

        return location;
    }

    /**
     * Builds a new list with one BindAccount per entry, in the same order, keeping any duplicates.
     * Only the four fields below are copied, and null input gives an empty list.
     */
    private static ArrayList<Account.BindAccount> transform(ArrayList<AccountEntity.BindAccountEntity> bindAccountEntities){

        ArrayList<Account.BindAccount> bindAccounts = new ArrayList<>();

        if(bindAccountEntities == null) {
            return bindAccounts;
        }

        for(AccountEntity.BindAccountEntity bind : bindAccountEntities) {
            Account.BindAccount bindAccount = new Account.BindAccount();

            bindAccount.setBindPhone(bind.isBindPhone());
            bindAccount.setNickname(bind.getNickname());
            bindAccount.setPhone(bind.getPhone());
            bindAccount.setUsername(bind.getUsername());

            bindAccounts.add(bindAccount);
        }
        return bindAccounts;
    }

    /**
     * Null input gives an empty LoveInfo. Most fields, covering both the user's own and the
     * lover's details, are copied directly. funStatus is the one nested value, and it can end up
     * null because its overload returns null for null input.
     */
    public static LoveInfo transform(LoveInfoEntity entity){

        LoveInfo loveInfo = new LoveInfo();

        if(entity == null) {
            return loveInfo;
        }

        loveInfo.setNickname(entity.getNickname());
        loveInfo.setAvatar(entity.getAvatar());
        loveInfo.setCoin(entity.getCoin());
        loveInfo.setCouplePhoto(entity.getCouplePhoto());
        loveInfo.setDiamond(entity.getDiamond());
        loveInfo.setEmLoverUsername(entity.getEmLoverUsername());
        loveInfo.setEmPassword(entity.getEmPassword());
        loveInfo.setEmUsername(entity.getEmUsername());
        loveInfo.setFirstTogetherTs(entity.getFirstTogetherTs());
        loveInfo.setIsCoupleUsername(entity.getIsCoupleUsername());
        loveInfo.setLoveTime(entity.getLoveTime());
        loveInfo.setLoverAppChannel(entity.getLoverAppChannel());
        loveInfo.setLoverAppVer(entity.getLoverAppVer());
        loveInfo.setLoverAvatar(entity.getLoverAvatar());
        loveInfo.setLoverDeviceJb(entity.getLoverDeviceJb());
        loveInfo.setLoverDeviceOS(entity.getLoverDeviceOS());
        loveInfo.setLoverDeviceVer(entity.getLoverDeviceVer());
        loveInfo.setLoverEmail(entity.getLoverEmail());
        loveInfo.setLoverIp(entity.getLoverIp());
        loveInfo.setLoverNickname(entity.getLoverNickname());
        loveInfo.setLoverOnlineTime(entity.getLoverOnlineTime());
        loveInfo.setLoverPhone(entity.getLoverPhone());
        loveInfo.setLoverQQNickname(entity.getLoverQQNickname());
        loveInfo.setLoverRegistTs(entity.getLoverRegistTs());
        loveInfo.setLoverSinaNickname(entity.getLoverSinaNickname());
        loveInfo.setLoverUid(entity.getLoverUid());
        loveInfo.setLoverUsername(entity.getLoverUsername());
        loveInfo.setLoverWXNickname(entity.getLoverWXNickname());
        loveInfo.setVipExpire(entity.getVipExpire());
        loveInfo.setFunStatus(transform(entity.getFunStatus()));
        loveInfo.setOnlineTime(entity.getOnlineTime());

        return loveInfo;
    }

    /**
     * Null input yields an empty FindBackInfo. Otherwise recoverData is always set to a non-null
     * object, which itself carries a non-null authData list.
     */
    public static FindBackInfo transformFindBackInfoEntity (FindBackInfoEntity entity) {

        FindBackInfo findBackInfo = new FindBackInfo();

        if (null == entity) {
            return findBackInfo;
        }

        findBackInfo.setRecoverData(transform(entity.getRecoverData()));
        findBackInfo.setRecoverType(entity.getRecoverType());
        findBackInfo.setUid(entity.getUid());

        return findBackInfo;
    }

    /**
     * Null input gives an empty RecoverData; authData goes through the List overload below.
     */
    private static FindBackInfo.RecoverData transform (FindBackInfoEntity.RecoverDataEntity entity) {

        FindBackInfo.RecoverData recoverData = new FindBackInfo.RecoverData();

        if (null == entity) {
            return recoverData;
        }

        recoverData.setAuthData(transform(entity.getAuthData()));
        recoverData.setCustomerQQ(entity.getCustomerQQ());
        recoverData.setEmail(entity.getEmail());
        recoverData.setPhone(entity.getPhone());

        return recoverData;
    }

    /**
     * This overload and the bind-list one can coexist because their erasures differ (List versus
     * ArrayList). It maps each AuthDataEntity to an AuthData in order, and null input gives an
     * empty list.
     */
    private static List<FindBackInfo.AuthData> transform (List<FindBackInfoEntity.AuthDataEntity> authData) {

        List<FindBackInfo.AuthData> authDatas = new ArrayList<>();

        if (null == authData) {
            return authDatas;
        }

        for(FindBackInfoEntity.AuthDataEntity entity : authData) {
            FindBackInfo.AuthData data = new FindBackInfo.AuthData();

            data.setAuthNickname(entity.getAuthNickname());
            data.setAuthType(entity.getAuthType());

            authDatas.add(data);
        }

        return authDatas;
    }


    /**
     * Unlike every other mapping here, this returns null for null input instead of an empty
     * object, so the funStatus set on a LoveInfo can be null.
     */
    @Nullable
    private static FunStatus transform(FunStatusEntity entity) {

        FunStatus funStatus = null;

        if(entity != null) {
            funStatus = new FunStatus();
            funStatus.setLoverStartTs(entity.getLoverStartTs());
            funStatus.setLoverStatus(entity.getLoverStatus());
            funStatus.setUserStartTs(entity.getUserStartTs());
            funStatus.setUserStatus(entity.getUserStatus());
        }

        return funStatus;
    }
}
