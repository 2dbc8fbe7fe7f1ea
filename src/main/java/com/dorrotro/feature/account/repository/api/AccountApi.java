/*
 * Wraps the app server's account, relationship, log-off, image-upload, home-feed, version and
 * agreement calls as RxJava 1 Observables. Each server call turns a path constant into a full URL
 * through createUrl and hands a parameter map, or an entity serialized into one, to the inherited
 * httpExecutor. Image uploads first resolve an upload token: an encrypted one read from the app
 * cache under "user_upload_token" plus a type, or a freshly fetched user or guest token. The file
 * is then pushed through UploadManager in uploadFile. Fetched user tokens are cached for the
 * lifetime the server gives in next_updated_at, and the stored tokens are removed when an upload
 * reports an error. Avatar and couple-photo uploads chain a profile update onto the upload result.
 */
package com.dorrotro.feature.account.repository.api;

import cn.smssdk.SMSSDK;

import com.meishu.sdk.core.AdSdk;
import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.account.ReleaseMsg;
import com.dorrotro.common.api.http.UploadTokenApi;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.feature.account.repository.SMSHelp;
import com.dorrotro.feature.account.repository.entity.AgreementUpgradeEntity;
import com.dorrotro.feature.account.repository.entity.InviteUserEntity;
import com.dorrotro.feature.account.repository.entity.InviteUserListEntity;
import com.dorrotro.feature.account.repository.entity.LoginEntity;
import com.dorrotro.feature.account.repository.entity.LogoffResultEntity;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.feature.account.repository.entity.MobLoginEntity;
import com.dorrotro.feature.account.repository.entity.RegisterEntity;
import com.dorrotro.feature.account.repository.entity.ThirdEntity;
import com.dorrotro.feature.account.repository.entity.UnbindFuncEntity;
import com.dorrotro.feature.account.repository.entity.UnbindTipsEntity;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.feature.account.repository.entity.VersionUpgradeEntity;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNRequest;
import com.dorrotro.lib.uploader.listener.SimpleUploadListener;
import com.dorrotro.lib.utils.DeviceUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * httpExecutor, gson, fromJson, getUploadUserToken and getUploadGuestToken are not declared here,
 * so they come from UploadTokenApi or its supertypes. Server requests go through that executor,
 * while image bytes go through UploadManager and SMS codes through SMSSDK.
 */
public class AccountApi extends UploadTokenApi {

    public final static String MAN_AVATAR = "AE885FD0FA09F129M";
    public final static String WOMEN_AVATAR = "5D1EB3316C377914W";

    /**
     * Paths for the feed, reply, lesson, level and home-guide calls near the end of the class.
     * Like the final fields below, they are relative and only become full URLs in createUrl.
     */
    private static String API_ADD_REPLY = "/trends/v1/reply/do_add_reply";
    private static String API_CHECKOUTLOSVER_VERSION = "/mixer/v2/app_ver/check_lover_ver";
    private static String API_GET_JUDGE_LEVEL = "/level/v1/public/judge";
    private static String API_DELETE_REPLY = "/trends/v1/reply/do_delete_reply";
    private static String API_GET_DO_DELETE_TRACK = "/trends/v1/track/do_delete_track";
    private static String API_GET_HOME_GAME_SERVICES = "/register/v1/game/enter";
    private static String API_GET_HOME_NEWS = "/trends/v1/list/get_news";
    private static String API_GET_HOME_NEWS_DETAILS_REPLY = "/trends/v1/track/do_detail_track";
    private static String API_GET_HOME_NEWS_REPLY = "/trends/v1/reply/get_new_reply";
    private static String API_GET_HOME_NEW_DATA = "/trends/v1/list/do_list";
    private static String API_GET_HOME_TIP_NEW_DATA = "/home_page/v1/get_data";
    private static String API_GET_HOME_TIP_NEW_TIP = "/home_page/v1/get_tip";
    private static String API_GET_LESSON_INFO = "/college/v1/lesson/get_lesson_info_by_id";
    private static String API_GET_MY_NEWS = "/trends/v1/list/get_my_list";

    /**
     * Account endpoints. The version segment belongs to each path, so related calls can target
     * different API versions, for example login on v4 and register on v5.
     */
    private final String API_CHECK_PHONE = "/userng/v3/base/check_phone";
    private final String API_CHECK_PASSWD = "/userng/v3/config/check_pwd";
    private final String API_REGISTER = "/userng/v5/register/do";
    private final String API_LOGIN = "/userng/v4/login/do";
    private final String API_LOGOUT = "/userng/v3/logout/do";
    private final String API_UPDATE_BASE = "/userng/v3/config/base_update";
    private final String API_UPDATE_COUPLE = "/userng/v3/config/update_couple_photo";
    private final String API_BIND_PHONE = "/userng/v4/config/bind_phone";
    private final String API_BIND_PHONE_THIRD = "/userng/v4/config/phone_bind_third";
    private final String API_CHECK_RECOVER = "/userng/v3/config/check_recover_data";
    private final String API_RESET_PASSWORD = "/userng/v4/config/reset_password";
    private final String API_SEND_EMAIL = "/userng/v3/config/send_email";
    private final String API_UPDATE_PASSWORD = "/userng/v3/config/edit_pwd";
    private final String API_GET_PROFILE = "/userng/v3/config/get_profile";
    private final String API_GET_VERIFY_CODE = "/userng/v4/sms/get_verify_code";
    private final String API_SEND_VERIFY_CODE = "/userng/v4/sms/send_verify_code";
    private final String API_CHECK_VERIFY_CODE = "/userng/v4/sms/client_verify_code";

    private final String API_GET_INVITE_CODE = "/userng/v3/relation/invite_code";
    private final String API_INVITE = "/userng/v3/relation/invite";
    private final String API_INVITE_CANCEL = "/userng/v3/relation/invite_cancel";
    private final String API_INVITE_REQUEST = "/userng/v3/relation/invite_request";
    private final String API_INVITE_ACCEPT = "/userng/v3/relation/invite_accept";
    private final String API_INVITE_REJECT = "/userng/v3/relation/invite_reject";
    private final String API_RELATION_RELEASE = "/userng/v5/relation/release";
    private final String API_RELEASE_REQUEST = "/userng/v5/relation/release_request";
    private final String API_RELATION_RELEASE_MSGREAD = "/userng/v5/relation/release_msg_read";// 确认解绑信息
    private final String API_RELATION_RELEASE_MSG = "/userng/v5/relation/release_msg"; //获取对话信息
    private final String API_RELATION_RELEASE_NOTE = "/userng/v4/relation/release_note";
    private final String API_LOGOFF_TIPS = "/userng/v3/logoff/tips";
    private final String API_LOGOFF_CHECK = "/userng/v3/logoff/check";
    private final String API_LOGOFF_DO = "/userng/v4/logoff/do";
    private final String API_SDK_CONFIG = "/ads/v1/sdk/tactics";
    private final String API_SDK_TACTICSCHP = "/ads/v1/sdk/tactics_chp";
    private final String API_GET_COUPLE_LEVEL_DATA = "/home_page/v3/get_data";
    private final String API_GET_VERSION_UPGRADE = "/mixer/v2/app_ver/upgrade_check";
    private final String API_GET_VERSION_UPGRADE_MANUAL = "/mixer/v2/app_ver/upgrade_check_setting";
    private final String API_GET_AGREEMENT_UPDATE = "/mixer/v2/agreement/upgrade_check";
    private final String API_GET_AGREEMENT_AGREE = "/mixer/v1/agreement/agree_report";

    private final String API_GET_CONIFG_GET_BIND_INFO = "/userng/v4/config/get_bind_info";
    private final String API_POST_CONFIG_BIND_THIRD = "/userng/v4/config/direct_bind_third";
    private final String API_POST_CONFIG_UNBIND_THIRD = "/userng/v4/config/unbind_third";
    private final String API_MIAO_YAN = "/userng/v4/sms/client_quick_verify";
    private final String API_CHECK_NEW_PHONE = "/userng/v4/login/check_phone";
    private final String API_POST_CONFIG_UNBIND_TIPS = "/register/v4/get_unbind_tips";
    private final String API_POST_CONFIG_UNBIND_FUNC = "/xmixer/v1/conf/get_single_bind_config";
    private final String API_POST_CONFIG_GLOBAL_NOTICE = "/mixer/v8/notice/get_popup_list";

    /**
     * Resolves every path against httpExecutor's default server address at call time, with no
     * separator added. API_LOGIN, for example, becomes the server address directly followed by
     * /userng/v4/login/do, so each path constant must keep its leading slash.
     */
    @Override
    public String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 说明：获取解绑tips
     */
    public Observable<UnbindTipsEntity> getUnbindTips() {
        // Plain GET with no parameters, mapped to UnbindTipsEntity. Like most calls here it passes
        // true as the last executor flag, the one login lets its callers set as showError.
        return httpExecutor.getWithObservable(
                createUrl(API_POST_CONFIG_UNBIND_TIPS),
                null,
                UnbindTipsEntity.class, false, true);
    }

    /**
     * 说明：获取单方绑定配置
     */
    public Observable<UnbindFuncEntity> getUnbindFunc() {
        return httpExecutor.getWithObservable(
                createUrl(API_POST_CONFIG_UNBIND_FUNC),
                null,
                UnbindFuncEntity.class, false, true);
    }

    /**
     * 说明：解绑第三方平台
     */
    public Observable<String> unbindThirdPlatform(int third_type) {
        // third_type is the only parameter, and the reply body comes back as a raw String for the
        // caller to interpret.
        Map<String, Object> map = new HashMap<>(1);
        map.put("third_type", third_type);
        return httpExecutor.postWithObservable(
                createUrl(API_POST_CONFIG_UNBIND_THIRD),
                map,
                String.class, false, true);
    }

    /**
     * 说明：绑定第三方平台
     */
    public Observable<String> bindThirdPlatform(int third_type, String third_open_id, String third_token, String third_nickname, String union_id) {
        // All five third-party values go into the map as given, with no empty or null checks at
        // this level.
        Map<String, Object> map = new HashMap<>(5);
        map.put("third_type", third_type);
        map.put("third_open_id", third_open_id);
        map.put("third_token", third_token);
        map.put("third_nickname", third_nickname);
        map.put("union_id", union_id);
        return httpExecutor.postWithObservable(
                createUrl(API_POST_CONFIG_BIND_THIRD),
                map,
                String.class, false, true);
    }

    public Observable<String> getBindInfoList() {
        // Passes an empty map rather than null, and false as the last flag, unlike the bind and
        // unbind calls above it.
        Map<String, Object> map = new HashMap<>(1);
        return httpExecutor.getWithObservable(
                createUrl(API_GET_CONIFG_GET_BIND_INFO),
                map,
                String.class, false, false);
    }

    public Observable<Void> checkPhone(int thirdType, String phone) {
        // The result type is Void, so a caller learns the outcome of the phone check only from
        // whether the stream errors or completes.
        Map<String, Object> params = new HashMap<>(2);
        params.put("third_type", thirdType);
        params.put("phone", phone);
        return httpExecutor.getWithObservable(createUrl(API_CHECK_PHONE), params, Void.class, false, false);
    }

    /**
     * Same shape as checkPhone: a Void result whose completion or error is the only answer about
     * the password.
     */
    public Observable<Void> checkPasswd(String passwd) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("password", passwd);
        return httpExecutor.getWithObservable(createUrl(API_CHECK_PASSWD), params, Void.class, false, true);
    }

    /**
     * The entity is serialized with gson and turned back into a map by fromJson. The request keys
     * are therefore whatever names gson gives RegisterEntity's fields, and renaming a field there
     * changes what the server receives. The server's answer is parsed into the new Account.
     */
    public Observable<Account> register(RegisterEntity entity) {
        return httpExecutor.postWithObservable(
                createUrl(API_REGISTER),
                fromJson(gson.toJson(entity)),
                Account.class, true, true
        );
    }

    /**
     * Same entity-to-map conversion as register. showError is forwarded as the executor's last
     * flag, so a caller can turn it off for background logins.
     */
    public Observable<Account> login(LoginEntity entity, boolean showError) {
        return httpExecutor.postWithObservable(
                createUrl(API_LOGIN),
                fromJson(gson.toJson(entity)),
                Account.class, true, showError
        );
    }

    /**
     * POST with no parameters; the Void result carries no payload, only completion or error.
     */
    public Observable<Void> logout() {
        return httpExecutor.postWithObservable(
                createUrl(API_LOGOUT),
                null,
                Void.class, true, true
        );
    }

    /**
     * Partial profile update. Only the fields the caller filled in are named in the update list,
     * so unset fields are not overwritten on the server even though the whole entity is
     * serialized.
     */
    public Observable<Void> update(UserBaseEntity entity) {
        // Strings count as set when non-empty. For example, an entity with only an avatar URL
        // yields the list [avatar], which is exactly what uploadAvater builds.
        List<String> list = new ArrayList<>();
        if (!StringUtils.isEmpty(entity.getApnsToken()))
            list.add("apns_token");

        if (!StringUtils.isEmpty(entity.getNickname()))
            list.add("nickname");

        if (!StringUtils.isEmpty(entity.getAvatar()))
            list.add("avatar");

        // -1 is the "not set" sentinel for both birthday and sex, so a real value of -1 can never
        // be sent through this method.
        if (-1L != entity.getBirthday())
            list.add("birthday");

        if (-1 != entity.getSex())
            list.add("sex");

        // The list has to be stored before gson.toJson runs, or it would be missing from the
        // serialized map. Storing it also changes the caller's entity object.
        entity.setUpdateFields(list);
        Map<String, Object> map = fromJson(gson.toJson(entity));
        return httpExecutor.postWithObservable(
                createUrl(API_UPDATE_BASE),
                map,
                Void.class, false, true
        );
    }

    /**
     * Private step of uploadCouplePhoto. key is the uploaded image's storage key, or an empty
     * string when the caller passed no photo.
     */
    private Observable<String> updateCouple(String key) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("couple_photo", key);
        return httpExecutor.postWithObservable(createUrl(API_UPDATE_COUPLE), params, String.class, true, true);
    }

    /**
     * sid is passed through unchanged. This overload returns no payload, while the ThirdEntity
     * overload below returns an Account.
     */
    public Observable<Void> bindPhone(String phone, String sid) {
        Map<String, Object> map = new HashMap(2);
        map.put("phone", phone);
        map.put("sid", sid);
        return httpExecutor.postWithObservable(
                createUrl(API_BIND_PHONE),
                map,
                Void.class, true, true
        );
    }

    /**
     * Serializes ThirdEntity the same way register does, posts it to the phone_bind_third path and
     * parses the reply into an Account.
     */
    public Observable<Account> bindPhone(ThirdEntity entity) {
        return httpExecutor.postWithObservable(
                createUrl(API_BIND_PHONE_THIRD),
                fromJson(gson.toJson(entity)),
                Account.class, true, true
        );
    }

    /**
     * Posts only the username and returns the raw response string.
     */
    public Observable<String> checkRecover(String username) {
        Map<String, Object> map = new HashMap(1);
        map.put("username", username);
        return httpExecutor.postWithObservable(
                createUrl(API_CHECK_RECOVER),
                map,
                String.class, true, true
        );
    }

    /**
     * Sends phone, new password, verify code and sid in one request. The reply is parsed into an
     * Account, so a successful reset also yields account data.
     */
    public Observable<Account> resetPasswork(String phone, String password, String verifyCode, String sid) {
        Map<String, Object> map = new HashMap(4);
        map.put("phone", phone);
        map.put("password", password);
        map.put("verify_code", verifyCode);
        map.put("sid", sid);
        return httpExecutor.postWithObservable(
                createUrl(API_RESET_PASSWORD),
                map,
                Account.class, true, true
        );
    }

    public Observable<Void> sendEMail(String email) {
        Map<String, Object> map = new HashMap(1);
        map.put("email", email);
        return httpExecutor.postWithObservable(
                createUrl(API_SEND_EMAIL),
                map,
                Void.class, true, true
        );
    }

    /**
     * Argument order matters: the new password comes first and is sent as password, and the old
     * one is sent as old_password.
     */
    public Observable<Void> updatePassword(String newPassword, String oldPassword) {
        Map<String, Object> map = new HashMap(2);
        map.put("password", newPassword);
        map.put("old_password", oldPassword);
        return httpExecutor.postWithObservable(
                createUrl(API_UPDATE_PASSWORD),
                map,
                Void.class, true, true
        );
    }

    /**
     * GET variant keyed by phone and verify_type. The POST overload further down uses the same
     * path but adds third_type and takes verifyType as a String.
     */
    public Observable<String> getVerifyCode(String phone, int verifyType, boolean showError) {
        Map<String, Object> map = new HashMap(2);
        map.put("phone", phone);
        map.put("verify_type", verifyType);
        return httpExecutor.getWithObservable(
                createUrl(API_GET_VERIFY_CODE),
                map,
                String.class, true, showError
        );
    }

    /**
     * Same parameters and flags as the GET getVerifyCode, sent to the send_verify_code path
     * instead.
     */
    public Observable<String> sendVerifyCode(String phone, int verifyType, boolean showError) {
        Map<String, Object> map = new HashMap(2);
        map.put("phone", phone);
        map.put("verify_type", verifyType);
        return httpExecutor.getWithObservable(
                createUrl(API_SEND_VERIFY_CODE),
                map,
                String.class, true, showError
        );
    }

    /**
     * Adds platform to the phone, type and code that the other SMS calls send; the result is the
     * raw response string.
     */
    public Observable<String> checkVerifyCode(String phone, int verifyType, String verifyCode, int platform) {
        Map<String, Object> map = new HashMap(3);
        map.put("phone", phone);
        map.put("verify_type", verifyType);
        map.put("verify_code", verifyCode);
        map.put("platform", platform);
        return httpExecutor.postWithObservable(
                createUrl(API_CHECK_VERIFY_CODE),
                map,
                String.class, true, true
        );
    }

    /**
     * Reuses API_GET_VERIFY_CODE over POST. Java tells this overload apart from the first by its
     * (int, String, String) signature, and here the last flag is fixed to true.
     */
    public Observable<String> getVerifyCode(int thirdType, String phone, String verifyType) {
        Map<String, Object> map = new HashMap(3);
        map.put("third_type", thirdType);
        map.put("phone", phone);
        map.put("verify_type", verifyType);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_VERIFY_CODE),
                map,
                String.class, true, true
        );
    }

    /**
     * Every profile fetch carries the oaid from AdSdk, the device id from AppTools and the MAC
     * address from DeviceUtils, and passes false for both trailing flags.
     */
    public Observable<Account> getProfile() {
        Map<String, Object> params = new HashMap<>();
        params.put("oaid", AdSdk.getOaid());
        params.put("imei", AppTools.getDeviceId());
        params.put("mac", DeviceUtils.getMacAddress());
        return httpExecutor.getWithObservable(createUrl(API_GET_PROFILE), params, Account.class, false, false);
    }

    /**
     * POST with no parameters that returns the invite code as a raw string.
     */
    public Observable<String> getInviteCode() {
        return httpExecutor.postWithObservable(
                createUrl(API_GET_INVITE_CODE),
                null,
                String.class, true, true
        );
    }

    /**
     * The invite_code key is shared with inviteCancel, which posts the same value to the
     * invite_cancel path.
     */
    public Observable<InviteUserEntity> invite(String inviteCode) {
        Map<String, Object> map = new HashMap(1);
        map.put("invite_code", inviteCode);
        return httpExecutor.postWithObservable(
                createUrl(API_INVITE),
                map,
                InviteUserEntity.class, false, true
        );
    }

    public Observable<Void> inviteCancel(String inviteCode) {
        Map<String, Object> map = new HashMap(1);
        map.put("invite_code", inviteCode);
        return httpExecutor.postWithObservable(
                createUrl(API_INVITE_CANCEL),
                map,
                Void.class, false, true
        );
    }

    /**
     * POST with no parameters, parsed into InviteUserListEntity.
     */
    public Observable<InviteUserListEntity> inviteRequest() {
        return httpExecutor.postWithObservable(
                createUrl(API_INVITE_REQUEST),
                null,
                InviteUserListEntity.class, false, true
        );
    }

    /**
     * Accept and reject both identify the request by user_id. Accept parses an Account from the
     * reply, while reject returns no payload.
     */
    public Observable<Account> inviteAccept(int userId) {
        Map<String, Object> map = new HashMap(1);
        map.put("user_id", userId);
        return httpExecutor.postWithObservable(
                createUrl(API_INVITE_ACCEPT),
                map,
                Account.class, false, true
        );
    }

    public Observable<Void> inviteReject(int userId) {
        Map<String, Object> map = new HashMap(1);
        map.put("user_id", userId);
        return httpExecutor.postWithObservable(
                createUrl(API_INVITE_REJECT),
                map,
                Void.class, false, true
        );
    }


    /**
     * Sends release_type together with the phone, verify code and sid, and parses an Account from
     * the reply. Both trailing flags are false.
     */
    public Observable<Account> relationRelease(int release_type, int msg_ts, String phone, String verifyCode, String sid) {
        Map<String, Object> map = new HashMap(1);

        map.put("release_type", release_type);
        map.put("phone", phone);
        map.put("verify_code", verifyCode);
        map.put("sid", sid);
        // -1 means "no msg_ts": the key is left out of the map rather than sent as -1, while 0 or
        // any other value is sent.
        if (msg_ts != -1)
            map.put("msg_ts", msg_ts);
        return httpExecutor.postWithObservable(
                createUrl(API_RELATION_RELEASE),
                map,
                Account.class, false, false
        );
    }

    /**
     * GET with no parameters, returning the raw response string.
     */
    public Observable<String> releaseRequest() {
        return httpExecutor.getWithObservable(
                createUrl(API_RELEASE_REQUEST),
                null,
                String.class, false, true
        );
    }

    /**
     * The dialog data is parsed into ReleaseMsg from the common account package, not into a
     * feature entity.
     */
    public Observable<ReleaseMsg> obtainReleaseDialog() {
        return httpExecutor.getWithObservable(
                createUrl(API_RELATION_RELEASE_MSG),
                null,
                ReleaseMsg.class, false, true
        );
    }

    /**
     * Posts the long rid as given, with both trailing flags false.
     */
    public Observable<String> ReleaseMsgRead(long rid) {
        Map<String, Object> map = new HashMap(1);
        map.put("rid", rid);
        return httpExecutor.postWithObservable(
                createUrl(API_RELATION_RELEASE_MSGREAD),
                map,
                String.class, false, false
        );
    }

    /**
     * POST with no parameters, returning the release note as a raw string.
     */
    public Observable<String> relationReleaseNote() {
        return httpExecutor.postWithObservable(
                createUrl(API_RELATION_RELEASE_NOTE),
                null,
                String.class, false, true
        );
    }

    /**
     * GET with no parameters, returning the tips as a raw string.
     */
    public Observable<String> getLogoffTips() {
        return httpExecutor.getWithObservable(
                createUrl(API_LOGOFF_TIPS),
                null,
                String.class, false, true
        );
    }

    /**
     * Parsed into LogoffResultEntity. The three logoff methods below all post to API_LOGOFF_DO and
     * differ only in the credential they send.
     */
    public Observable<LogoffResultEntity> logoffCheck() {
        return httpExecutor.getWithObservable(
                createUrl(API_LOGOFF_CHECK),
                null,
                LogoffResultEntity.class, false, true
        );
    }

    /**
     * The credential is the sid. reasonType goes under type, and the free-text reason goes under
     * content only when it is non-empty, so a null and an empty reason produce the same request.
     */
    public Observable<Void> logoffWithCode(String sid, int reasonType, String reason) {
        Map<String, Object> map = new HashMap(1);
        map.put("sid", sid);
        map.put("type", reasonType);
        if (!StringUtils.isEmpty(reason))
            map.put("content", reason);
        return httpExecutor.postWithObservable(
                createUrl(API_LOGOFF_DO),
                map,
                Void.class, false, true
        );
    }

    /**
     * Same request as logoffWithCode, with the password in place of the sid.
     */
    public Observable<Void> logoffByPassword(String password, int reasonType, String reason) {
        Map<String, Object> map = new HashMap(1);
        map.put("password", password);
        map.put("type", reasonType);
        if (!StringUtils.isEmpty(reason))
            map.put("content", reason);
        return httpExecutor.postWithObservable(
                createUrl(API_LOGOFF_DO),
                map,
                Void.class, false, true
        );
    }

    /**
     * Sends the third-party type, open id and token as the credential. The type and content
     * handling matches the other two logoff variants.
     */
    public Observable<Void> logoffByThird(int thirdType, String thirdOpenId, String thirdToken, int reasonType, String reason) {
        Map<String, Object> map = new HashMap(1);
        map.put("third_type", thirdType);
        map.put("third_open_id", thirdOpenId);
        map.put("third_token", thirdToken);
        map.put("type", reasonType);
        if (!StringUtils.isEmpty(reason))
            map.put("content", reason);
        return httpExecutor.postWithObservable(
                createUrl(API_LOGOFF_DO),
                map,
                Void.class, false, true
        );
    }

    /***************************************************** 图片上传  **/

    public Observable<ImageResult> uploadSharePhoto(String path) {
        // Only logged-in users read a cached token, here the one stored under the couple_photo
        // key; guests get null and always fetch a token. When a token must be fetched, this method
        // asks for type avatar and does not store the result.
        String data;
        if (AccountManager.isLogin()) {
            data = AppTools.getAppCache().getString("user_upload_tokencouple_photo", "");
        } else {
            data = null;
        }
        // Decryption is skipped for an empty or null entry, so a logged-out user and a missing
        // cache entry both reach the fetch branch below.
        String token = StringUtils.isEmpty(data) ? null : XCrypto.decrypt(data);
        if (StringUtils.isEmpty(token)) {
            if (AccountManager.isLogin()) {
                // A freshly fetched token leads to a compressed upload (compress true), while the
                // cached-token branch at the end uploads the file as is.
                return getUploadUserToken("avatar")
                        .flatMap(s -> {
                            String token1 = "";
                            // If the token response is not valid JSON, the error is only logged
                            // and token1 stays empty. uploadFile then starts nothing, and its
                            // subscriber receives no event.
                            try {
                                JSONObject object = new JSONObject(s);
                                token1 = object.optString("upload_token", "");
                            } catch (JSONException e) {
                                LogUtil.e(e.getMessage());
                            }
                            return uploadFile(path, token1, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            } else {
                // Guest tokens are never read from or written to the cache in this class; every
                // guest upload fetches one.
                return getUploadGuestToken()
                        .flatMap(s -> {
                            String token12 = "";
                            try {
                                JSONObject object = new JSONObject(s);
                                token12 = object.optString("upload_token", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return uploadFile(path, token12, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            }
        } else {
            return uploadFile(path, token, false);
        }
    }


    public Observable<ImageResult> uploadAvater(String avatar) {
        String data;
        // Same lookup as uploadSharePhoto but under the avatar cache key. Here a freshly fetched
        // user token is also cached for later uploads.
        if (AccountManager.isLogin()) {
            data = AppTools.getAppCache().getString("user_upload_tokenavatar", "");
        } else {
            data = null;
        }
        String token = StringUtils.isEmpty(data) ? null : XCrypto.decrypt(data);
        Observable<ImageResult> result;
        if (StringUtils.isEmpty(token)) {
            if (AccountManager.isLogin()) {
                result = getUploadUserToken("avatar")
                        .flatMap(s -> {
                            String token1 = "";
                            try {
                                JSONObject object = new JSONObject(s);
                                token1 = object.optString("upload_token", "");
                                // The remaining token life is next_updated_at minus the adjusted
                                // current seconds. For example, 1700 minus 1100 stores the token
                                // with a lifetime of 600. A missing next_updated_at reads as 0,
                                // giving a negative value, so the token is used once and not
                                // cached.
                                long lastSec = object.optLong("next_updated_at", 0);
                                int dueTime = (int) (lastSec - TimeTools.getAdjustCurrentSeconds());
                                if (dueTime > 0) {
                                    // Stored encrypted with encrypt2local; the lookup at the top
                                    // of each upload method reads it back through XCrypto.decrypt.
                                    AppTools.getAppCache().put("user_upload_tokenavatar",
                                            XCrypto.encrypt2local(token1), dueTime);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return uploadFile(avatar, token1, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            } else {
                result = getUploadGuestToken()
                        .flatMap(s -> {
                            String token12 = "";
                            try {
                                JSONObject object = new JSONObject(s);
                                token12 = object.optString("upload_token", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return uploadFile(avatar, token12, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            }
        } else {
            result = uploadFile(avatar, token, false);
        }
        // Login is checked again here, at the time the stream is built. For a logged-in user the
        // uploaded avatar's URL is saved to the profile through update; guests get the bare upload
        // result.
        if (AccountManager.isLogin()) {
            result = result.flatMap((Func1<ImageResult, Observable<ImageResult>>) imageResult ->
                    Observable.create(subscriber -> {
                        // Only the avatar is set, so update names just that one field in its list.
                        UserBaseEntity entity = new UserBaseEntity();
                        entity.setAvatar(imageResult.getUrl());
                        update(entity)
                                .subscribe(new Observer<Void>() {
                                    @Override
                                    public void onCompleted() {
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        subscriber.onError(e);
                                    }

                                    // The image result is re-emitted only when update itself emits
                                    // an item. Errors from update become the error of the whole
                                    // avatar stream.
                                    @Override
                                    public void onNext(Void aVoid) {
                                        subscriber.onNext(imageResult);
                                    }
                                });
                    })
            );
        }
        return result;
    }

    /**
     * Does not check login and always uses the couple_photo user token type. An empty or null
     * photo skips the upload entirely and posts an empty key through updateCouple.
     */
    public Observable<String> uploadCouplePhoto(String photo) {
        if (StringUtils.isEmpty(photo)) {
            return updateCouple("");
        } else {
            String data = AppTools.getAppCache().getString("user_upload_tokencouple_photo", "");
            String token = StringUtils.isEmpty(data) ? null : XCrypto.decrypt(data);
            Observable<ImageResult> result;
            // Both the fetched-token and the cached-token paths compress the image here, unlike
            // the other upload methods, which upload the file as is when the token came from the
            // cache.
            if (StringUtils.isEmpty(token)) {
                result = getUploadUserToken("couple_photo").flatMap(s -> {
                    String token1 = "";
                    try {
                        JSONObject object = new JSONObject(s);
                        token1 = object.optString("upload_token", "");
                        long lastSec = object.optLong("next_updated_at", 0);
                        int dueTime = (int) (lastSec - TimeTools.getAdjustCurrentSeconds());
                        if (dueTime > 0) {
                            AppTools.getAppCache().put("user_upload_tokencouple_photo",
                                    XCrypto.encrypt2local(token1), dueTime);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return uploadFile(photo, token1, true);
                });
            } else {
                result = uploadFile(photo, token, true);
            }
            // updateCouple receives the upload's storage key, not its URL, and the String returned
            // to the caller is that call's raw response.
            return result.flatMap(imageResult -> updateCouple(imageResult.getKey()));
        }
    }

    /**
     * Same flow as uploadAvater under the huodong token type and cache key, but the upload result
     * is returned without any profile update.
     */
    public Observable<ImageResult> uploadGardenPhoto(String avatar) {
        String data;
        if (AccountManager.isLogin()) {
            data = AppTools.getAppCache().getString("user_upload_tokenhuodong", "");
        } else {
            data = null;
        }
        String token = StringUtils.isEmpty(data) ? null : XCrypto.decrypt(data);
        Observable<ImageResult> result;
        if (StringUtils.isEmpty(token)) {
            if (AccountManager.isLogin()) {
                result = getUploadUserToken("huodong")
                        .flatMap(s -> {
                            String token1 = "";
                            try {
                                JSONObject object = new JSONObject(s);
                                token1 = object.optString("upload_token", "");
                                long lastSec = object.optLong("next_updated_at", 0);
                                int dueTime = (int) (lastSec - TimeTools.getAdjustCurrentSeconds());
                                if (dueTime > 0) {
                                    AppTools.getAppCache().put("user_upload_tokenhuodong",
                                            XCrypto.encrypt2local(token1), dueTime);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return uploadFile(avatar, token1, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            } else {
                result = getUploadGuestToken()
                        .flatMap(s -> {
                            String token12 = "";
                            try {
                                JSONObject object = new JSONObject(s);
                                token12 = object.optString("upload_token", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            return uploadFile(avatar, token12, true);
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            }
        } else {
            result = uploadFile(avatar, token, false);
        }
        return result;
    }

    /**
     * Reads the cache and fetches a user token without checking login, so unlike the other upload
     * methods there is no guest path.
     */
    public Observable<ImageResult> uploadPartyCover(String avatar) {
        String data = AppTools.getAppCache().getString("user_upload_tokenparty_cover", "");
        String token = StringUtils.isEmpty(data) ? null : XCrypto.decrypt(data);
        Observable<ImageResult> result;
        if (StringUtils.isEmpty(token)) {
            result = getUploadUserToken("party_cover")
                    .flatMap(s -> {
                        String token1 = "";
                        try {
                            JSONObject object = new JSONObject(s);
                            token1 = object.optString("upload_token", "");
                            long lastSec = object.optLong("next_updated_at", 0);
                            int dueTime = (int) (lastSec - TimeTools.getAdjustCurrentSeconds());
                            if (dueTime > 0) {
                                AppTools.getAppCache().put("user_upload_tokenparty_cover",
                                        XCrypto.encrypt2local(token1), dueTime);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return uploadFile(avatar, token1, true);
                    })
                    .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
        } else {
            result = uploadFile(avatar, token, false);
        }
        return result;
    }

    /**
     * Wraps one UploadManager upload in an Observable that emits a single ImageResult and then
     * completes, or signals an error on cancel or failure.
     */
    private Observable<ImageResult> uploadFile(String photo, String token, boolean compress) {
        LogUtil.d("photo:{} compress:{}", photo, compress);
        // The upload runs on the network IO executor, and results are delivered on the main-thread
        // executor. Work chained after an upload, such as the profile update in uploadAvater,
        // therefore starts on the main thread.
        return Observable.create(new Observable.OnSubscribe<ImageResult>() {
            @Override
            public void call(Subscriber<? super ImageResult> subscriber) {
                // With an empty photo or token, no upload starts and the subscriber gets no
                // onNext, onError or onCompleted at all.
                if (!StringUtils.isEmpty(photo) && !StringUtils.isEmpty(token)) {
                    String fileToUpload = photo;
                    // Compression writes a resized copy into the image cache directory, named by
                    // the current time in milliseconds, and that copy is what gets uploaded.
                    if (compress) {
                        fileToUpload = AppTools.getImageCachePath() + File.separator + System.currentTimeMillis();
                        ImageTools.resizeImageExByConfig(photo, fileToUpload);
                    }
                    QNRequest request = new QNRequest();
                    request.setFile(fileToUpload);
                    request.setThreshold(Integer.MAX_VALUE);
                    request.setToken(token);
                    // The upload host comes from its own named server address, not the default
                    // address that createUrl uses.
                    request.setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"));
                    UploadManager.getInstance().uploadAsync(request, new SimpleUploadListener() {
                        @Override
                        public void onStart(String file) {
                            super.onStart(file);
                            // Forwards the uploader's start callback to subscriber.onStart.
                            subscriber.onStart();
                        }

                        @Override
                        public void onCancel(String file) {
                            super.onCancel(file);
                            // A cancelled upload reaches the caller as an error whose message is
                            // "cancel " followed by the file path.
                            subscriber.onError(new Exception("cancel " + file));
                        }

                        @Override
                        public void onError(String file, UploadException exception) {
                            super.onError(file, exception);
                            // The subscriber receives the error before the cached tokens are
                            // cleared below.
                            subscriber.onError(exception);
                            // After a failed upload, these cached tokens are removed, so the
                            // next avatar, couple photo, garden photo, party cover or guest upload
                            // fetches a new token instead of reusing the stored one.
                            AppTools.getAppCache().remove("user_upload_tokenavatar");
                            AppTools.getAppCache().remove("user_upload_tokencouple_photo");
                            AppTools.getAppCache().remove("user_upload_tokenhuodong");
                            AppTools.getAppCache().remove("user_upload_tokenparty_cover");
                            AppTools.getAppCache().remove("guest_upload_token");
                        }

                        @Override
                        public void onSuccess(String file, UploadResponse response) {
                            super.onSuccess(file, response);
                            // parseImageResult produces the ImageResult whose getUrl and getKey
                            // the upload methods above use. onNext is followed at once by
                            // onCompleted, so exactly one result is emitted.
                            ImageResult result = response.parseImageResult();
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }, null);
                }
            }
        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
    }


    /**
     * Only one subscriber listens at a time: any earlier handler is unregistered before this
     * subscriber is registered with SMSHelp. The lambda never signals the subscriber itself, so
     * every result reaches it through SMSHelp's handler after SMSSDK.getVerificationCode is
     * called.
     */
    public Observable<String> getVerifyCodeBySMSSDK(String countryCode, String phone, String templateCode) {
        return Observable.create(subscriber -> {
            // Unregistering first stops a previous request's subscriber from receiving events
            // meant for this new code.
            SMSHelp.getInstance().unregisterEventHandler();
            SMSHelp.getInstance().registerEventHandler(subscriber);
            SMSSDK.getVerificationCode(countryCode, phone, templateCode, null);
        });
    }

    /**
     * 说明：获取游戏的入口
     */
    public Observable<String> getHomeGamePath() {
        // GET with no parameters, and false for both trailing flags, like the feed calls that
        // follow.
        return httpExecutor.getWithObservable(
                createUrl(API_GET_HOME_GAME_SERVICES),
                null,
                String.class,
                false, false);
    }

    /**
     * 说明：获取最新的话题列表
     */
    public Observable<String> getHomeNewData(long start_track_id, long end_track_id) {
        // Pages the feed between a start and an end track id, and adds the OS string from
        // AppTools' app info as xea_os.
        Map<String, Object> map = new HashMap(1);
        map.put("start_track_id", start_track_id);
        map.put("end_track_id", end_track_id);
        map.put("xea_os", AppTools.getAppInfo().getOS());
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_NEW_DATA),
                map,
                String.class,
                false, false);
    }


    /**
     * 说明：获取我的话题列表
     */
    public Observable<String> getMyNewData(long track_id) {
        // Sends the same xea_os tag as getHomeNewData, but pages by a single track_id.
        Map<String, Object> map = new HashMap(1);
        map.put("track_id", track_id);
        map.put("xea_os", AppTools.getAppInfo().getOS());
        return httpExecutor.postWithObservable(
                createUrl(API_GET_MY_NEWS),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：获取最新的指引数据
     */
    public Observable<String> getHomePointNewData() {
        // Both guide calls post no parameters and return the raw response string for the caller to
        // parse.
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_TIP_NEW_DATA),
                null,
                String.class,
                false, false);
    }


    /**
     * 说明：获取最新的指引提示数据
     */
    public Observable<String> getHomePointNewTips() {
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_TIP_NEW_TIP),
                null,
                String.class,
                false, false);
    }

    /**
     * 说明：获取最新的话题类型数据
     */
    public Observable<String> getHomeNewsData(long list_opt_id, long reply_opt_id, long message_opt_id, long top_track_id) {
        // Sends the three opt ids and top_track_id as given and returns the raw response string.
        Map<String, Object> map = new HashMap();
        map.put("list_opt_id", list_opt_id);
        map.put("reply_opt_id", reply_opt_id);
        map.put("message_opt_id", message_opt_id);
        map.put("top_track_id", top_track_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_NEWS),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：获取最新的话题类型回复数据
     */
    public Observable<String> getNewsList(long opt_id) {
        // Sends only opt_id and returns the raw reply list string.
        Map<String, Object> map = new HashMap();
        map.put("opt_id", opt_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_NEWS_REPLY),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：获取最新的话题详情数据
     */
    public Observable<String> getTrackDetails(long track_id) {
        // Sends only track_id and returns the raw detail string.
        Map<String, Object> map = new HashMap();
        map.put("track_id", track_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_HOME_NEWS_DETAILS_REPLY),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：发布回复
     *
     * @param reply_to_lover 标识这个回复是不是针对情侣一方回复1表示是
     * @param data_type      回复类型
     * @param content        内容
     */
    public Observable<String> addReply(long track_id, int reply_to_lover, int data_type, String content) {
        // track_id identifies the post being replied to; the other three values are sent as the
        // javadoc describes.
        Map<String, Object> map = new HashMap();
        map.put("track_id", track_id);
        map.put("reply_to_lover", reply_to_lover);
        map.put("data_type", data_type);
        map.put("content", content);
        return httpExecutor.postWithObservable(
                createUrl(API_ADD_REPLY),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：删除当前消息
     */
    public Observable<String> deleteTrackDetails(long track_id, long track_type, long data_type) {
        // Sends the track id together with its track_type and data_type, all as longs.
        Map<String, Object> map = new HashMap();
        map.put("track_id", track_id);
        map.put("track_type", track_type);
        map.put("data_type", data_type);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_DO_DELETE_TRACK),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：删除当前回复
     */
    public Observable<String> deleteTrackReply(long track_id, long reply_id) {
        // A reply is identified by both its track_id and its reply_id.
        Map<String, Object> map = new HashMap();
        map.put("track_id", track_id);
        map.put("reply_id", reply_id);
        return httpExecutor.postWithObservable(
                createUrl(API_DELETE_REPLY),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：判断当前版本是否是更新版本
     */
    public Observable<String> checkLoverVersion() {
        // Posts an empty map rather than null.
        Map<String, Object> map = new HashMap();
        return httpExecutor.postWithObservable(
                createUrl(API_CHECKOUTLOSVER_VERSION),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：获取学院的指引
     */
    public Observable<String> getCoupleCollegeInfo(long lesson_id) {
        Map<String, Object> map = new HashMap();
        map.put("lesson_id", lesson_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_LESSON_INFO),
                map,
                String.class,
                false, false);
    }

    /**
     * 说明：判断当前课程的解锁的关系
     */
    public Observable<String> judgmentDownPermission(long theme_id) {
        // The theme id is sent under the key pid, so the Java parameter name and the request key
        // differ.
        Map<String, Object> map = new HashMap();
        map.put("pid", theme_id);
        return httpExecutor.postWithObservable(
                createUrl(API_GET_JUDGE_LEVEL),
                map,
                String.class,
                false, false);
    }

    /**
     * GET with no parameters, parsed into SDKAdEntity, with both trailing flags false.
     */
    public Observable<SDKAdEntity> getSdkAdTactics() {

        return httpExecutor.getWithObservable(createUrl(API_SDK_CONFIG),
                null,
                SDKAdEntity.class,
                false,
                false
        );
    }

    /**
     * Same shape as getSdkAdTactics, sent to the tactics_chp path and parsed into
     * TacticsChpEntity.
     */
    public Observable<TacticsChpEntity> getTacticsChp() {

        return httpExecutor.getWithObservable(createUrl(API_SDK_TACTICSCHP),
                null,
                TacticsChpEntity.class,
                false,
                false
        );
    }

    /**
     * POST with no parameters, parsed into MainCoupleLevelEntity.
     */
    public Observable<MainCoupleLevelEntity> getCoupleLevel() {
        return httpExecutor.postWithObservable(
                createUrl(API_GET_COUPLE_LEVEL_DATA),
                null,
                MainCoupleLevelEntity.class,
                false, false);
    }

    /**
     * Both version checks are GETs with no parameters, parsed into VersionUpgradeEntity with the
     * same flags; only the path differs.
     */
    public Observable<VersionUpgradeEntity> checkVersionUpgrade() {
        return httpExecutor.getWithObservable(createUrl(API_GET_VERSION_UPGRADE),
                null,
                VersionUpgradeEntity.class,
                false, true
        );
    }

    public Observable<VersionUpgradeEntity> checkVersionUpgradeWithManual() {
        return httpExecutor.getWithObservable(createUrl(API_GET_VERSION_UPGRADE_MANUAL),
                null,
                VersionUpgradeEntity.class,
                false, true
        );
    }

    /**
     * agreementVersion is sent under the key code, the same key reportAgreementAgree uses.
     */
    public Observable<AgreementUpgradeEntity> checkAgreementUpgrade(int agreementVersion) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", agreementVersion);
        return httpExecutor.postWithObservable(createUrl(API_GET_AGREEMENT_UPDATE),
                map,
                AgreementUpgradeEntity.class,
                false, false
        );
    }

    /**
     * 同意协议上报
     */
    public Observable reportAgreementAgree(int agreementVersion) {
        // The return type is a raw Observable, although the body is still parsed as a String.
        Map<String, Object> map = new HashMap<>();
        map.put("code", agreementVersion);
        return httpExecutor.postWithObservable(createUrl(API_GET_AGREEMENT_AGREE),
                map,
                String.class,
                false, true
        );
    }

    /**
     * Posts op_token, token and operator as given and parses the reply into MobLoginEntity.
     */
    public Observable<MobLoginEntity> postMiaoYan(String opToken, String token, String operator) {
        Map<String, Object> map = new HashMap<>();
        map.put("op_token", opToken);
        map.put("token", token);
        map.put("operator", operator);
        return httpExecutor.postWithObservable(
                createUrl(API_MIAO_YAN),
                map,
                MobLoginEntity.class, false, true);
    }


    /**
     * Posts to the login-area check_phone path, which is separate from the API_CHECK_PHONE path
     * that checkPhone uses; both trailing flags are false.
     */
    public Observable<String> checkOneLoginPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return httpExecutor.postWithObservable(
                createUrl(API_CHECK_NEW_PHONE),
                map,
                String.class, false, false);
    }

    /**
     * Fetched with a GET and no parameters, parsed into GlobalNoticeEntity.
     */
    public Observable<GlobalNoticeEntity> getGlobalNotice() {
        return httpExecutor.getWithObservable(
                createUrl(API_POST_CONFIG_GLOBAL_NOTICE),
                null,
                GlobalNoticeEntity.class, false, true);
    }
}
