/*
 * Converts account data from two older encrypted storage formats into Account objects, and copies
 * the fields of one Account onto another. fromOldV1 and fromOldV2 both decrypt their input with
 * XCrypto, parse the plain text as JSON with org.json, and fill a new Account and CoupleInfo
 * through setters. Absent keys take the optX defaults. A JSONException is logged rather than
 * thrown, and the Account is returned holding only the fields set before the failure. The V1
 * format spreads user data over the stored string and a per-user file, while V2 keeps everything
 * in one nested object.
 */
package com.dorrotro.common.account;

import android.content.Context;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileIOUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class TransformTools {

    private TransformTools() {
        //no instance
    }

    /**
     * Copies field by field through the public setters, overwriting each listed field on to; the
     * CoupleInfo is passed as the object that from's getter returns, so whether both accounts then
     * share it depends on Account.
     */
    public static void copy(Account from, Account to) {
        to.setImgKey(from.getImgKey());
        to.setAudKey(from.getAudKey());
        to.setVidKey(from.getVidKey());
        to.setAccessToken(from.getAccessToken());
        to.setSigSecret(from.getSigSecret());
        to.setUid(from.getUid());
        to.setSex(from.getSex());
        to.setUsername(from.getUsername());
        to.setPhone(from.getPhone());
        to.setEmail(from.getEmail());
        to.setIp(from.getIp());
        to.setRegistTs(from.getRegistTs());
        to.setPasswordExist(from.isPasswordExist());
        to.setThirdType(from.getThirdType());
        to.setCoupleInfo(from.getCoupleInfo());
        to.setCert(from.isCert());
        to.setCharmVal(from.getCharmVal());
    }

    /**
     * 解析旧版（V1）加密的账号数据。用户信息优先读取 "user-{uid}" 目录下的 user.dat，
     * 否则使用其中的 "user_info" 字段。
     */
    public static Account fromOldV1(String json) {
        LogUtil.d("fromOldV1 old data:{}", json);
        Account account = new Account();
        // The decrypted text gates everything below: if it is empty, no field is set and the
        // returned Account keeps its constructor defaults.
        String jsonPlain = XCrypto.decrypt(json);
        if (AppTools.isDebug()) {
            LogUtil.d("fromOldV1 decrypt data:{}", jsonPlain);
        }

        if (!StringUtils.isEmpty(jsonPlain)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonPlain);
                account.setAccessToken(jsonObject.optString("access_token", ""));
                account.setImgKey(jsonObject.optString("img_key", ""));
                account.setAudKey(jsonObject.optString("aud_key", ""));
                account.setVidKey(jsonObject.optString("vid_key", ""));
                account.setSigSecret(jsonObject.optString("sig_secret", ""));
                // A missing uid defaults to -1, which still feeds the directory name below:
                // "user-" + -1 gives user--1.
                account.setUid(jsonObject.optInt("uid", -1));


                // Context.getDir creates the directory if it does not exist; for uid 42 the
                // directory is named from user-42, and user.dat inside it is read only when
                // present.
                File file = new File(Utils.getApp().getDir("user-" + account.getUid(), Context.MODE_PRIVATE), "user.dat");
                JSONObject userInfo = null;
                if (file.exists()) {
                    // The file content goes through the same XCrypto.decrypt call as the main
                    // string before it is parsed.
                    String userData = XCrypto.decrypt(FileIOUtils.readFile2String(file));
                    if (AppTools.isDebug()) {
                        LogUtil.d("fromOldV1 userData:{}", userData);
                    }
                    // An empty decryption leaves userInfo null, so the embedded user_info object
                    // is used instead; non-empty text that is not valid JSON throws from the
                    // constructor and ends parsing.
                    if (!StringUtils.isEmpty(userData)) {
                        userInfo = new JSONObject(userData);
                    }
                }
                if (userInfo == null) {
                    // getJSONObject throws JSONException when user_info is missing or not an
                    // object, so without the file the account keeps only the token fields and uid
                    // set above.
                    userInfo = jsonObject.getJSONObject("user_info");
                }
                if (userInfo == null) {
                    userInfo = new JSONObject();
                }
                if (AppTools.isDebug()) {
                    LogUtil.d("fromOldV1 userInfo:{}", userInfo);
                }
                // From here on every key is read with an opt default, so absent user fields become
                // empty strings, 0 or false rather than causing a failure.
                account.setPhone(userInfo.optString("phone", ""));
                account.setUsername(userInfo.optString("username", ""));
                account.setEmail(userInfo.optString("email", ""));
                account.setIp(userInfo.optString("ip", ""));
                account.setRegistTs(userInfo.optLong("regist_ts", 0));
                account.setPasswordExist(userInfo.optBoolean("password_exist", false));
                account.setCert(userInfo.optBoolean("is_cert", false));
                account.setCharmVal(userInfo.optInt("charm_val", 0));
                // V1 stores couple data flat in the same object as the user fields; sex,
                // lover_sex, online_time and fun_status are not read, so CoupleInfo keeps its
                // defaults for them, including sex 0 for the avatar fallback.
                CoupleInfo coupleInfo = new CoupleInfo();
                coupleInfo.setAvatar(userInfo.optString("avatar", ""));
                coupleInfo.setCouplePhoto(userInfo.optString("couple_photo", ""));
                coupleInfo.setFirstTogetherTs(userInfo.optLong("first_together_ts", 0));
                coupleInfo.setIsCoupleUsername(userInfo.optInt("is_couple_username", 0));
                coupleInfo.setLoveTime(userInfo.optLong("love_time", 0));
                coupleInfo.setNickname(userInfo.optString("nickname", ""));
                coupleInfo.setLoverAppChannel(userInfo.optString("lover_app_channel", ""));
                coupleInfo.setLoverAppVer(userInfo.optString("lover_app_ver", ""));
                coupleInfo.setLoverDeviceJB(userInfo.optString("lover_device_jb", ""));
                coupleInfo.setLoverDeviceVer(userInfo.optString("lover_device_ver", ""));
                coupleInfo.setLoverDeviceOS(userInfo.optString("lover_device_os", ""));
                coupleInfo.setLoverEmail(userInfo.optString("lover_email", ""));
                coupleInfo.setLoverIp(userInfo.optString("lover_ip", ""));
                coupleInfo.setLoverUid(userInfo.optInt("lover_uid", 0));
                coupleInfo.setLoverAvatar(userInfo.optString("lover_avatar", ""));
                coupleInfo.setLoverOnlineTime(userInfo.optLong("lover_online_time", 0));
                coupleInfo.setLoverUsername(userInfo.optString("lover_username", ""));
                coupleInfo.setLoverNickname(userInfo.optString("lover_nickname", ""));
                coupleInfo.setLoverPhone(userInfo.optString("lover_phone", ""));
                coupleInfo.setLoverRegistTs(userInfo.optLong("lover_regist_ts", 0));
                account.setCoupleInfo(coupleInfo);

            } catch (JSONException e) {
                // Logs the failure and falls through to return the partly filled account; setters
                // that already ran keep their values.
                LogUtil.wtf(e);
            }
        }
        if (AppTools.isDebug()) {
            LogUtil.d("fromOldV2 account:{}", account.toString());
        }
        return account;
    }

    /**
     * Decodes the V2 layout: camelCase keys at the top level plus a nested loveInfo object, which
     * must itself contain a funStatus object.
     */
    public static Account fromOldV2(String json) {
        LogUtil.d("fromOldV2 old data:{}", json);
        Account account = new Account();
        String jsonPlain = XCrypto.decrypt(json);
        if (AppTools.isDebug()) {
            LogUtil.d("fromOldV2 decrypt data:{}", jsonPlain);
        }
        if (!StringUtils.isEmpty(jsonPlain)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonPlain);
                account.setAccessToken(jsonObject.optString("accessToken", ""));
                account.setImgKey(jsonObject.optString("imgKey", ""));
                account.setAudKey(jsonObject.optString("audKey", ""));
                account.setVidKey(jsonObject.optString("vidKey", ""));
                account.setSigSecret(jsonObject.optString("sigSecret", ""));
                // The uid comes from userId here rather than uid as in V1, again defaulting to -1.
                account.setUid(jsonObject.optInt("userId", -1));
                account.setSex(jsonObject.optInt("sex", 0));
                account.setUsername(jsonObject.optString("username", ""));
                account.setPhone(jsonObject.optString("phone", ""));
                account.setEmail(jsonObject.optString("email", ""));
                account.setIp(jsonObject.optString("ip", ""));
                account.setRegistTs(jsonObject.optLong("registerTs", 0));
                account.setPasswordExist(jsonObject.optBoolean("passwordExist", false));
                // These two keys stay in snake case, unlike the camelCase keys around them.
                account.setCert(jsonObject.optBoolean("is_cert", false));
                account.setCharmVal(jsonObject.optInt("charm_val", 0));

                // Required: if loveInfo is missing or not an object, JSONException skips all
                // couple data, and the top-level fields already set remain.
                JSONObject loveInfo = jsonObject.getJSONObject("loveInfo");
                CoupleInfo coupleInfo = new CoupleInfo();
                coupleInfo.setAvatar(loveInfo.optString("avatar", ""));
                coupleInfo.setCouplePhoto(loveInfo.optString("couplePhoto", ""));
                coupleInfo.setFirstTogetherTs(loveInfo.optLong("firstTogetherTs", 0));
                coupleInfo.setIsCoupleUsername(loveInfo.optInt("isCoupleUsername", 0));
                // Only the V2 path reads onlineTime; V1 leaves it at 0.
                coupleInfo.setOnlineTime(loveInfo.optLong("onlineTime", 0));
                coupleInfo.setNickname(loveInfo.optString("nickname", ""));
                coupleInfo.setLoverAppChannel(loveInfo.optString("loverAppChannel", ""));
                coupleInfo.setLoverAppVer(loveInfo.optString("loverAppVer", ""));
                coupleInfo.setLoverDeviceJB(loveInfo.optString("loverDeviceJb", ""));
                coupleInfo.setLoverDeviceVer(loveInfo.optString("loverDeviceVer", ""));
                coupleInfo.setLoverDeviceOS(loveInfo.optString("loverDeviceOS", ""));
                coupleInfo.setLoverEmail(loveInfo.optString("loverEmail", ""));
                coupleInfo.setLoverIp(loveInfo.optString("loverIp", ""));
                coupleInfo.setLoverUid(loveInfo.optInt("loverUid", 0));
                coupleInfo.setLoverAvatar(loveInfo.optString("loverAvatar", ""));
                coupleInfo.setLoveTime(loveInfo.optLong("loveTime", 0));
                coupleInfo.setLoverUsername(loveInfo.optString("loverUsername", ""));
                coupleInfo.setLoverNickname(loveInfo.optString("loverNickname", ""));
                coupleInfo.setLoverRegistTs(loveInfo.optLong("loverRegistTs", 0));
                coupleInfo.setLoverPhone(loveInfo.optString("loverPhone", ""));
                // Also required: a missing funStatus throws before setCoupleInfo runs, so the
                // CoupleInfo filled above is discarded and the account gets none.
                JSONObject funStatus = loveInfo.getJSONObject("funStatus");
                FunStatus funStatus1 = new FunStatus();
                funStatus1.setLoverStartTs(funStatus.optLong("loverStartTs", 0));
                funStatus1.setLoverStatus(funStatus.optString("loverStatus", ""));
                funStatus1.setUserStartTs(funStatus.optLong("userStartTs", 0));
                funStatus1.setUserStatus(funStatus.optString("userStatus", ""));
                coupleInfo.setFunStatus(funStatus1);
                account.setCoupleInfo(coupleInfo);

            } catch (JSONException e) {
                // Same recovery as in V1: the error is logged and the account is returned with
                // whatever was set before the throw.
                LogUtil.wtf(e);
            }
        }
        if (AppTools.isDebug()) {
            LogUtil.d("fromOldV2 account:{}", account.toString());
        }
        return account;
    }


}
