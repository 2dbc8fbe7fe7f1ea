/*
 * Keeps the logged-in account in static state and restores it in init from the "account"
 * preferences entry, falling back to legacy app.dat and user.dat files, which are converted to the
 * current format and deleted. The notify methods change the in-memory Account in place, then
 * usually tell the registered AccountListeners and write the whole account back as JSON.
 * notifyLogin and notifyLogout also drive the AccountChangeCallback and XTcpManager registration.
 * Most methods read fields that only init sets, so init must run first; isLoginWithoutInit is the
 * one check meant for use before it.
 */
package com.ixvirio.app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.entity.AppModelEntity;
import com.ixvirio.app.data.entity.UserEntity;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.internal.di.GsonSupplier;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.AccountStatusInfo;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.account.OldAccountUpdateData;
import com.ixvirio.app.domain.model.account.PatternResult;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.utils.crypto.CryptoUtils;
import com.ixvirio.app.utils.extras.DiskUtil;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 用户管理
 */
@SuppressWarnings("ALL")
public class AccountManager {

    /**
     * Public and static, and read through isOnMainProcess(); notifyLogin creates the user database
     * and registers XTcp only when this is true.
     */
    public static boolean isOnMainProcess = false;

    /**
     * Returned by getAccount while no account is loaded, so callers get default field values
     * instead of null; every such caller shares this one instance.
     */
    private static final Account NONE = new Account();

    /**
     * Starts from GsonSupplier so isLoginWithoutInit and the legacy reader can parse JSON before
     * init; init replaces it with the instance it is given.
     */
    private static Gson mGson = GsonSupplier.get();

    /**
     * Null while logged out or before a stored account is restored; isLogin also requires a
     * non-empty access token.
     */
    private static Account mAccount;

    /**
     * Used as the marker for hasInit and to locate legacy files in deleteOld.
     */
    private static Context mContext;

    /**
     * -1 means no login method has been recorded; persisted under "loginMethod".
     */
    private static int mLoginMethod = -1;

    /**
     * The "account" preferences file: the encoded account JSON, loginMethod, lastTimeLoginUserName
     * and the hasLoadProfile flag.
     */
    private static SharedPreferences sharedPreferences;

    private static String lastTimeLoginUserName;

    /**
     * Optional; receives onLogin and onLogout and is replaced only by a later init.
     */
    private static AccountChangeCallback staticAccountChangeCallback;
    /**
     * Backed by a WeakHashMap, so listeners are held weakly and can disappear once nothing else
     * references them; adding the same listener twice keeps one entry. Null until init.
     */
    private static Set<AccountListener> accountListeners;

    /**
     * A later init that passes null keeps the factory from an earlier one.
     */
    private static DatabaseFactory mDatabaseFactory;

    /**
     * 初始化 AccountManager
     */
    public static void init(Context context, @NonNull Gson gson, AccountChangeCallback accountChangeCallback, DatabaseFactory databaseFactory) {
        // Stored first so hasInit is already true and deleteOld can resolve file paths during the
        // migration below.
        mContext = context;
        mGson = gson;
        sharedPreferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
        if (databaseFactory != null) {
            mDatabaseFactory = databaseFactory;
        }
        // Null when nothing has been saved yet.
        String json = readAccountJson();
        lastTimeLoginUserName = sharedPreferences.getString("lastTimeLoginUserName", "");
        mLoginMethod = sharedPreferences.getInt("loginMethod", -1);

        // A new set replaces the old one, so listeners registered before a repeated init are
        // dropped.
        accountListeners = Collections.newSetFromMap(new WeakHashMap<AccountListener, Boolean>());
        staticAccountChangeCallback = accountChangeCallback;
        try {
            Account account;
            // Stored JSON wins. The legacy files are read only when no current-format entry
            // exists; they are then saved in the new format, so the next start takes the first
            // branch.
            if (!TextUtils.isEmpty(json)) {
                account = gson.fromJson(json, Account.class);
                // 清理旧版的缓存
                deleteOld(account.getUserId());
            } else {
                // Null when app.dat is missing or does not lead to a readable user.dat; mAccount
                // then stays null.
                account = readOldUserData(context);
                if (null != account) {
                    // 将旧版本存储信息转换为当前的新版本
                    saveAccountData(mGson.toJson(account));
                    deleteOld(account.getUserId());
                }
            }
            // Skipped on a JsonSyntaxException, leaving mAccount unchanged (null on a first init),
            // so a corrupt entry behaves like being logged out.
            mAccount = account;
        } catch (JsonSyntaxException e) {
            // The exception is printed and swallowed; the listener set and callback were already
            // assigned above.
            e.printStackTrace();
        }
    }

    /**
     * @return 是否初始化过
     */
    public static boolean hasInit() {
        // Nothing resets mContext, so once true this stays true.
        return mContext != null;
    }

    /**
     * 读取老版本userData，为了兼容从老版本升级到新版本以防止用户需要重新登陆
     */
    private static Account readOldUserData(Context context) {
        // The legacy format is two files: app.dat, whose decoded JSON gives the user id, and that
        // user's user.dat. Both must exist and decode before an account is built.
        File commonFile = DiskUtil.getCommonFile(context, "app.dat");
        if (commonFile != null && commonFile.exists()) {
            String commonJson = DiskUtil.decryptJsonStringFromFile(commonFile);
            if (!TextUtils.isEmpty(commonJson)) {
                AppModelEntity oldAppData = mGson.fromJson(commonJson, AppModelEntity.class);
                File userFile = DiskUtil.getUserFile(context, oldAppData.getUserId(), "user.dat");
                if (userFile != null && userFile.exists()) {
                    String userInfo = DiskUtil.decryptJsonStringFromFile(userFile);
                    if (null != userInfo) {
                        UserEntity userData = mGson.fromJson(userInfo, UserEntity.class);
                        // Merges both legacy entities into a single Account through
                        // AccountOldDataTransform.
                        Account account = AccountOldDataTransform.transformAccount(oldAppData, userData);
                        // Only the JSON lengths are logged, not their content.
                        LogUtil.d("AccountManager readOldUserData appModelJson ", commonJson.length());
                        LogUtil.d("AccountManager readOldUserData userJson= {} ", userInfo.length());
                        // 清理旧版本缓存
                        if (hasInit()) {
                            deleteOld(account.getUserId());
                        }
                        return account;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes each legacy file that exists; missing files are ignored and the result of delete is
     * not checked.
     */
    private static void deleteOld(int userId) {
        File commonFile = DiskUtil.getCommonFile(mContext, "app.dat");
        if (commonFile != null && commonFile.exists()) {
            commonFile.delete();
        }
        File userFile = DiskUtil.getUserFile(mContext, userId, "user.dat");
        if (userFile != null && userFile.exists()) {
            userFile.delete();
        }
    }

    /**
     * 是否加载过profile
     */
    public static boolean hasLoadProfile() {
        // Defaults to false. notifyProfileLoadSuccess sets it and logout clears it through
        // deleteAccountData.
        return sharedPreferences.getBoolean("hasLoadProfile", false);
    }

    public static void notifyProfileLoadSuccess(SingleInfo singleInfo) {
        // The flag is written first, so it is set even when no account is loaded and the merge
        // below does nothing.
        sharedPreferences.edit().putBoolean("hasLoadProfile", true).apply();
        notifySingleInfoChange(singleInfo);
    }

    public static int getSelectPattern() {
        // While logged out this returns the pattern of the NONE placeholder.
        return getAccount().getPattern();
    }

    /**
     * 设置是否在主进程
     */
    public static void setIsOnMainProcess(boolean isOnMainProccess) {
        // Must be set before notifyLogin for the database and XTcp setup there to run.
        AccountManager.isOnMainProcess = isOnMainProccess;
    }

    public static boolean isOnMainProcess() {
        return isOnMainProcess;
    }

    /**
     * 注册账户信息改变监听
     */
    public static void regiseterListener(AccountListener accountListener) {
        // Throws NullPointerException if init has not run, because the set is created there.
        accountListeners.add(accountListener);
    }

    /**
     * 移除账户信息改变监听
     */
    public static void unregiseterListener(AccountListener accountListener) {
        accountListeners.remove(accountListener);
    }

    /**
     * Any one of these is enough: an empty nickname, a birthday of 0, or a sex of -1.
     */
    public static boolean isSingleInfoEmpty() {
        Account account = getAccount();
        SingleInfo singleInfo = account.getSingleInfo();
        return TextUtils.isEmpty(singleInfo.getNickname())
                || singleInfo.getBirthday() == 0
                || account.getSex() == -1;
    }

    /**
     * With no input name, the account's own username becomes the last login name.
     */
    public static void notifyLogin(int loginMethod, Account account) {
        notifyLogin(loginMethod, null, account);
    }

    /**
     * Steps run in order: in-memory state, then database and XTcp setup, then login preferences,
     * then the callback, then the account JSON. The callback sees the new account through
     * getAccount before its JSON is written.
     */
    public static void notifyLogin(int loginMethod, String inputUserName, Account account) {
        mLoginMethod = loginMethod;
        mAccount = account;
        // An explicit input name takes precedence over account.getUsername().
        if (inputUserName != null) {
            lastTimeLoginUserName = inputUserName;
        } else {
            lastTimeLoginUserName = account.getUsername();
        }
        // Runs only on the main process and only if init received a DatabaseFactory.
        if (isOnMainProcess() && mDatabaseFactory != null) {
            mDatabaseFactory.createUserDatabase();
            // Registers with the new account's token, secret and user id, plus XTcpManager's
            // adjusted timestamp.
            XTcpManager.registerXTcp(mAccount.getAccessToken(), mAccount.getSigSecret(), XTcpManager.getAdjustTs(), mAccount.getUserId());
        }
        // apply() writes asynchronously; the in-memory fields are already updated.
        sharedPreferences.edit().putInt("loginMethod", mLoginMethod).putString("lastTimeLoginUserName", lastTimeLoginUserName).apply();
        if (null != staticAccountChangeCallback) {
            staticAccountChangeCallback.onLogin(getAccount());
        }
        saveAccountData(account);
    }

    public static boolean isLogin() {
        // A loaded account with an empty token counts as logged out.
        return mAccount != null && !TextUtils.isEmpty(mAccount.getAccessToken());
    }

    /**
     * 判断是否已登录，可在 AccountManager 未初始化时使用
     */
    public static boolean isLoginWithoutInit(Context context) {
        String json = null;
        String string = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("account", null);
        if (string != null) {
            json = CryptoUtils.decryptFromJson(string);
        }
        Account account = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                account = mGson.fromJson(json, Account.class);
            } else {
                account = readOldUserData(context);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return account != null && !TextUtils.isEmpty(account.getAccessToken());
    }

    public static int getUserId() {
        // Returns the NONE placeholder's id while logged out.
        return getAccount().getUserId();
    }

    /**
     * 获得恋人id
     */
    public static int getLoverUid() {
        // Goes through getAccount, so it reads NONE's love info while logged out.
        return getAccount().getLoveInfo().getLoverUid();
    }

    /**
     * 是否单身
     */
    public static boolean isSingle() {
        // Any uid of 0 or below counts as single, for example -1.
        return getLoverUid() <= 0;
    }

    public static int getLastTimeLoginMethod() {
        return mLoginMethod;
    }

    public static String getLastTimeLoginUserName() {
        return lastTimeLoginUserName;
    }

    @NonNull
    public static Account getAccount() {
        // Never null; while logged out every caller gets the same NONE instance.
        return mAccount != null ? mAccount : NONE;
    }

    public static void notifyLogout() {
        // Does nothing unless logged in, so a second call does not run the callback again.
        if (isLogin()) {
            LogUtil.d("AccountManager logout");
            if (null != staticAccountChangeCallback) {
                // The callback runs before mAccount is cleared, so it can still read the outgoing
                // account.
                staticAccountChangeCallback.onLogout();
            }
            XTcpManager.unregisterXTcp();
            mAccount = null;
            // Removes the account entry and hasLoadProfile but keeps loginMethod and
            // lastTimeLoginUserName, so the last-login getters still return them.
            deleteAccountData();
        }
    }

    /**
     * Package-private, for callers that already changed the Account in place and only need
     * listeners told and storage rewritten.
     */
    static void notifyAccountChange() {
        // Reads the field once into a local, so the null check and every later use refer to the
        // same object.
        Account account = mAccount;
        if (account != null) {
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Overwrites every profile field unconditionally, unlike the merging overload. It also marks
     * the password as existing and replaces the avatar list with one entry built from the url and
     * size. accountData must not be null, because its integrity is read.
     */
    public static void notifySingleInfoChange(String nickName, int gender, long birthday,
                                              String avatar, int avatarWidth, int avatarHeight,
                                              OldAccountUpdateData accountData, boolean isDefaultAvatar) {
        Account account = mAccount;
        if (account != null) {
            SingleInfo info = account.getSingleInfo();
            info.setDefaultAvatar(isDefaultAvatar);
            info.setAvatar(avatar);
            info.setNickname(nickName);
            account.setSex(gender);
            account.setPasswordExist(true);
            info.setDataIntegrity(accountData.getDataIntegrity());
            info.setBirthday(birthday);
            List<ImageInfo> urlList = new ArrayList<>();
            urlList.add(new ImageInfo(avatar, avatarWidth, avatarHeight));
            info.setAvatarList(urlList);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Saves without notifying listeners.
     */
    public static void notifySingleDynamicData(int dataIntegrity, int loveNumber) {
        Account account = mAccount;
        if (null != account) {
            SingleInfo info = account.getSingleInfo();
            info.setDataIntegrity(dataIntegrity);
            info.setLoveNumber(loveNumber);
            saveAccountData(account);
        }
    }

    /**
     * Merges instead of overwriting. Only non-empty strings, non-null objects, positive numbers
     * and a non-zero birthday replace stored values, so a partial update such as one holding only
     * a nickname leaves every other field as it was.
     */
    public static void notifySingleInfoChange(SingleInfo singleInfoNew) {
        Account account = mAccount;
        if (account != null) {
            SingleInfo singleInfo = account.getSingleInfo();
            if (!TextUtils.isEmpty(singleInfoNew.getNickname())) {
                singleInfo.setNickname(singleInfoNew.getNickname());
            }
            // The first image of a non-empty list becomes the main avatar url; the default-avatar
            // flag is copied only together with the list.
            if (singleInfoNew.getAvatarList() != null && !singleInfoNew.getAvatarList().isEmpty()) {
                singleInfo.setAvatarList(singleInfoNew.getAvatarList());
                singleInfo.setAvatar(singleInfoNew.getAvatarList().get(0).getUrl());
                singleInfo.setDefaultAvatar(singleInfoNew.isDefaultAvatar());
            }
            if (singleInfoNew.getBirthday() != 0) {
                singleInfo.setBirthday(singleInfoNew.getBirthday());
            }
            if (singleInfoNew.getHeight() > 0) {
                singleInfo.setHeight(singleInfoNew.getHeight());
            }
            if (!TextUtils.isEmpty(singleInfoNew.getIndustry())) {
                singleInfo.setIndustry(singleInfoNew.getIndustry());
            }
            if (!TextUtils.isEmpty(singleInfoNew.getWorkArea())) {
                singleInfo.setWorkArea(singleInfoNew.getWorkArea());
            }
            if (!TextUtils.isEmpty(singleInfoNew.getLocation())) {
                singleInfo.setLocation(singleInfoNew.getLocation());
            }
            if (!TextUtils.isEmpty(singleInfoNew.getSignature())) {
                singleInfo.setSignature(singleInfoNew.getSignature());
            }
            if (singleInfoNew.getAppreciate() != null) {
                singleInfo.setAppreciate(singleInfoNew.getAppreciate());
            }
            if (singleInfoNew.getLabel() != null) {
                singleInfo.setLabel(singleInfoNew.getLabel());
            }
            if (singleInfoNew.getSport() != null) {
                singleInfo.setSport(singleInfoNew.getSport());
            }
            if (singleInfoNew.getMusic() != null) {
                singleInfo.setMusic(singleInfoNew.getMusic());
            }
            if (singleInfoNew.getFood() != null) {
                singleInfo.setFood(singleInfoNew.getFood());
            }
            if (singleInfoNew.getMovie() != null) {
                singleInfo.setMovie(singleInfoNew.getMovie());
            }
            if (singleInfoNew.getBook() != null) {
                singleInfo.setBook(singleInfoNew.getBook());
            }
            if (singleInfoNew.getTravel() != null) {
                singleInfo.setTravel(singleInfoNew.getTravel());
            }
            if (singleInfoNew.getVariety() != null) {
                singleInfo.setVariety(singleInfoNew.getVariety());
            }
            if (singleInfoNew.getGame() != null) {
                singleInfo.setGame(singleInfoNew.getGame());
            }
            if (singleInfoNew.getDataIntegrity() > 0) {
                singleInfo.setDataIntegrity(singleInfoNew.getDataIntegrity());
            }
            if (singleInfoNew.getWealthGrade() > 0) {
                singleInfo.setWealthGrade(singleInfoNew.getWealthGrade());
            }
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * The location is set only when non-null; the account is saved either way, without notifying
     * listeners.
     */
    public static void notifyActiveLocationChanged(@NonNull SingleInfo.ActiveLocation location) {
        Account account = mAccount;
        if (null != account) {
            SingleInfo singleInfo = account.getSingleInfo();
            if (location != null) {
                singleInfo.setActiveLocation(location);
            }
            saveAccountData(account);
        }
    }

    public static void notifyRelationReleaseChange() {
        Account account = mAccount;
        if (null != account) {
            // Sets the pattern to 2 unconditionally, whatever it was before.
            account.setPattern(2);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Copies each listed field as given, nulls included, onto the stored LoveInfo; only the lover
     * uid gets special handling.
     */
    public static void notifyLoveInfoChange(LoveInfo loveInfoModified) {
        Account account = mAccount;
        if (null != account) {
            LoveInfo loveInfoLocal = account.getLoveInfo();
            loveInfoLocal.setNickname(loveInfoModified.getNickname());
            loveInfoLocal.setAvatar(loveInfoModified.getAvatar());
            loveInfoLocal.setCoin(loveInfoModified.getCoin());
            loveInfoLocal.setCouplePhoto(loveInfoModified.getCouplePhoto());
            loveInfoLocal.setDiamond(loveInfoModified.getDiamond());
            loveInfoLocal.setEmLoverUsername(loveInfoModified.getEmLoverUsername());
            loveInfoLocal.setEmPassword(loveInfoModified.getEmPassword());
            loveInfoLocal.setEmUsername(loveInfoModified.getEmUsername());
            loveInfoLocal.setFirstTogetherTs(loveInfoModified.getFirstTogetherTs());
            loveInfoLocal.setIsCoupleUsername(loveInfoModified.getIsCoupleUsername());
            loveInfoLocal.setLoveTime(loveInfoModified.getLoveTime());
            loveInfoLocal.setLoverAppChannel(loveInfoModified.getLoverAppChannel());
            loveInfoLocal.setLoverAppVer(loveInfoModified.getLoverAppVer());
            loveInfoLocal.setLoverAvatar(loveInfoModified.getLoverAvatar());
            loveInfoLocal.setLoverDeviceJb(loveInfoModified.getLoverDeviceJb());
            loveInfoLocal.setLoverDeviceOS(loveInfoModified.getLoverDeviceOS());
            loveInfoLocal.setLoverDeviceVer(loveInfoModified.getLoverDeviceVer());
            loveInfoLocal.setLoverEmail(loveInfoModified.getLoverEmail());
            loveInfoLocal.setLoverIp(loveInfoModified.getLoverIp());
            loveInfoLocal.setLoverNickname(loveInfoModified.getLoverNickname());
            loveInfoLocal.setLoverOnlineTime(loveInfoModified.getLoverOnlineTime());
            loveInfoLocal.setLoverPhone(loveInfoModified.getLoverPhone());
            loveInfoLocal.setLoverQQNickname(loveInfoModified.getLoverQQNickname());
            loveInfoLocal.setLoverRegistTs(loveInfoModified.getLoverRegistTs());
            loveInfoLocal.setLoverSinaNickname(loveInfoModified.getLoverSinaNickname());
            loveInfoLocal.setLoverUsername(loveInfoModified.getLoverUsername());
            loveInfoLocal.setLoverWXNickname(loveInfoModified.getLoverWXNickname());
            loveInfoLocal.setVipExpire(loveInfoModified.getVipExpire());
            // If the uid changes to a positive value, for example from 0 to 1234, the pattern
            // becomes 1. A change to 0 or below updates the uid but leaves the pattern, and
            // isSingle follows the new uid.
            if (loveInfoModified.getLoverUid() != loveInfoLocal.getLoverUid()) {
                if (loveInfoModified.getLoverUid() > 0) {
                    // 变更模式
                    account.setPattern(1);
                }
                loveInfoLocal.setLoverUid(loveInfoModified.getLoverUid());
            }
            // Uses the field rather than the local; both refer to the same account here.
            notifyInfoChangeListener(mAccount);
            saveAccountData(mAccount);
        }
    }

    /**
     * Always returns a new SettingToggle; while logged out it holds SettingToggle's defaults.
     */
    public static SettingToggle getSettingToggleInfo() {
        SettingToggle setting = new SettingToggle();
        Account account = mAccount;
        if (null != account) {
            SingleInfo info = account.getSingleInfo();
            setting.setIsShieldContact(info.isIsShieldContact());
            setting.setIsReceiveNotification(info.isIsReceiveNotification());
            setting.setIsShowNotificationDetail(info.isIsShowNotificationDetail());
            setting.setIsNoDisturbing(info.isIsNoDisturbing());
            setting.setShowDistance(info.getShowDistance());
            setting.setShowAgeLow(info.getShowAgeLow());
            setting.setShowAgeHigh(info.getShowAgeHigh());
            setting.setShowDistance(info.getShowDistance());
            setting.setShowSex(info.getShowSex());
        }
        return setting;
    }

    /**
     * Sentinel values skip a field: distance and ages must be positive and sex must be 0 or more.
     * For example (0, -1, 18, 0) changes only the lower age. Saved without notifying listeners.
     */
    public static void notifyShowMeSetting(int showDistance, int showSex, int showAgeLow, int showAgeHigh) {
        Account account = mAccount;
        if (null != account) {
            SingleInfo info = account.getSingleInfo();
            if (showDistance > 0) {
                info.setShowDistance(showDistance);
            }
            if (showSex >= 0) {
                info.setShowSex(showSex);
            }
            if (showAgeLow > 0) {
                info.setShowAgeLow(showAgeLow);
            }
            if (showAgeHigh > 0) {
                info.setShowAgeHigh(showAgeHigh);
            }
            saveAccountData(account);
        }
    }

    /**
     * All four flags are overwritten; saved without notifying listeners.
     */
    public static void notifyNotificationSetting(boolean isShieldContact, boolean isShowNotificationDetail, boolean isReceiveNotification,
                                                 boolean isNoDisturbing) {
        Account account = mAccount;
        if (null != account) {
            SingleInfo info = mAccount.getSingleInfo();
            info.setIsShieldContact(isShieldContact);
            info.setIsShowNotificationDetail(isShowNotificationDetail);
            info.setIsReceiveNotification(isReceiveNotification);
            info.setIsNoDisturbing(isNoDisturbing);
            saveAccountData(account);
        }
    }

    public static void notifyPhoneChange(String phone) {
        Account account = mAccount;
        if (null != account) {
            account.setPhone(phone);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Skips both the listeners and the save when the status is unchanged.
     */
    public static void notifyAccountStatusChanged(@AccountStatus int status) {
        Account account = mAccount;
        if (null != account && account.getStatus() != status) {
            account.setStatus(status);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * An empty list, or one equal to the current list, changes nothing, so repeated identical
     * updates neither notify nor save.
     */
    public static void notifySingleAvatarChanged(@NonNull List<ImageInfo> avatarList) {
        Account account = mAccount;
        if (account != null) {
            SingleInfo info = account.getSingleInfo();
            if (!avatarList.isEmpty() && !info.getAvatarList().equals(avatarList)) {
                info.setAvatarList(avatarList);
                info.setAvatar(avatarList.get(0).getUrl());
                notifyInfoChangeListener(account);
                saveAccountData(account);
            }
        }
    }

    /**
     * Each differing field is copied and sets isChanged; listeners and storage are updated once at
     * the end, and only if something changed. The love number is copied only when positive, while
     * active time and wealth grade are copied even when zero.
     */
    public static void notifyAccountStatusInfoChanged(AccountStatusInfo statusInfo) {
        Account account = mAccount;
        if (null != account) {
            boolean isChanged = false;
            if (account.getStatus() != statusInfo.getStatus()) {
                isChanged = true;
                account.setStatus(statusInfo.getStatus());
            }
            if (statusInfo.getActiveTime() != account.getSingleInfo().getActiveTime()) {
                isChanged = true;
                account.getSingleInfo().setActiveTime(statusInfo.getActiveTime());
            }
            if (statusInfo.getLoveNumber() != account.getSingleInfo().getLoveNumber() && statusInfo.getLoveNumber() > 0) {
                isChanged = true;
                account.getSingleInfo().setLoveNumber(statusInfo.getLoveNumber());
            }
            if (statusInfo.getWealthGrade() != account.getSingleInfo().getWealthGrade()) {
                isChanged = true;
                account.getSingleInfo().setWealthGrade(statusInfo.getWealthGrade());
            }
            if (isChanged) {
                notifyInfoChangeListener(account);
                saveAccountData(account);
            }
        }
    }

    /**
     * The pattern comes from result when present. If the resulting pattern is 0,
     * XTcpManager.forceSyncRemoteSeq runs before listeners are told.
     */
    public static void notifyPatternChange(int pattern, PatternResult result) {
        Account account = mAccount;
        if (null != account) {
            if (result != null) {
                account.setPattern(result.getPattern());
            }
            if (account.getPattern() == 0) {
                XTcpManager.forceSyncRemoteSeq();
            }
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Changes the nickname on the LoveInfo; the methods below set fields on the Account itself.
     */
    public static void notifyLoveInfoNickNameChange(String nickname) {
        Account account = mAccount;
        if (null != account) {
            account.getLoveInfo().setNickname(nickname);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Sets the email on Account itself, not on its LoveInfo.
     */
    public static void notifyLoveInfoEmailChange(String email) {
        Account account = mAccount;
        if (null != account) {
            account.setEmail(email);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * The QQ, WeChat and Sina variants share one shape: set that service's nickname on the
     * Account, notify, save.
     */
    public static void notifyLoveInfoQQChange(String nickname) {
        Account account = mAccount;
        if (null != account) {
            account.setQqNickname(nickname);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    public static void notifyLoveInfoWechatChange(String nickname) {
        Account account = mAccount;
        if (null != account) {
            account.setWxNickname(nickname);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    public static void notifyLoveInfoSinaChange(String nickname) {
        Account account = mAccount;
        if (null != account) {
            account.setSinaNickname(nickname);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * Changes only the account's username; lastTimeLoginUserName is not updated.
     */
    public static void notifyUserNameChange(String username) {
        Account account = mAccount;
        if (null != account) {
            account.setUsername(username);
            notifyInfoChangeListener(account);
            saveAccountData(account);
        }
    }

    /**
     * 账户数据存储
     */
    private static void saveAccountData(Account account) {
        // The whole account is serialized on every change, so the last write wins.
        String json = mGson.toJson(account);
        saveAccountData(json);
    }

    private static void saveAccountData(String accountJson) {
        // Encoded by CryptoUtils.encryptToLocal and written with apply(), so the disk write is
        // asynchronous; readAccountJson reverses it with CryptoUtils.decryptFromJson.
        String string = CryptoUtils.encryptToLocal(accountJson);
        sharedPreferences.edit().putString("account", string).apply();
    }

    private static String readAccountJson() {
        // Null when nothing has been saved, in which case null is returned without decoding.
        String string = sharedPreferences.getString("account", null);
        String json = null;
        if (string != null) {
            json = CryptoUtils.decryptFromJson(string);
        }
        return json;
    }

    private static void deleteAccountData() {
        // The login method and last user name are kept, so they survive logout.
        sharedPreferences.edit().remove("hasLoadProfile").remove("account").apply();
    }

    private static void notifyInfoChangeListener(Account account) {
        // Listeners are called synchronously on the calling thread, in no guaranteed order, and
        // receive the mutated Account itself.
        for (AccountListener listener : accountListeners) {
            listener.onInfoChange(account);
        }
    }

    /**
     * Supplied to init. onLogin fires from notifyLogin and onLogout from notifyLogout, but only
     * while logged in.
     */
    public interface AccountChangeCallback {
        void onLogin(Account account);
        void onLogout();
    }

    /**
     * Source-only annotation on the status parameter of notifyAccountStatusChanged; it is
     * discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountStatus {
    }

    /**
     * Told about most account changes. notifySingleDynamicData, notifyActiveLocationChanged,
     * notifyShowMeSetting and notifyNotificationSetting save without calling it, and login and
     * logout use AccountChangeCallback instead.
     */
    public interface AccountListener {
        void onInfoChange(Account account);
    }
}
