/*
 * Account endpoints of the X HTTP server. Each public method builds a fresh parameter map with the
 * fields for one path and returns the Single from the inherited sendEncryptXHttpRequest or
 * sendXHttpRequest. Most calls use the encrypting variant; selectPattern, logout and
 * syncAccountStatus use sendXHttpRequest. Optional inputs such as an avatar or a password are
 * added only when present. An avatar travels as a JSON string built with the injected Gson. Some
 * calls reshape the answer: a raw Map to a uid or sid, a wrapper entity to its data, or a
 * BaseEntity to null.
 */
package com.ixvirio.app.data.net.account;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ixvirio.app.data.entity.account.AccountEntity;
import com.ixvirio.app.data.entity.account.AccountStatusBundleEntity;
import com.ixvirio.app.data.entity.account.FindBackInfoEntity;
import com.ixvirio.app.data.entity.account.PatternParseEntity;
import com.ixvirio.app.data.entity.account.PatternResultEntity;
import com.ixvirio.app.data.entity.base.BaseEntity;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.data.net.XHttpServerBaseApi;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.OldAccountUpdateData;
import com.ixvirio.app.domain.model.single.SingleInfoEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;

public class AccountApi extends XHttpServerBaseApi {

    /**
     * The fields filled by AccountApi_MembersInjector, mGson among them, are set only after this
     * constructor returns. So imageInfoToMap can be used only after injection, not from inside
     * construction.
     */
    @Inject
    public AccountApi(
            Context context,
            UrlCreator urlCreator,
            XHttpParamsProcessor xHttpParamsProcessor,
            HttpErrorProcessProxy httpErrorProcessProxy,
            Handler baseHandler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, baseHandler);
    }

    public Single<OldAccountUpdateData> oldAccountCommitSingleInfo(ImageInfo photo, String nickname,
                                                                   int gender, long birthday, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        // The avatar key is left out entirely when no photo is given.
        if (photo != null) {
            paramMap.put("avatar", imageInfoToMap(photo));
        }
        paramMap.put("nickname", nickname);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", gender);
        // TextUtils.isEmpty treats null and zero-length alike, so either leaves the password out
        // of the request.
        if (!TextUtils.isEmpty(password)) {
            paramMap.put("password", password);
        }

        return sendEncryptXHttpRequest("ant/v1/config/base_update", paramMap, OldAccountUpdateData.class,
                1, false);
    }

    public Single<SingleInfoEntity> getSingleInfo() {
        // An empty map is passed here, whereas logout and syncAccountStatus pass null.
        Map<String, Object> paramMap = new HashMap<>();
        //没有参数

        return sendEncryptXHttpRequest("ant/v1/config/get_single_info", paramMap, SingleInfoEntity.class,
                1, false);
    }

    public Single<Long> requestVerifyCode(String phone, int verifyType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("verify_type", verifyType);

        // The answer is read as a raw Map instead of a typed entity, then reduced to one value.
        return sendEncryptXHttpRequest("ant/v1/sms/get_verify_code", paramMap, Map.class,
                1, false).map(new Func1<Map, Long>() {
                    @Override
                    public Long call(Map map) {
                        // Gson reads numbers in a raw Map as Number, usually Double, so the uid is
                        // cast to Number and narrowed with longValue. For example, 12345.0 becomes
                        // 12345L, and a missing uid becomes 0.
                        Number number = (Number) map.get("uid");
                        return number != null ? number.longValue() : 0L;
                    }
                });
    }

    public Single<AccountEntity> register(
            String nickname,
            String password,
            ImageInfo imageInfo,
            long birthday,
            int sex,
            String phone,
            String verifyCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("nickname", nickname);
        paramMap.put("password", password);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", sex);
        paramMap.put("phone", phone);
        paramMap.put("verify_code", verifyCode);
        // Avatar is the only optional field; every other argument is put as given, and a HashMap
        // keeps null values too.
        if (imageInfo != null) {
            paramMap.put("avatar", imageInfoToMap(imageInfo));
        }
        return sendEncryptXHttpRequest("ant/v1/register/register_phone", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<String> verifyCode(String phone, int verify_type, String verify_code) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("verify_type", verify_type);
        paramMap.put("verify_code", verify_code);
        return sendEncryptXHttpRequest("ant/v1/sms/client_verify_code", paramMap,
                Map.class, 1, false)
                .map(new Func1<Map, String>() {
                    @Override
                    public String call(Map map) {
                        // String.valueOf turns a missing sid into the four-letter text null rather
                        // than a null reference.
                        return String.valueOf(map.get("sid"));
                    }
                });
    }

    /**
     * 关联手机号
     *
     * @param phone 手机号
     * @param code  验证码
     */
    public Single<Void> bindPhone(String phone, String code) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("verify_code", code);

        // The overload without a result class yields Single<Void>, as in the other calls here that
        // only signal success or failure.
        return sendEncryptXHttpRequest("ant/v1/config/bind_phone", paramMap,
                1, false);
    }

    public Single<Void> unloginBindPhone(String username, String password, String phone, String verifyCode) {
        // Unlike bindPhone, this sends a username and password along with the phone and code.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username);
        paramMap.put("password", password);
        paramMap.put("phone", phone);
        paramMap.put("verify_code", verifyCode);

        return sendEncryptXHttpRequest("ant/v1/config/unlogin_bind_phone", paramMap,
                1, false);
    }

    public Single<PatternResultEntity> selectPattern(int model) {
        Map<String, Object> paramMap = new HashMap<>();

        paramMap.put("pattern", model);

        // Uses sendXHttpRequest with 2, where most calls use sendEncryptXHttpRequest with 1. The
        // PatternParseEntity wrapper is then unwrapped to what its getData returns.
        return sendXHttpRequest("ant/v1/config/select_pattern", paramMap, PatternParseEntity
                .class, 2, false)
                .map(new Func1<PatternParseEntity, PatternResultEntity>() {
                    @Override
                    public PatternResultEntity call(PatternParseEntity patternParseEntity) {
                        return patternParseEntity.getData();
                    }
                });
    }

    public Single<Void> resetPassword(long uid, String password, String phone, String verifyCode, String sid) {
        // Every argument is sent; uid goes as a long, and sid and the code as the given strings.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", uid);
        paramMap.put("verify_code", verifyCode);
        paramMap.put("password", password);
        paramMap.put("phone", phone);
        paramMap.put("sid", sid);

        return sendEncryptXHttpRequest("ant/v1/login/reset_password", paramMap,
                1, false);
    }

    public Single<AccountEntity> registerByQQ(String qqNickname, String qqOpenId, String qqAccessToken,
                                              ImageInfo avatar, String nickname, long birthday,
                                              int sex, String password) {
        // Third-party registration sends the provider's token, open id and nickname next to the
        // app's own profile fields. The avatar is again optional.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("qq_access_token", qqAccessToken);
        paramMap.put("qq_open_id", qqOpenId);
        paramMap.put("qq_nickname", qqNickname);
        paramMap.put("nickname", nickname);
        paramMap.put("password", password);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", sex);
        if (avatar != null) {
            paramMap.put("avatar", imageInfoToMap(avatar));
        }

        return sendEncryptXHttpRequest("ant/v1/register/register_qq", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> registerByWeibo(String sinaNickname, String sinaId, String sinaAccessToken,
                                                 ImageInfo avatar, String nickname, long birthday,
                                                 int sex, String password) {
        // Same shape as registerByQQ with sina_ keys; the provider id goes under sina_uid rather
        // than an open id key.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sina_access_token", sinaAccessToken);
        paramMap.put("sina_uid", sinaId);
        paramMap.put("sina_nickname", sinaNickname);
        paramMap.put("nickname", nickname);
        paramMap.put("password", password);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", sex);
        if (avatar != null) {
            paramMap.put("avatar", imageInfoToMap(avatar));
        }

        return sendEncryptXHttpRequest("ant/v1/register/register_sina", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> registerByWechat(String wechatNickname, String wechatOpenId, String wechatAccessToken,
                                                  ImageInfo avatar, String nickname, long birthday,
                                                  int sex, String password) {
        // Same shape as registerByQQ with wx_ keys.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("wx_access_token", wechatAccessToken);
        paramMap.put("wx_open_id", wechatOpenId);
        paramMap.put("wx_nickname", wechatNickname);
        paramMap.put("nickname", nickname);
        paramMap.put("password", password);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", sex);
        if (avatar != null) {
            paramMap.put("avatar", imageInfoToMap(avatar));
        }

        return sendEncryptXHttpRequest("ant/v1/register/register_wx", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> registerByXiaomi(String xiaomiNickname, String xiaomiOpenId, String xiaomiAccessToken,
                                                  ImageInfo avatar, String nickname, long birthday,
                                                  int sex, String password) {
        // Same shape as registerByQQ with xiaomi_ keys.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("xiaomi_access_token", xiaomiAccessToken);
        paramMap.put("xiaomi_open_id", xiaomiOpenId);
        paramMap.put("xiaomi_nickname", xiaomiNickname);
        paramMap.put("nickname", nickname);
        paramMap.put("password", password);
        paramMap.put("birthday", birthday);
        paramMap.put("sex", sex);
        if (avatar != null) {
            paramMap.put("avatar", imageInfoToMap(avatar));
        }

        return sendEncryptXHttpRequest("ant/v1/register/register_xiaomi", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> login(String username, String password) {
        // As in every login and register call here, the answer is parsed into an AccountEntity.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username);
        paramMap.put("password", password);

        return sendEncryptXHttpRequest("ant/v1/login/login", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> loginByPhone(String phone, long uid, String verifyCode) {
        // Dynamic login sends the phone, the uid as a long and the verification code together.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("uid", uid);
        paramMap.put("verify_code", verifyCode);

        return sendEncryptXHttpRequest("ant/v1/login/login_dynamic", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> loginByQQ(String qqOpenId, String qqAccessToken) {
        // Third-party logins send only the provider's token and id. The id key differs per
        // provider: qq_open_id, wx_open_id, sina_uid or xiaomi_open_id.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("qq_access_token", qqAccessToken);
        paramMap.put("qq_open_id", qqOpenId);

        return sendEncryptXHttpRequest("ant/v1/login/login_qq", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> loginByWechat(String wechatOpenId, String wechatAccessToken) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("wx_access_token", wechatAccessToken);
        paramMap.put("wx_open_id", wechatOpenId);

        return sendEncryptXHttpRequest("ant/v1/login/login_wx", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> loginByWeibo(String sinaId, String sinaAccessToken) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sina_access_token", sinaAccessToken);
        paramMap.put("sina_uid", sinaId);

        return sendEncryptXHttpRequest("ant/v1/login/login_sina", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<AccountEntity> loginByXiaomi(String xiaomiOpenId, String xiaomiAccessToken) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("xiaomi_access_token", xiaomiAccessToken);
        paramMap.put("xiaomi_open_id", xiaomiOpenId);

        return sendEncryptXHttpRequest("ant/v1/login/login_xiaomi", paramMap, AccountEntity.class,
                1, false);
    }

    public Single<FindBackInfoEntity> getFindBackInfo(String phone) {
        Map<String, Object> paramMap = new HashMap<>();
        // The phone argument is sent under the username key.
        paramMap.put("username", phone);

        return sendEncryptXHttpRequest("ant/v1/login/check_recover_data", paramMap, FindBackInfoEntity.class,
                1, false);
    }

    public Single<Void> sendFindBackEmail(long uid, String email) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("uid", uid);
        paramMap.put("email", email);

        return sendEncryptXHttpRequest("ant/v1/login/send_email", paramMap,
                1, false);
    }

    public Single<Void> checkPassword(String password) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("password", password);

        return sendEncryptXHttpRequest("ant/v1/config/check_pwd", paramMap,
                1, false);
    }

    public Single<Void> changePassword(String oldPassword, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        // old_password is left out when oldPassword is null or empty, so such a call sends only
        // the new password.
        if (!TextUtils.isEmpty(oldPassword)) {
            paramMap.put("old_password", oldPassword);
        }
        paramMap.put("password", password);

        return sendEncryptXHttpRequest("ant/v1/config/edit_pwd", paramMap,
                1, false);
    }

    public Single<Void> logout() {
        // Passes null params and true as the last argument, unlike every other call here. It maps
        // the BaseEntity answer to null so callers get a Single<Void>.
        return sendXHttpRequest("ant/v1/logout/logout", null,
                1, true)
                .map(new Func1<BaseEntity, Void>() {
                    @Override
                    public Void call(BaseEntity baseEntity) {
                        return null;
                    }
                });
    }

    public Single<AccountStatusBundleEntity> syncAccountStatus() {
        // The only path here under hunter/v1; sent with null params through the plain
        // sendXHttpRequest.
        return sendXHttpRequest("hunter/v1/chat/sync_status", null,
                AccountStatusBundleEntity.class, 1, false);
    }

    /**
     * Callers check for null before calling, since a null imageInfo would throw when its getters
     * are called.
     */
    private String imageInfoToMap(ImageInfo imageInfo) {
        return imageInfoToMap(imageInfo.getUrl(), imageInfo.getWidth(),
                imageInfo.getHeight());
    }

    /**
     * Returns a JSON string, not a Map. With width 640 and height 480 the text holds "width":640
     * and "height":480 next to the url, in HashMap order.
     */
    private String imageInfoToMap(String url, int width, int height) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("url", url);
        paramMap.put("width", width);
        paramMap.put("height", height);
        return mGson.toJson(paramMap);
    }
}
