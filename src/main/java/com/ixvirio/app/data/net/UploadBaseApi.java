package com.ixvirio.app.data.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.ImageEntity;
import com.ixvirio.app.data.entity.ImageResultEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.FileInput;
import com.ixvirio.app.net.http.base.response.GsonResponse;
import com.ixvirio.app.net.http.base.response.JsonObjectResponse;
import com.ixvirio.app.sdk.qiniu.QiniuUploadManager;
import com.ixvirio.app.utils.extras.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Uploads an image to the image server: an upload token is asked of the api that the subclass
 * sets (and kept in the app cache until it expires), then the file is sent with it. Emits the
 * progress, then the result with the stored image, and completes.
 */
public class UploadBaseApi extends BaseApi {

    private String mApi;

    public UploadBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    public UploadBaseApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, httpErrorProcessProxy, handler);
    }

    public UploadBaseApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    protected void setApi(String api) {
        mApi = api;
    }

    @Override
    protected String creatorUrl(String api) {
        return UrlCreatorImpl.join(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("serverApiURL"), api);
    }

    /**
     * isOriginal tells the original image from a reduced copy; both are sent as the file given. A
     * picture of the media store (a content URI, as the local album gives) is sent from a copy in
     * the cache.
     */
    public Observable<ImageResultEntity> uploadImage(final String imagePath, boolean isOriginal) {
        return getToken().flatMap(token -> {
            final File file = toFile(imagePath);
            Observable<ImageResultEntity> upload = uploadFile(imagePath, file, token);
            return imagePath.startsWith("content://") ? upload.doAfterTerminate(file::delete) : upload;
        });
    }

    private File toFile(String imagePath) {
        if (!imagePath.startsWith("content://")) {
            return new File(imagePath);
        }
        File copy = new File(mContext.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(imagePath));
             OutputStream out = new FileOutputStream(copy)) {
            IoUtils.copyStream(in, out, null);
        } catch (IOException e) {
            LogUtil.e(e, "upload copy");
            copy.delete();
        }
        return copy;
    }

    protected Observable<String> getToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                String cached = AppTools.getAppCache().getString(mApi);
                if (!TextUtils.isEmpty(cached)) {
                    subscriber.onNext(cached);
                    subscriber.onCompleted();
                    return;
                }
                final String url = creatorUrl(mApi);
                JsonObjectResponse response = new JsonObjectResponse(mContext) {
                    @Override
                    public void onSuccess(JSONObject result) {
                        super.onSuccess(result);
                        if (result == null) {
                            subscriber.onError(new BaseApiException());
                        } else if (isSuccess(result)) {
                            JSONObject data = result.optJSONObject("data");
                            handleData(data.optLong("next_updated_at"), data.optString("upload_token"), mApi, url, subscriber);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException(createHttpErrorInfo(url, new WeakReference<Subscriber>(subscriber), result)));
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };
                createRequestBuilder().url(url).post().response(response).build().startInQueue(createConfigure());
            }
        });
    }

    /**
     * Keeps the token until the server's next update time (on the server's clock), then emits it.
     */
    protected void handleData(long nextUpdatedAt, String token, String api, String url, Subscriber<? super String> subscriber) {
        long expires = nextUpdatedAt - (System.currentTimeMillis() / 1000 + mAppSettingsRepository.getInt("client_server_adjust", 0));
        AppTools.getAppCache().put(api, token, expires <= 0 ? 0 : (int) expires);
        subscriber.onNext(token);
    }

    protected Observable<ImageResultEntity> uploadFile(final String originImagePath, final File file, final String token) {
        return Observable.create(new Observable.OnSubscribe<ImageResultEntity>() {
            @Override
            public void call(final Subscriber<? super ImageResultEntity> subscriber) {
                if (file == null || !file.exists()) {
                    subscriber.onError(new BaseApiException());
                    return;
                }
                final String url = QiniuUploadManager.getInstance().creatorNewUploadApi();
                GsonResponse<ImageEntity> gsonResponse = new GsonResponse<ImageEntity>(mContext, ImageEntity.class, mGson) {
                    @Override
                    public void onSuccess(ImageEntity response) {
                        super.onSuccess(response);
                        if (response != null) {
                            subscriber.onNext(result(100, response));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BaseApiException());
                        }
                    }

                    @Override
                    public void uploadInProgress(float progress) {
                        super.uploadInProgress(progress);
                        subscriber.onNext(result((int) (progress * 100.0F), null));
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        QiniuUploadManager.getInstance().moveIndexNew();
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }

                    private ImageResultEntity result(int progress, ImageEntity imageEntity) {
                        ImageResultEntity entity = new ImageResultEntity();
                        entity.setImagePath(file.getAbsolutePath());
                        entity.setOriginPath(originImagePath);
                        entity.setProgress(progress);
                        entity.setImageEntity(imageEntity);
                        return entity;
                    }
                };
                Map<String, String> params = new HashMap<>();
                params.put("token", token);
                LogUtil.d("upload file {}", file.getAbsolutePath());
                createRequestBuilder().url(url).postFile().response(gsonResponse).file(new FileInput("file", file.getName(), file)).params(params).build().startInQueue(createConfigure());
            }
        });
    }
}
