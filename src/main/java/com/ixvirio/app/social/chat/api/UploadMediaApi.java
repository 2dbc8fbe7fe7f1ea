/*
 * Uploads chat images and voice files to cloud storage as RxJava Observables, and gets an upload
 * token first when none is cached. Each public method reads an encrypted token from the app cache,
 * for logged-in users only. Without one, it fetches a user or guest token, caches the user token
 * for the lifetime the server gives in next_updated_at, and stores the zone the server reports.
 * The private upload methods read that zone to pick the server host, run the upload on the network
 * IO executor and deliver the result on the main thread. A failed upload clears a cached token, so
 * a later call fetches a new one.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.UploadTokenApi;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadRequest;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.VideoResult;
import com.dorrotro.lib.uploader.impl.qiniu.QNRequest;
import com.dorrotro.lib.uploader.listener.SimpleUploadListener;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 类 说 描述 ：发送聊天的媒体图片和语音
 */
public class UploadMediaApi extends UploadTokenApi {

    /**
     * Lazily created shared instance; it is volatile so the unlocked null check in getInstance
     * never sees a partly built object.
     */
    public static volatile UploadMediaApi sInstance = null;

    /**
     * Double-checked locking: the lock is taken only while sInstance is still null, and the second
     * check inside it stops two threads from each creating an instance.
     */
    public static UploadMediaApi getInstance() {
        if (null == sInstance) {
            synchronized (UploadMediaApi.class) {
                if (null == sInstance) {
                    sInstance = new UploadMediaApi();
                }
            }
        }

        return sInstance;
    }


    /**
     * Uploads the image at photo, compressing it first, and emits one ImageResult; uploadType is
     * appended to the cache keys for the token and the zone, so each type keeps its own entries.
     */
    public Observable<ImageResult> uploadChatMedia(final String photo, final String uploadType) {
        // Guests always get null here, so they never reuse a cached token and always take the
        // guest token branch below.
        String tokenData = AccountManager.isLogin() ? AppTools.getAppCache().getString("user_upload_token" + uploadType, "") : null;
        String token = null;
        if (!StringUtils.isEmpty(tokenData)) {
            LogUtil.d("data : {}", tokenData);
            // The cache holds the token encrypted with encrypt2local, so it must be decrypted
            // before use.
            token = XCrypto.decrypt(tokenData);
        }

        // An empty cache entry, or one that decrypts to an empty string, sends the call through a
        // token request before the upload.
        if (StringUtils.isEmpty(token)) {
            if (AccountManager.isLogin()) {   //没有token去获取token
                // The token request and the upload are chained with flatMap, so the upload starts
                // only once the token response arrives, and an error from either step ends the
                // same stream.
                return getUploadUserToken(uploadType)

                        .flatMap(new Func1<String, Observable<? extends ImageResult>>() {
                            @Override
                            public Observable<? extends ImageResult> call(String result) {
                                String token = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    token = jsonObject.optString("upload_token", "");
                                    String zone = jsonObject.optString("zone", "");
                                    LogUtil.d("zone {}", zone);
                                    long expire = jsonObject.optLong("next_updated_at", 0);
                                    // Seconds until the server wants a new token, measured against
                                    // the adjusted clock; for example, next_updated_at 1000 and a
                                    // current time of 400 give d = 600, so the token is cached for
                                    // 600 s.
                                    int d = (int) (expire - TimeTools.getAdjustCurrentSeconds());
                                    // A missing next_updated_at reads as 0 and makes d negative,
                                    // so the token is used for this upload but not cached, and the
                                    // next call asks for a new one.
                                    if (d > 0) {
                                        LogUtil.d("cache token for {}s", d);
                                        AppTools.getAppCache().put("user_upload_token" + uploadType, XCrypto.encrypt2local(token), d);
                                    }
                                    // The zone is stored even when the token is not cached,
                                    // because uploadFile reads it to choose the server host.
                                    AppTools.getAppCache().put("upload_token_zone" + uploadType, zone);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A response that is not valid JSON ends the stream with the
                                    // parse error, and no upload is attempted.
                                    return Observable.<ImageResult>error(e);
                                }

                                // An empty upload_token is still passed on; uploadFile then emits
                                // its empty-token error.
                                return uploadFile(photo, token, uploadType, true);
                            }
                        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            } else {
                // The guest response is read only for its token; no zone is stored, so uploadFile
                // uses the zone already cached for this type, or its default.
                return getUploadGuestToken()
                        .flatMap(new Func1<String, Observable<? extends ImageResult>>() {
                            @Override
                            public Observable<? extends ImageResult> call(String result) {
                                String token = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    token = jsonObject.optString("upload_token", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return Observable.<ImageResult>error(e);
                                }
                                return uploadFile(photo, token, uploadType, true);
                            }
                        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            }
        } else {
            // A usable cached token skips the token request entirely.
            return uploadFile(photo, token, uploadType, true);
        }
    }


    /**
     * Does the work on the network IO executor and delivers on the main thread. It emits one
     * ImageResult and then completes. If photo or token is empty, it starts no upload and emits
     * an error.
     */
    private Observable<ImageResult> uploadFile(final String photo, final String token, final String uploadType, final boolean compress) {
        LogUtil.d("photo:{} compress:{}", photo, compress);
        return Observable.create(new Observable.OnSubscribe<ImageResult>() {
            @Override
            public void call(final Subscriber<? super ImageResult> subscriber) {
                if (!StringUtils.isEmpty(photo) && !StringUtils.isEmpty(token)) {
                    String dstPath;
                    // The compressed copy goes to a new file in the image cache, named by the
                    // current time in milliseconds, so the source image is left untouched.
                    if (compress) {
                        dstPath = AppTools.getImageCachePath() + File.separator
                                + System.currentTimeMillis();

                        ImageTools.resizeImageExByConfig(photo, dstPath);
                    } else {
                        dstPath = photo;
                    }
                    UploadRequest request = new QNRequest();
                    request.setFile(dstPath);
                    request.setThreshold(Integer.MAX_VALUE);

                    ((QNRequest) request).setToken(token);
                    // This default applies if the cache read throws; getString also falls back to
                    // it when no zone is stored.
                    String zone = "zone2";
                    try {
                        zone = AppTools.getAppCache().getString("upload_token_zone" + uploadType, "zone2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Only "zone0" switches to the address registered under qiniuURL in the HTTP
                    // executor; any other zone, including an empty one, keeps this default host.
                    String serverUrl = "https://upload-z2.qiniup.com";
                    if (!zone.isEmpty()) {
                        if (zone.equals("zone0")) {
                            serverUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL");
                        }
                    }

                    ((QNRequest) request).setServerUrl(serverUrl);

                    // The listener turns the uploader's callbacks into Rx signals: start is
                    // forwarded, cancel and error become onError, and success emits the parsed
                    // result followed by onCompleted.
                    UploadManager.getInstance().uploadAsync(request, new SimpleUploadListener() {
                        @Override
                        public void onStart(String s) {
                            super.onStart(s);
                            subscriber.onStart();
                        }

                        @Override
                        public void onCancel(String s) {
                            super.onCancel(s);
                            // A cancelled upload is reported as an error that carries the
                            // callback's string, so subscribers treat it as a failure.
                            subscriber.onError(new Exception("cancel " + s));
                        }

                        @Override
                        public void onError(String s, UploadException e) {
                            super.onError(s, e);
                            subscriber.onError(e);
                            // Removes the cached token under the key uploadChatMedia uses when
                            // uploadType is social_chat_img, so the next such call requests a new
                            // token.
                            AppTools.getAppCache().remove("user_upload_tokensocial_chat_img");

                        }

                        @Override
                        public void onSuccess(String s, UploadResponse uploadResponse) {
                            super.onSuccess(s, uploadResponse);
                            ImageResult imageResult = uploadResponse.parseImageResult();
                            // One result is emitted, then the stream completes.
                            subscriber.onNext(imageResult);
                            subscriber.onCompleted();
                        }
                    }, null);


                } else {
                    subscriber.onError(new Exception("empty photo or token"));
                }
            }
        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));

    }

    /**
     * Uses the same token flow as uploadChatMedia, but the file at photo is uploaded without
     * compression, and the result is a VideoResult.
     */
    public Observable<VideoResult> uploadChatVoice(final String photo, final String uploadType) {
        String tokenData = AccountManager.isLogin() ? AppTools.getAppCache().getString("user_upload_token" + uploadType, "") : null;
        String token = null;
        if (!StringUtils.isEmpty(tokenData)) {
            LogUtil.d("data : {}", tokenData);
            token = XCrypto.decrypt(tokenData);
        }

        if (StringUtils.isEmpty(token)) {
            if (AccountManager.isLogin()) {   //没有token去获取token
                return getUploadUserToken(uploadType)
                        .flatMap(new Func1<String, Observable<? extends VideoResult>>() {
                            @Override
                            public Observable<? extends VideoResult> call(String result) {
                                String token = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    token = jsonObject.optString("upload_token", "");
                                    String zone = jsonObject.optString("zone", "");
                                    LogUtil.d("zone {}", zone);
                                    long expire = jsonObject.optLong("next_updated_at", 0);
                                    // Same lifetime rule as the image path: d = 600 caches the
                                    // token for 600 s, and d of 0 or less leaves it uncached.
                                    int d = (int) (expire - TimeTools.getAdjustCurrentSeconds());
                                    if (d > 0) {
                                        LogUtil.d("cache token for {}s", d);
                                        AppTools.getAppCache().put("user_upload_token" + uploadType, XCrypto.encrypt2local(token), d);
                                    }
                                    AppTools.getAppCache().put("upload_token_zone" + uploadType, zone);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return Observable.<VideoResult>error(e);
                                }

                                return uploadVoiceFile(photo, token, uploadType);
                            }
                        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            } else {
                // The guest branch reads only the token; no zone is stored.
                return getUploadGuestToken()
                        .flatMap(new Func1<String, Observable<? extends VideoResult>>() {
                            @Override
                            public Observable<? extends VideoResult> call(String result) {
                                String token = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    token = jsonObject.optString("upload_token", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    return Observable.<VideoResult>error(e);
                                }
                                return uploadVoiceFile(photo, token, uploadType);
                            }
                        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            }
        } else {
            return uploadVoiceFile(photo, token, uploadType);
        }
    }


    /**
     * The file at photo is uploaded as is, with the same zone and host rules as uploadFile.
     * An error is emitted if photo or token is empty.
     */
    private Observable<VideoResult> uploadVoiceFile(final String photo, final String token, final String uploadType) {
        LogUtil.d("photo:{}", photo);
        return Observable.create(new Observable.OnSubscribe<VideoResult>() {
            @Override
            public void call(final Subscriber<? super VideoResult> subscriber) {
                if (!StringUtils.isEmpty(photo) && !StringUtils.isEmpty(token)) {
                    // Voice files are sent from their original path; no compressed copy is made.
                    String dstPath = photo;

                    UploadRequest request = new QNRequest();
                    request.setFile(dstPath);
                    request.setThreshold(Integer.MAX_VALUE);

                    ((QNRequest) request).setToken(token);
                    String zone = "zone2";
                    try {
                        zone = AppTools.getAppCache().getString("upload_token_zone" + uploadType, "zone2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String serverUrl = "https://upload-z2.qiniup.com";
                    if (!zone.isEmpty()) {
                        if (zone.equals("zone0")) {
                            serverUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL");
                        }
                    }
                    ((QNRequest) request).setServerUrl(serverUrl);

                    UploadManager.getInstance().uploadAsync(request, new SimpleUploadListener() {
                        @Override
                        public void onStart(String s) {
                            super.onStart(s);
                            subscriber.onStart();
                        }

                        @Override
                        public void onCancel(String s) {
                            super.onCancel(s);
                            subscriber.onError(new Exception("cancel " + s));
                        }

                        @Override
                        public void onError(String s, UploadException e) {
                            super.onError(s, e);
                            subscriber.onError(e);
                            // Removes the cached token under the social_audio key, which forces a
                            // new token request on the next voice upload of that type.
                            AppTools.getAppCache().remove("user_upload_tokensocial_audio");
                        }

                        @Override
                        public void onSuccess(String s, UploadResponse uploadResponse) {
                            super.onSuccess(s, uploadResponse);
                            // Voice uploads parse the response as a VideoResult, where image
                            // uploads use parseImageResult.
                            VideoResult imageResult = uploadResponse.parseVideoResult();
                            subscriber.onNext(imageResult);
                            subscriber.onCompleted();
                        }
                    }, null);
                } else {
                    subscriber.onError(new Exception("empty photo or token"));
                }
            }
        }).subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
    }
}
