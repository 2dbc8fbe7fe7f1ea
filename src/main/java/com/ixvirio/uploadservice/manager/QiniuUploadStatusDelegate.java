/*
 * Turns a raw completed-upload response into a QiniuUploadInfo for subclasses. On completion it
 * parses the JSON body on an RxJava IO worker and reads key and base_url, which it joins into the
 * resource URL. It attaches image dimensions when the response has a width, and copies the first
 * uploaded local file into the image disk cache under that URL, optionally deleting it. It then
 * posts the abstract onCompleted to the main thread; any exception on that path goes to onError
 * instead.
 */
package com.ixvirio.uploadservice.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.receiver.UploadStatusDelegate;

import java.io.File;

import org.json.JSONObject;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class QiniuUploadStatusDelegate implements UploadStatusDelegate {

    /**
     * When true, the local file is deleted after being put into the disk cache;
     * UploadServiceManager sets it to its compress flag, so only the compressed cache copy gets
     * deleted.
     */
    private boolean mAutoDeleteFileAfterSuccessfulUpload;

    public void setAutoDeleteFileAfterSuccessfulUpload(boolean mAutoDeleteFileAfterSuccessfulUpload) {
        this.mAutoDeleteFileAfterSuccessfulUpload = mAutoDeleteFileAfterSuccessfulUpload;
    }

    @Override
    public void onCompleted(final Context context, final UploadInfo uploadInfo, final ServerResponse serverResponse) {
        // Parsing, the disk-cache write and file deletion run on an IO worker rather than the
        // thread that delivered the completion.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                // 上传完成
                try {
                    JSONObject obj = new JSONObject(serverResponse.getBodyAsString());
                    LogUtil.d("Qiniu Upload Response = {}", obj.toString());
                    final QiniuUploadInfo qiniuUploadInfo = new QiniuUploadInfo(uploadInfo);
                    // getString throws if key or base_url is missing, which skips the success
                    // callback and ends in onError.
                    String key = obj.getString("key");
                    String baseUrl = obj.getString("base_url");
                    // Plain concatenation with no separator added, e.g. base_url "b/" and key "k"
                    // give "b/k".
                    String url = baseUrl + key;
                    // 设置 key
                    qiniuUploadInfo.setKey(key);
                    // 设置图片资源链接的 root url
                    qiniuUploadInfo.setBaseUrl(baseUrl);
                    // 设置图片信息
                    if (obj.has("width")) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setUrl(url);
                        imageInfo.setWidth(obj.optInt("width"));
                        // optInt yields 0 when height is absent even though width was present.
                        imageInfo.setHeight(obj.optInt("height"));
                        qiniuUploadInfo.setImageInfo(imageInfo);
                    }

                    // 图片上传成功后将上传文件存入图片缓存中
                    String path = uploadInfo.getSuccessfullyUploadedFiles().get(0);
                    // Only the first successfully uploaded file is cached; an empty list throws
                    // here and ends in onError.
                    File localFile = new File(path);
                    boolean save = ImageLoader2.getInstance().putImageToDiskCache(Uri.parse(url), localFile);
                    if (mAutoDeleteFileAfterSuccessfulUpload) {
                        boolean delete = localFile.delete();
                        LogUtil.d("local temp upload file = {} deleted = {}", localFile.getAbsolutePath(), delete);
                    }
                    LogUtil.d("Upload Completed path = {} url = {} save = {} ", path, url, save);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            QiniuUploadStatusDelegate.this.onCompleted(qiniuUploadInfo);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the success callback, onError is called directly on the IO worker
                    // thread, not posted to the main looper.
                    QiniuUploadStatusDelegate.this.onError(context, uploadInfo, serverResponse, e);
                }
            }
        });
    }

    /**
     * Receives the parsed result on the main thread.
     */
    public abstract void onCompleted(QiniuUploadInfo qiniuUploadInfo);
}
