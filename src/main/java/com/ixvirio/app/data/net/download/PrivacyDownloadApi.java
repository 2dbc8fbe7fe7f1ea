/*
 * Wraps a single file download in an RxJava Observable. Subscribing creates the target directory,
 * signs the URL with a key, the URL path and an expiry, and queues a GET request. The FileResponse
 * callbacks then push progress and the final file into one shared DownloadResultEntity.
 * getPrivacyUrl does the signing with md5ToLower, and requests go out through this class's own
 * request builder. HTTP errors reach the subscriber as BaseApiException.
 */
package com.ixvirio.app.data.net.download;

import android.content.Context;
import android.os.SystemClock;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.Md5Utils;
import com.qiniu.android.dns.util.Hex;
import com.ixvirio.app.data.entity.DownloadResultEntity;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.net.BaseApi;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;
import com.ixvirio.app.net.http.base.HttpErrorInfo;
import com.ixvirio.app.net.http.base.request.Request;
import com.ixvirio.app.net.http.base.response.FileResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class PrivacyDownloadApi extends BaseApi {

    /**
     * Dagger supplies the context and HTTP helpers, and all three go unchanged to BaseApi.
     */
    @Inject
    public PrivacyDownloadApi(final Context context, final XeaHttpParamsProcessor httpParamsProcessor, final HttpErrorProcessProxy httpErrorProcessProxy) {
        super(context, httpParamsProcessor, httpErrorProcessProxy);
    }

    /**
     * Delegates with a null encryptKey, and the URL is still passed through getPrivacyUrl.
     */
    public Observable<DownloadResultEntity> download(final String url, final String newFilePath) {
        return download(url, newFilePath, null);
    }

    /**
     * Nothing runs until subscription, and each subscriber gets its own directory check, request
     * and result entity.
     */
    public Observable<DownloadResultEntity> download(final String url, final String newFilePath, final String encryptKey) {
        return Observable.create(new Observable.OnSubscribe<DownloadResultEntity>() {
            @Override
            public void call(final Subscriber<? super DownloadResultEntity> subscriber) {
                //get dir
                File dir = new File(newFilePath);
                // mkdir creates only the last directory level, so the parent of newFilePath must
                // already exist.
                if (!dir.exists()) dir.mkdir();
                //get file name
                String[] names = url.split("/");
                // The query is not stripped, so for ".../img/a.png?x=1" the last segment is
                // "a.png?x=1". split drops trailing empty strings, so ".../img/" yields "img".
                // Md5Utils.encrypt of this segment becomes the saved file name.
                String newFileName = names[names.length - 1];
                // One entity is reused for every progress emission and for the final result, so
                // subscribers receive the same mutated object each time.
                final DownloadResultEntity resultEntity = new DownloadResultEntity();
                //make http request
                final FileResponse response = new FileResponse(mContext, newFilePath, Md5Utils.encrypt(newFileName)) {
                    // Holds the SystemClock.uptimeMillis of the last emission. It starts at 0, so
                    // the first progress callback is let through.
                    private long time;

                    @Override
                    public void onSuccess(File file) {
                        super.onSuccess(file);
                        resultEntity.setResultFile(file);
                        subscriber.onNext(resultEntity);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void downloadInProgress(float percent, long current, long total) {
                        // percent is a 0–1 fraction, so 0.425 becomes 42 after the int cast
                        // truncates.
                        int p = (int) (percent * 100);
                        long newTime = SystemClock.uptimeMillis();
                        // Emits only when more than 16 ms have passed since the last emission. A
                        // value of 100 always passes, so the final progress is never dropped.
                        if ((newTime - time) > 16 || p == 100) {
                            resultEntity.setTotalSize(total);
                            resultEntity.setDownloadSize(current);
                            resultEntity.setPercent(p);
                            subscriber.onNext(resultEntity);
                            time = newTime;
                        }
                    }

                    @Override
                    public void onError(HttpErrorInfo error) {
                        super.onError(error);
                        // The request URL and a weakly held subscriber go to transformHttpError,
                        // and its result becomes the BaseApiException.
                        subscriber.onError(new BaseApiException(transformHttpError(url, new WeakReference<Subscriber>(subscriber), error)));
                    }
                };

                HashMap<String, String> headers = new HashMap<>();
                // signed url, valid for 600 seconds
                String targetUrl = getPrivacyUrl(url, encryptKey, 600);
                // The signed absolute URL is requested directly, with the settings from
                // createRequestBuilder.
                createRequestBuilder().url(targetUrl).get().response(response).headers(headers)
                        .build().startInQueue(createConfigure());
            }
        });
    }

    /**
     * Appends a "t" parameter holding the expiry in hex seconds, and a "sign" parameter holding
     * the MD5 hex of encryptKey, the URL path and t joined in that order. For example, time 1000
     * plus relativeTime 600 gives 1600, so t is "640", and for path "/img/a.png" the hashed text
     * is encryptKey + "/img/a.png" + "640". If parsing or hashing throws, the stack trace is
     * printed and the URL is returned unchanged.
     */
    private String getPrivacyUrl(String url, String encryptKey, int relativeTime) {
        URL targetURL = null;
        try {
            targetURL = new URL(url);
            final String path = targetURL.getPath();
            final long timeStamp = TimeTools.getAdjustCurrentSeconds() + relativeTime;
            final String t = Long.toHexString(timeStamp);
            LogUtil.d("PrivacyDownloadApi url = {} ; ", url);
            LogUtil.d("timestampNow = {} ; ", timeStamp);
            final String sign = md5ToLower(String.format("%s%s%s", encryptKey, path, t));
            LogUtil.d("sign = {} ; t = {} ; ", sign, t);
            // A URL that already has a query gets the new parameters after "&", otherwise after
            // "?".
            if (targetURL.getQuery() != null) {
                url = String.format("%s&sign=%s&t=%s", url, sign, t);
            } else {
                url = String.format("%s?sign=%s&t=%s", url, sign, t);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Hashes the UTF-8 bytes of plainText with MD5 and returns the 16-byte digest as a
     * 32-character hex string.
     */
    private String md5ToLower(final String plainText) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(plainText.getBytes("utf-8"));
        return Hex.encodeHexString(md.digest());
    }

    @Override
    protected Request.Builder createRequestBuilder() {
        return new Request.Builder()
                .mediaType("application/json; charset=utf-8")
                .addHeader("Connection", "close");
    }

    @Override
    protected String creatorUrl(String action) {
        return null;
    }
}
