/*
 * Carries the login request fields, which Gson maps to snake_case JSON keys: login type, device
 * brand, system, carrier code, push tokens, third-party id and nickname. The LOGIN_TYPE_*
 * constants list the loginType values 1 to 7 and 9, and 8 has no constant. Most string getters
 * return the field through StringUtils.null2Length0, while getThirdName and getApnsToken return
 * the field as stored.
 */
package com.dorrotro.feature.account.repository.entity;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.lib.utils.StringUtils;

public class LoginEntity {

    /**
     * 手机号密码登录
     */
    public static final int LOGIN_TYPE_PASSWD = 1;
    /**
     * 微信登录
     */
    public static final int LOGIN_TYPE_WECHAT = 2;
    /**
     * QQ登录
     */
    public static final int LOGIN_TYPE_QQ = 3;
    /**
     * 微博登录
     */
    public static final int LOGIN_TYPE_WEIBO = 4;
    /**
     * 小米登录
     */
    public static final int LOGIN_TYPE_XIAOMI = 5;

    /**
     * token登录
     */
    public static final int LOGIN_TYPE_TOKEN = 6;

    /**
     * 短信验证码登录
     */
    public static final int LOGIN_TYPE_VERIFY = 7;

    /**
     * mob登录
     */
    public static final int LOGIN_TYPE_MOB = 9;

    /**
     * Serialized as is_com and starts at 0 unless setIsCom is called.
     */
    @SerializedName("is_com")
    private int isCom = 0;
    /**
     * 第三方账户用户名
     */
    @SerializedName("third_nickname")
    private String thirdName;
    /**
     * 用户登录方式：1-密码登录; 2-微信登录; 3-Q Q登录; 4-微博登录; 5-小米登录; 6-token登录; 7-验证码登录; 9-mob登录
     */
    @SerializedName("login_type")
    private int loginType;

    /**
     * 用户设备厂商品牌，示例值(华为)
     */
    @SerializedName("manufacturer")
    private String manufacturer;
    /**
     * 用户手机系统，示例值(Android)
     */
    @SerializedName("device_system")
    private String deviceSystem;
    /**
     * 手机设备运营商标识，示例值(46000)
     */
    @SerializedName("provider")
    private String provider;
    /**
     * 手机设备推送token
     */
    @SerializedName("push_token")
    private String pushToken;
    /**
     * Unlike the other strings, it starts as an empty string rather than null, and its getter
     * returns the field as stored, so setApnsToken(null) makes getApnsToken return null.
     */
    @SerializedName("apns_token")
    private String apnsToken = "";

    /**
     * 第三方账号ID
     */
    @SerializedName("open_id")
    private String openId;

    private String token;

    /**
     * Returns the field unchanged, unlike most getters here, which wrap it in
     * StringUtils.null2Length0.
     */
    public String getThirdName() {
        return thirdName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }

    public String getDeviceSystem() {
        return StringUtils.null2Length0(deviceSystem);
    }

    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }

    public String getManufacturer() {
        return StringUtils.null2Length0(manufacturer);
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProvider() {
        return StringUtils.null2Length0(provider);
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPushToken() {
        return StringUtils.null2Length0(pushToken);
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Defaults to 0 when never set, which matches none of the LOGIN_TYPE_* constants.
     */
    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getOpenId() {
        return StringUtils.null2Length0(openId);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return StringUtils.null2Length0(token);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getApnsToken() {
        return apnsToken;
    }

    public void setApnsToken(String apnsToken) {
        this.apnsToken = apnsToken;
    }

    public int getIsCom() {
        return isCom;
    }

    public void setIsCom(int isCom) {
        this.isCom = isCom;
    }
}
