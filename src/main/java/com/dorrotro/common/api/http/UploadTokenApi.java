/*
 * Fetches upload tokens from the server and caches them encrypted in the app cache: one key per
 * upload type for users, and a single key for guests. An entry's lifetime is the server's
 * next_updated_at minus the adjusted current time in seconds. Nothing is cached when that
 * difference is not positive. The asynchronous user fetch and the synchronous lookup both store
 * through saveCache. The synchronous path checks the cache first and calls the network only when
 * the cache gives nothing.
 */
package com.dorrotro.common.api.http;

import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 七牛云存储Token获取 不同的用户获取不同的TOKEN
 */
public class UploadTokenApi extends BaseApi {
    /**
     * Values for the upload_type parameter of the user-token request; each one also becomes the
     * suffix of its cache key.
     */
    public static final String API_GET_LOGIN_UPLOAD_TYPE_AVATAR = "avatar"; //普通用户头像上传
    public static final String API_GET_LOGIN_UPLOAD_TYPE_COUPLE = "couple_photo"; // 普通用户情侣照片
    public static final String API_GET_LOGIN_UPLOAD_TYPE_COUPLE_PLAN = "couple_plan"; // 普通用户情侣计划
    public static final String API_GET_LOGIN_UPLOAD_TYPE_DISPOSABLE = "disposable"; // 普通用户闪照
    public static final String API_GET_LOGIN_UPLOAD_TYPE_IMAGE = "img"; // 普通的图片上传
    public static final String API_GET_LOGIN_UPLOAD_TYPE_PARTY = "party_cover"; // 普通用户派对封面
    public static final String API_GET_LOGIN_UPLOAD_TYPE_VIDEO = "short_video"; // 小视频
    public static final String API_GET_LOGIN_UPLOAD_TYPE_VOICE = "voice"; // 语音签名
    public static final String API_GET_LOGIN_UPLOAD_TYPE_SOCIAL_VOICE = "social_audio"; // 语音
    public static final String API_GET_LOGIN_UPLOAD_TYPE_HUODONG = "huodong"; // 活动图
    public static final String API_GET_LOGIN_UPLOAD_TYPE_SOCIAL_CHAT_IMG = "social_chat_img";//语聊房截图分享

    private final String API_GET_GUEST_UPLOAD_TOKEN = "/third/v3/upload/get_reg_avatar_token";
    private final String API_GET_USER_UPLOAD_TOKEN = "/third/v3/upload/get_qiniu_token";

    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 获取用户的Token 以upload_token zone expired为准
     *
     * @param type 获取token的类型
     * @return upload_token zone expired . {@link #API_GET_LOGIN_UPLOAD_TYPE_AVATAR}
     */
    public Observable<String> getUploadUserToken(String type) {
        final Map<String, Object> param = new HashMap<>(1);
        param.put("upload_type", type);
        // Subscribers receive the whole response JSON unchanged, not just the token; doOnNext only
        // caches it as a side effect.
        return httpExecutor.getWithObservable(createUrl(API_GET_USER_UPLOAD_TOKEN), param, String.class, true, true)
                .doOnNext(s -> {
                    // Any parse or cache failure is logged and swallowed, so the response still
                    // reaches subscribers.
                    try {
                        saveCache(type, s);
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                });
    }

    /**
     * 获取 游客头像 TOKEN
     *
     * @return 指定游客头像保存Token
     */
    public Observable<String> getUploadGuestToken() {
        return httpExecutor.getWithObservable(createUrl(API_GET_GUEST_UPLOAD_TOKEN), null, String.class, true, true)
                .doOnNext(s -> {
                    try {
                        JSONObject result = new JSONObject(s);
                        String token = result.optString("upload_token", "");
                        result.optString("zone", "");
                        LogUtil.d("token:{}", token);
                        long nextUpdatedAt = result.optLong("next_updated_at", 0); // 过期的时间（秒）
                        // Example: next_updated_at 1000 with an adjusted time of 400 gives 600, so
                        // the token is kept 600 seconds; a missing field reads as 0, the
                        // difference is negative and nothing is stored.
                        int time = (int) (nextUpdatedAt - TimeTools.getAdjustCurrentSeconds());
                        if (time > 0) { // 大于0时才需要保存
                            LogUtil.d("cache token:{}", token);
                            AppTools.getAppCache().put("guest_upload_token", XCrypto.encrypt2local(token), time);
                        }
                    } catch (JSONException e) {
                        LogUtil.e(e.getMessage());
                    }
                });
    }

    /**
     * 获取 用户 Token
     *
     * @param uploadType 获取token的类型
     * @return upload_token 可以同步获取用户 Token
     */
    public String syncGetUploadUserToken(String uploadType) throws Exception {
        // The prefix and type are joined directly, so the avatar type reads the key
        // user_upload_tokenavatar.
        String cache = AppTools.getAppCache().getString("user_upload_token" + uploadType, "");
        String result = "";
        if (!StringUtils.isEmpty(cache)) {
            result = XCrypto.decrypt(cache);
            LogUtil.d("使用 syncGetUploadUserToken:{}", result);
        }
        // Reached both when nothing is cached and when decryption yields an empty string. The
        // network result then goes through saveCache, which returns only the token and lets parse
        // errors propagate to the caller.
        if (StringUtils.isEmpty(result)) {
            Map<String, Object> param = new HashMap<>(1);
            param.put("upload_type", uploadType);
            result = httpExecutor.execute("GET", createUrl(API_GET_USER_UPLOAD_TOKEN), param, true);
            result = saveCache(uploadType, result);
        }
        return result;
    }

    private String saveCache(String uploadType, String s) throws Exception {
        JSONObject data = new JSONObject(s);
        // getString throws when upload_token or zone is absent, so a response missing either one
        // is rejected before anything is cached.
        String token = data.getString("upload_token");
        data.getString("zone");
        long nextUpdatedAt = data.optLong("next_updated_at", 0); // 允许为空
        int time = (int) (nextUpdatedAt - TimeTools.getAdjustCurrentSeconds());
        // A non-positive lifetime removes any earlier entry for this type instead of leaving the
        // old token in place.
        if (time > 0) { // 大于0时才需要保存
            AppTools.getAppCache().put("user_upload_token" + uploadType, XCrypto.encrypt2local(token), time);
        } else {
            AppTools.getAppCache().remove("user_upload_token" + uploadType);
        }
        return token;
    }
}
