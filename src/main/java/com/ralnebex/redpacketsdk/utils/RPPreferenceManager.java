/*
 * Persists SDK session and configuration values in one private preferences file: the auth token
 * and its expiry, device and user ids, money limits and greeting text. init must run once with a
 * Context before getInstance, which otherwise throws. The single instance then reads through the
 * shared preferences object and writes through one shared editor. Each setter commits at once, and
 * clearCache wipes the file but keeps the device id and auth method.
 */
package com.ralnebex.redpacketsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RPPreferenceManager {
    /**
     * Created only by init; getInstance never creates it.
     */
    private static RPPreferenceManager instance;
    /**
     * Static fields assigned by the constructor, so they belong to the single instance built in
     * init.
     */
    private static SharedPreferences preferences;
    /**
     * Every setter puts into this one editor and then commits, so no write stays pending between
     * calls.
     */
    private static SharedPreferences.Editor editor;

    // token 的key
    private static String lmTokenKey = "SHARED_KEY_LM_TOKEN";
    // 开启支付后需要开启的网址key
    private static String openUrlKey = "SHARED_KEY_OPEN_URL";
    // 自定义的背景图
    private static String bgUrlKey = "SHARED_KEY_BG_URL";
    //设备Id key
    private static String deviceIdKey = "SHARED_KEY_DEVICE_ID";
    //用户设置的零钱的限额
    private static String moneyLimitKey = "SHARED_KEY_MONEY_LIMIT";
    //用户设置的零钱的最小限额
    private static String moneyMinLimitKey = "SHARED_KEY_MONEY_MIN_LIMIT";
    //文件生成时间
    private static String fileTimeKey = "SHARED_KEY_FILE_TIME";
    //文件长度
    private static String fileLengthKey = "SHARED_KEY_FILE_LENGTH";

    //App用户Id
    private static String appUserIdKey = "SHARED_KEY_APP_USER_ID";
    // 最近使用的支付方式
    private static String recentPayTypeKey = "SHARED_KEY_RECENT_PAY_TYPE";

    /**
     * Holds the token expiry as a long; getTokenExpiresTime returns -1 when it was never stored.
     */
    private static String tokenExpiresTimeKey = "SHARED_KEY_TOKEN_EXPIRES_TIME";

    // 是否需要SHA256加密
    private static String isSha256Key = "SHARED_KEY_IS_SHA_256";

    //用户设置的吉祥语
    private static String greetingKey = "SHARED_KEY_GREETING";
    //用户设置的随机吉祥语
    private static String randomGreetingKey = "SHARED_KEY_RANDOM_GREETING";

    //用户姓名
    private static String ownerNameKey = "SHARED_KEY_OWNER_NAME";
    // 红包设置过期时间
    private static String settingExpiresTimeKey = "SHARED_KEY_SETTING_EXPIRES_TIME";
    // 最小提现金额
    private static String minWithdrawMoneyKey = "SHARED_KEY_MIN_WITHDRAW_MONEY";
    // 最大提现金额
    private static String maxWithdrawMoneyKey = "SHARED_KEY_MAX_WITHDRAW_MONEY";
    // 最大京东充值金额
    private static String jdChargeMaxMoneyKey = "SHARED_KEY_JD_CHARGE_MAX_MONEY";
    // 最大群红包个数
    private static String maxGroupPacketCountKey = "SHARED_KEY_MAX_GROUP_PACKET_COUNT";
    // 当前的授权方式
    private static String authMethodKey = "SHARED_KEY_AUTH_METHOD";

    // 最小转账金额
    private static String minTransferMoneyKey = "SHARED_KEY_MIN_TRANSFER_MONEY";
    // 最大转账金额
    private static String maxTransferMoneyKey = "SHARED_KEY_MAX_TRANSFER_MONEY";

    // 保险说明
    private static String insuranceDesKey = "SHARED_KEY_INSURANCE_DES";

    // 用户绑定支付宝账号
    private static String aliAccountKey = "SHARED_KEY_ALI_ACCOUNT";

    private RPPreferenceManager(Context cxt) {
        // The file name and MODE_PRIVATE fix where every key lives; with another name, values
        // stored earlier would no longer be read.
        preferences = cxt.getSharedPreferences("tokeninfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Synchronized with init, so a caller never sees a half-set instance; it throws a
     * RuntimeException until init has run, rather than returning null.
     */
    public synchronized static RPPreferenceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }

        return instance;
    }

    /**
     * Only the first call builds the instance and later calls with another Context are ignored, so
     * the first Context decides which preferences file is used.
     */
    public synchronized static void init(Context cxt) {
        if (instance == null) {
            instance = new RPPreferenceManager(cxt);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // 保留deviceId和授权方式
        String deviceId = getDeviceId();
        // Both values are read before the clear, because clear removes them. getAuthMethod yields
        // its default when unset, so after clearing, that default is written back explicitly.
        String authMethod = getAuthMethod();
        // Uses a fresh editor, not the shared one; commit writes synchronously and its boolean
        // result is not checked.
        preferences.edit().clear().commit();
        // A null deviceId makes putString remove the key, so an id that was absent stays absent.
        setDeviceId(deviceId);
        setAuthMethod(authMethod);
    }

    public String getAppUserId() {
        return preferences.getString(appUserIdKey, null);
    }

    public String getAuthMethod() {
        return preferences.getString(authMethodKey, "AUTH_METHOD_EASEMOB");
    }

    /**
     * When no time was stored, the current time is returned, so an unset value looks like a file
     * created just now.
     */
    public long getCreateFileTime() {
        return preferences.getLong(fileTimeKey, System.currentTimeMillis());
    }

    public String getDeviceId() {
        return preferences.getString(deviceIdKey, null);
    }

    /**
     * Returns 0 when no length was stored.
     */
    public int getFileLength() {
        return preferences.getInt(fileLengthKey, 0);
    }

    public String getRPToken() {
        return preferences.getString(lmTokenKey, null);
    }

    /**
     * -1 means no stored value, here and in getTokenExpiresTime.
     */
    public long getSettingExpiresTime() {
        return preferences.getLong(settingExpiresTimeKey, -1);
    }

    public long getTokenExpiresTime() {
        return preferences.getLong(tokenExpiresTimeKey, -1);
    }

    /**
     * Like every setter here, it puts into the shared editor and commits at once; commit blocks
     * until the write is done and its result is ignored.
     */
    public void setAppUserId(String appUserId) {
        editor.putString(appUserIdKey, appUserId);
        editor.commit();
    }

    public void setAuthMethod(String authMethod) {
        editor.putString(authMethodKey, authMethod);
        editor.commit();
    }

    public void setBgUrl(String url) {
        editor.putString(bgUrlKey, url);
        editor.commit();
    }

    public void setCreateFileTime(long time) {
        editor.putLong(fileTimeKey, time);
        editor.commit();
    }

    public void setDeviceId(String deviceId) {
        editor.putString(deviceIdKey, deviceId);
        editor.commit();
    }

    public void setFileLength(int length) {
        editor.putInt(fileLengthKey, length);
        editor.commit();
    }

    public void setGreetings(String greetings) {
        editor.putString(greetingKey, greetings);
        editor.commit();
    }

    public void setInsuranceDes(String insuranceDes) {
        editor.putString(insuranceDesKey, insuranceDes);
        editor.commit();
    }

    public void setJDMaxChargeMoney(String jdMaxChargeMoney) {
        editor.putString(jdChargeMaxMoneyKey, jdMaxChargeMoney);
        editor.commit();
    }

    public void setLimit(String limit) {
        editor.putString(moneyLimitKey, limit);
        editor.commit();
    }

    /**
     * Stored as an int while the money amounts below are stored as strings, so no numeric check
     * happens when they are saved.
     */
    public void setMaxPacketCount(int maxPacketCount) {
        editor.putInt(maxGroupPacketCountKey, maxPacketCount);
        editor.commit();
    }

    public void setMaxTransferMoney(String transferMoney) {
        editor.putString(maxTransferMoneyKey, transferMoney);
        editor.commit();
    }

    public void setMaxWithdrawMoney(String maxWithdrawMoney) {
        editor.putString(maxWithdrawMoneyKey, maxWithdrawMoney);
        editor.commit();
    }

    public void setMinLimit(String limit) {
        editor.putString(moneyMinLimitKey, limit);
        editor.commit();
    }

    public void setMinTransferMoney(String transferMoney) {
        editor.putString(minTransferMoneyKey, transferMoney);
        editor.commit();
    }

    public void setMinWithdrawMoney(String minWithdrawMoney) {
        editor.putString(minWithdrawMoneyKey, minWithdrawMoney);
        editor.commit();
    }

    public void setOpenUrl(String url) {
        editor.putString(openUrlKey, url);
        editor.commit();
    }

    public void setOwnerName(String ownerName) {
        editor.putString(ownerNameKey, ownerName);
        editor.commit();
    }

    public void setRPToken(String rpToken) {
        editor.putString(lmTokenKey, rpToken);
        editor.commit();
    }

    public void setRandomGreeting(String randomGreetings) {
        editor.putString(randomGreetingKey, randomGreetings);
        editor.commit();
    }

    /**
     * Stored as a boolean under its own key, unlike the string-valued money limits.
     */
    public void setSHA256(boolean isSHA256) {
        editor.putBoolean(isSha256Key, isSHA256);
        editor.commit();
    }

    public void setSettingExpiresTime(long expiresTime) {
        editor.putLong(settingExpiresTimeKey, expiresTime);
        editor.commit();
    }

    /**
     * Takes the same long that getTokenExpiresTime returns, so storing -1 would read back the same
     * as never having been set.
     */
    public void setTokenExpiresTime(long expiresTime) {
        editor.putLong(tokenExpiresTimeKey, expiresTime);
        editor.commit();
    }

}
