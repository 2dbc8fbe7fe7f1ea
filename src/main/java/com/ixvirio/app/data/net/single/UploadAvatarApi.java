/*
 * Uploads an avatar image to a Qiniu upload URL and reports the upload as an RxJava Observable of
 * ImageResultEntity. The constructors point the base class at the avatar-token endpoint, and
 * uploadFile receives the resulting token as an argument. During the upload the Observable emits
 * progress items, then one final item at 100 and completes; failures come out as onError.
 */
package com.ixvirio.app.data.net.single;

import android.content.Context;
import android.os.Handler;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.entity.ImageEntity;
import com.ixvirio.app.data.entity.ImageResultEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.NewUploadBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.FileInput;
import com.ixvirio.app.net.http.base.response.GsonResponse;
import com.ixvirio.app.sdk.qiniu.QiniuUploadManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class UploadAvatarApi extends NewUploadBaseApi {

    @Inject
    public UploadAvatarApi(Context context,
                           UrlCreator urlCreator,
                           XHttpParamsProcessor xHttpParamsProcessor,
                           HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy);
        setApi("ant/v1/upload/get_avatar_token");  //获取对应用户头像的七牛云token
    }

    public UploadAvatarApi(Context context, UrlCreator urlCreator, XHttpParamsProcessor xHttpParamsProcessor,
                           HttpErrorProcessProxy httpErrorProcessProxy, Handler handler) {
        super(context, urlCreator, xHttpParamsProcessor, httpErrorProcessProxy, handler);
        setApi("ant/v1/upload/get_avatar_token");
    }

    @Override
    protected Observable<ImageResultEntity> uploadFile(final String originImagePath, final File file, final String token) {
        // Observable.create defers all work until subscription, and each new subscriber starts a
        // separate upload.
        return Observable.create(new Observable.OnSubscribe<ImageResultEntity>() {
                                     @Override
                                     public void call(final Subscriber<? super ImageResultEntity> subscriber) {
                                         // The URL is fetched before the file check so that the
                                         // missing-file branch can also pass it to
                                         // transformHttpError.
                                         final String url = QiniuUploadManager.getInstance().creatorNewUploadApi();
                                         // A null file and a path that does not exist are treated
                                         // alike: no request is sent and the subscriber gets
                                         // onError.
                                         if (file != null && file.exists()) {
                                             GsonResponse<ImageEntity> gsonResponse = new GsonResponse<ImageEntity>(mContext, ImageEntity.class, mGson) {
                                                 @Override
                                                 public void onSuccess(ImageEntity response) {
                                                     super.onSuccess(response);
                                                     // A null parsed body does not complete the stream.
                                                     // It is sent as a plain Throwable rather than a
                                                     // BaseApiException, so error handlers that expect
                                                     // BaseApiException will not see this case as one.
                                                     if (response != null) {
                                                         ImageResultEntity entity = new ImageResultEntity();
                                                         entity.setImagePath(file.getAbsolutePath());
                                                         entity.setOriginPath(originImagePath);
                                                         // The success item always reports 100, whatever the
                                                         // last progress value was.
                                                         entity.setProgress(100);
                                                         entity.setImageEntity(response);
                                                         LogUtil.d("uploadImageSuccess: {}", response.toString());
                                                         subscriber.onNext(entity);
                                                         subscriber.onCompleted();
                                                     } else {
                                                         subscriber.onError(new Throwable("response is null"));
                                                     }

                                                 }

                                                 @Override
                                                 public void uploadInProgress(float progress) {
                                                     super.uploadInProgress(progress);
                                                     ImageResultEntity entity = new ImageResultEntity();
                                                     entity.setImagePath(file.getAbsolutePath());
                                                     entity.setOriginPath(originImagePath);
                                                     // Progress arrives as a fraction and is scaled to a
                                                     // percentage. For example, 0.437 becomes 43.7, and
                                                     // the int cast truncates it to 43.
                                                     float value = progress * 100.0F;
                                                     entity.setProgress((int) value);
                                                     LogUtil.d("uploadInProgress: {}", value);
                                                     // Progress items use onNext without completing the
                                                     // stream, so subscribers receive several items and
                                                     // must tell progress updates from the final item,
                                                     // which is the only one with an ImageEntity set.
                                                     subscriber.onNext(entity);
                                                 }

                                                 @Override
                                                 public void onError(HttpErrorInfo error) {
                                                     super.onError(error);
                                                     // moveIndexNew is called on every HTTP failure
                                                     // before the error is passed on; it is not called
                                                     // for the missing-file case below.
                                                     QiniuUploadManager.getInstance().moveIndexNew();
                                                     subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                                                 }

                                             };
                                             Map<String, String> params = new HashMap<String, String>();
                                             // The Qiniu token goes in as a form field named
                                             // "token", next to the multipart part named "file".
                                             params.put("token", token);
                                             FileInput fileInput = new FileInput("file", file.getName(), file);
                                             // startInQueue enqueues the request, so call()
                                             // returns at once and every result reaches the
                                             // subscriber later through the gsonResponse
                                             // callbacks.
                                             createRequestBuilder().url(url).postFile().response(gsonResponse).file(fileInput).params(params).build().startInQueue(createConfigure());
                                             LogUtil.d("file exists :file {}", file.getAbsolutePath());
                                         } else {
                                             // The ternary keeps the log call from dereferencing a
                                             // null file.
                                             LogUtil.e(true, "file isnot exists :file {}", file != null ? file.getAbsolutePath() : null);
                                             HttpErrorInfo error = new HttpErrorInfo.Builder().msg("file isnot exists").build();
                                             subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                                         }
                                     }
                                 }
        );
    }


}
