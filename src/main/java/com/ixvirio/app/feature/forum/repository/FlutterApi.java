/*
 * Uploads a local photo through UploadManager with a Qiniu request and emits the parsed
 * ImageResult. A logged-in user's token is read from the app cache under "user_upload_token" plus
 * the folder and decrypted. If no usable token exists, one is fetched from the server: the guest
 * token when logged out, or the folder's user token when logged in. A fetched user token is cached
 * encrypted until its expiry. Fetched tokens upload a compressed copy of the photo, while a cached
 * token uploads the original file and clears that cache entry if the upload fails.
 */
package com.ixvirio.app.feature.forum.repository;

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
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNRequest;
import com.dorrotro.lib.uploader.listener.SimpleUploadListener;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FlutterApi extends UploadTokenApi {


    public Observable<ImageResult> uploadGardenPhoto(String photo) {
        // Uses "huodong" as the folder, which also forms part of the cache key.
        return uploadGardenPhoto(photo, "huodong");
    }

    public Observable<ImageResult> uploadGardenPhoto(final String photo, final String folder) {
        String avatarToken = null;
        // Logged-out users never read the cache, so they always take the guest-token path below.
        if (AccountManager.isLogin()) {
            String data = AppTools.getAppCache().getString("user_upload_token" + folder, "");
            avatarToken = data;
        }
        // Decryption runs only on a non-empty cached string; if it yields an empty value, a fresh
        // token is fetched.
        if (!StringUtils.isEmpty(avatarToken)) {
            avatarToken = XCrypto.decrypt(avatarToken);
        }


        final String upToken = avatarToken;

        if (StringUtils.isEmpty(upToken)) {
            if (!AccountManager.isLogin()) {
                // The guest token is fetched and used for this upload only; it is never written to
                // the cache here.
                return this.getUploadGuestToken()
                        .flatMap(new Func1<String, Observable<ImageResult>>() {
                            @Override
                            public Observable<ImageResult> call(String s) {
                                String newToken = "";
                                try {
                                    JSONObject jsonObj = new JSONObject(s);
                                    // If parsing fails, newToken stays empty and uploadFile emits
                                    // an error.
                                    newToken = jsonObj.optString("upload_token", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return uploadFile(photo, newToken, true);
                            }
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));

            } else {
                return this.getUploadUserToken(folder)
                        .flatMap(new Func1<String, Observable<ImageResult>>() {
                            @Override
                            public Observable<ImageResult> call(String s) {
                                String newToken = "";
                                try {
                                    JSONObject jsonObj = new JSONObject(s);
                                    newToken = jsonObj.optString("upload_token", "");
                                    // Lifetime in seconds is next_updated_at minus the adjusted
                                    // current time. For example 1000 minus 400 caches the token
                                    // for 600. A missing field gives 0 minus now, which is
                                    // negative, so nothing is cached.
                                    int expires = (int) (jsonObj.optLong("next_updated_at", 0) - TimeTools.getAdjustCurrentSeconds());
                                    if (expires > 0) {
                                        // The token is still used below even when it is not cached
                                        // because expires is 0 or less.
                                        AppTools.getAppCache().put("user_upload_token" + folder, XCrypto.encrypt2local(newToken), expires);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return uploadFile(photo, newToken, true);
                            }
                        })
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()));
            }
        } else {
            // The uploadFile chain already runs on the network executor, so no extra subscribeOn
            // is added here.
            return uploadFile(photo, upToken, false)
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only the failing folder's entry is dropped, so the next call for
                            // that folder fetches a new token.
                            AppTools.getAppCache().remove("user_upload_token" + folder);
                        }
                    });
        }
    }

    /**
     * Wraps one asynchronous upload in an Observable. Work starts on the network executor, and
     * results are delivered on the main-thread executor.
     */
    private Observable<ImageResult> uploadFile(final String photo, final String token, final boolean bCompresse) {
        LogUtil.d("photo:{} compress:{}", photo, bCompresse);
        return Observable.create(new Observable.OnSubscribe<ImageResult>() {
            @Override
            public void call(final Subscriber<? super ImageResult> subscriber) {
                // With an empty photo or token, the subscriber gets onError.
                if (StringUtils.isEmpty(photo) || StringUtils.isEmpty(token)) {
                    subscriber.onError(new Exception("empty photo or token"));
                    return;
                }
                String uploadFileName = photo;
                if (bCompresse) {
                    // The compressed copy is written to the image cache directory under the
                    // current time in milliseconds, and that copy is uploaded instead of the
                    // original path.
                    uploadFileName = AppTools.getImageCachePath() + File.separator + System.currentTimeMillis();
                    ImageTools.resizeImageExByConfig(photo, uploadFileName);
                }
                QNRequest request = new QNRequest();
                request.setFile(uploadFileName);
                // Integer.MAX_VALUE is passed as the threshold.
                request.setThreshold(Integer.MAX_VALUE);
                request.setToken(token);
                // The upload server address is looked up under the "qiniuURL" key of the HTTP
                // executor.
                request.setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"));

                UploadManager.getInstance().uploadAsync(request, new SimpleUploadListener() {
                    @Override
                    public void onStart(String path) {
                        super.onStart(path);
                        // Forwards the listener start to the subscriber's onStart hook.
                        subscriber.onStart();
                    }

                    @Override
                    public void onCancel(String path) {
                        super.onCancel(path);
                        // A cancel ends the stream with an error that carries the path.
                        subscriber.onError(new Exception("cancel " + path));
                    }

                    @Override
                    public void onError(String path, UploadException e) {
                        super.onError(path, e);
                        subscriber.onError(e);
                        // An upload error clears the "avatar" and "couple_photo" tokens and the
                        // guest key. A failed cached token for any folder is cleared by the caller.
                        AppTools.getAppCache().remove("user_upload_tokenavatar");
                        AppTools.getAppCache().remove("user_upload_tokencouple_photo");
                        AppTools.getAppCache().remove("guest_upload_token");


                    }

                    @Override
                    public void onSuccess(String path, UploadResponse response) {
                        super.onSuccess(path, response);
                        // Emits exactly one result, then completes.
                        ImageResult result = response.parseImageResult();
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                }, null);
            }
        })
                .subscribeOn(Schedulers.from(AppTools.getAppExecutors().networkIO()))
                .observeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()));
    }
}
