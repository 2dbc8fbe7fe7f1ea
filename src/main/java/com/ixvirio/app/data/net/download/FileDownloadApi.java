package com.ixvirio.app.data.net.download;

import android.content.Context;
import android.os.SystemClock;

import com.ixvirio.app.data.entity.DownloadResultEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.BaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.response.FileResponse;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Downloads a file from its url to the given path; emits the progress, then the file, and
 * completes.
 */
public class FileDownloadApi extends BaseApi {

    @Inject
    public FileDownloadApi(Context context, XeaHttpParamsProcessor xeaHttpParamsProcessor, HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, xeaHttpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * The url is whole already.
     */
    @Override
    protected String creatorUrl(String api) {
        return api;
    }

    public Observable<DownloadResultEntity> download(final String url, final String filePath) {
        return Observable.create(new Observable.OnSubscribe<DownloadResultEntity>() {
            @Override
            public void call(final Subscriber<? super DownloadResultEntity> subscriber) {
                File target = new File(filePath);
                final DownloadResultEntity resultEntity = new DownloadResultEntity();
                FileResponse response = new FileResponse(mContext, target.getParent(), target.getName()) {
                    // Progress is sent at most about once every 16 ms, and always at 100%.
                    private long time;

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        resultEntity.setPercent(100);
                        resultEntity.setResultFile(file);
                        subscriber.onNext(resultEntity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void downloadInProgress(float percent, long current, long total) {
                        int p = (int) (percent * 100);
                        long now = SystemClock.uptimeMillis();
                        if (now - time > 16 && p < 100) {
                            resultEntity.setTotalSize(total);
                            resultEntity.setDownloadSize(current);
                            resultEntity.setPercent(p);
                            subscriber.onNext(resultEntity);
                            time = now;
                        } else if (p == 100) {
                            resultEntity.setTotalSize(total);
                            resultEntity.setDownloadSize(current);
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };
                createRequestBuilder().url(creatorUrl(url)).get().response(response).build().startInQueue(createConfigure());
            }
        });
    }
}
