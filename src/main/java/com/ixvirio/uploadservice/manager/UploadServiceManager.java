/*
 * Process-wide singleton that starts multipart uploads of images and other files to Qiniu. Each
 * upload first fetches a token from the repository. In onNext it then builds the server URL,
 * optionally compresses the image into a cache file and derives an upload id from the file path.
 * Finally it starts a MultipartUploadRequest carrying the token and the file, with the caller's
 * delegate attached. init must run before getInstance; token failures and request setup failures
 * both reach the delegate's onError. Static helpers stop uploads by id through UploadService.
 */
package com.ixvirio.uploadservice.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.repository.UploadTokenRepository;
import com.ixvirio.app.sdk.qiniu.QiniuUploadManager;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.utils.extras.MD5;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.UploadService;
import com.ixvirio.uploadservice.request.MultipartUploadRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

import rx.schedulers.Schedulers;

public class UploadServiceManager {

    /**
     * Application context taken from the init argument, used for every request and error callback.
     */
    private Context mAppContext;
    private IFileCompress mImageFileCompress = new IFileCompress() {
        @Override
        public void compress(@NonNull String sourceFile, @NonNull String outFile) {
            ImageUtils.resizeImageEx(sourceFile, outFile);
        }
    };
    /**
     * Emits the token that each upload sends as the "token" parameter.
     */
    private UploadTokenRepository mUploadTokenRepository;
    /**
     * Ignores key and file contents; the id depends only on the file's path.
     */
    private KeyGenerator mKeyGenerator = new KeyGenerator() {
        @Override
        public String gen(String key, File file) {
            return MD5.hexdigest(file.getAbsolutePath());
        }
    };
    /**
     * volatile so the double-checked locking in init publishes a fully constructed instance to
     * other threads.
     */
    private static volatile UploadServiceManager sInstance;

    private UploadServiceManager(Context context, UploadTokenRepository repository) {
        mAppContext = context.getApplicationContext();
        mUploadTokenRepository = repository;
    }

    /**
     * First call wins: once set, later calls return the existing instance and ignore their context
     * and repository.
     */
    public static UploadServiceManager init(Context context, UploadTokenRepository repository) {
        if (sInstance == null) {
            synchronized (UploadServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadServiceManager(context, repository);
                }
            }
        }
        return sInstance;
    }

    /**
     * Throws rather than returning null when init has not run yet.
     */
    public static UploadServiceManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("UploadServiceManager must be init before use");
        }
        return sInstance;
    }

    public void uploadImageToQiniu(final String imagePath, final String tokenApi, final QiniuUploadStatusDelegate
            listener) {
        // Defaults to compressing the image before upload.
        uploadImageToQiniu(imagePath, tokenApi, true, listener);
    }

    public void uploadImageToQiniu(final String imagePath, final String tokenApi, final boolean compress, final
    QiniuUploadStatusDelegate listener) {
        // subscribeOn schedules the token fetch on the IO scheduler; no observeOn follows, so
        // nothing here switches back to the caller's thread.
        mUploadTokenRepository.getUploadToken(tokenApi).subscribeOn(Schedulers.io()).subscribe(new
                DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String token) {
                        String serverUrl = QiniuUploadManager.getInstance().creatorNewUploadApi();
                        // With compress false this returns the original file, so the source itself
                        // is uploaded.
                        File outFile = compressPhoto(imagePath, compress);
                        // With compression on, outFile's name is already an MD5 of the source
                        // path, so the id is an MD5 of the cache file's path.
                        String uploadId = mKeyGenerator.gen(outFile.getName(), outFile);
                        try {
                            MultipartUploadRequest request = new MultipartUploadRequest(mAppContext,
                                    uploadId, serverUrl).
                                    setMethod("POST").setUtf8Charset().setMaxRetries(2)
                                    // 设置 token
                                    .addParameter("token", token).
                                            addFileToUpload(outFile.getAbsolutePath(), "file");
                            // Auto-delete follows compress, so on this path only the cache copy
                            // made by compressPhoto is deleted after success, never the caller's
                            // original.
                            if (listener != null) {
                                listener.setAutoDeleteFileAfterSuccessfulUpload(compress);
                                request.setDelegate(listener);
                            }
                            request.startUpload();
                        } catch (MalformedURLException | FileNotFoundException e) {
                            e.printStackTrace();
                            // Setup failures report an UploadInfo carrying the upload id, while
                            // token failures below pass null.
                            if (listener != null) {
                                listener.onError(mAppContext, new UploadInfo(uploadId), null, e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            // No upload id exists at this stage, so the upload info passed is
                            // null.
                            listener.onError(mAppContext, null, null, e);
                        }
                    }
                });
    }

    public void uploadFileQiniu(final String voiceFilePath, final String tokenApi, final QiniuUploadStatusDelegate
            listener) {
        mUploadTokenRepository.getUploadToken(tokenApi).subscribeOn(Schedulers.io()).subscribe(new
                DefaultSubscriber<String>() {
                    @Override
                    public void onNext(String token) {
                        String serverUrl = QiniuUploadManager.getInstance().creatorNewUploadApi();
                        // The file is uploaded as is, with no compression or cache copy.
                        File outFile = new File(voiceFilePath);
                        // The id is the MD5 of this file's absolute path, so uploading the same
                        // path twice yields the same id.
                        String uploadId = mKeyGenerator.gen(outFile.getName(), outFile);
                        try {
                            MultipartUploadRequest request = new MultipartUploadRequest(mAppContext,
                                    uploadId, serverUrl).
                                    setMethod("POST").setUtf8Charset().setMaxRetries(2)
                                    // 设置 token
                                    .addParameter("token", token).
                                            addFileToUpload(outFile.getAbsolutePath(), "file");
                            // The auto-delete flag is not set here; the delegate keeps whatever
                            // value it already holds, false for a fresh delegate.
                            if (listener != null) {
                                request.setDelegate(listener);
                            }
                            request.startUpload();
                        } catch (MalformedURLException | FileNotFoundException e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(mAppContext, new UploadInfo(uploadId), null, e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (listener != null) {
                            listener.onError(mAppContext, null, null, e);
                        }
                    }
                });
    }

    /**
     * @param path         照片路径
     * @param needCompress 是否需要压缩
     * @return 需要上传的资源文件
     */
    protected File compressPhoto(String path, boolean needCompress) {
        LogUtil.d("compressPhoto before path : {}", path);
        File file = new File(path);
        // The cache file name is the MD5 of the source path, so only the same source maps to
        // and overwrites the same file.
        File toFile = new File(CacheUtils.getCachePath(), MD5.hexdigest(file.getAbsolutePath()));
        // An empty placeholder is created if absent; a creation failure is only logged, and
        // compression still targets the same path.
        if (!toFile.exists()) {
            try {
                toFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // E.g. path a.jpg with compression gives a file in the cache directory named by the MD5 of
        // a.jpg's absolute path, holding the resized image.
        if (needCompress) {
            mImageFileCompress.compress(path, toFile.getAbsolutePath());
            LogUtil.d("compressPhoto after path : {}", toFile.getAbsoluteFile());
        } else {
            LogUtil.d("don't need compress");
            // Without compression the placeholder, or any earlier cache copy for this source, is
            // removed and the original file is returned instead.
            toFile.delete();
            toFile = file;
        }
        return toFile;
    }

    public static void stopAllUploads() {
        UploadService.stopAllUploads();
    }

    public static void stopUploads(List<String> uploadIds) {
        // Stops each id in turn; an empty list does nothing and a null list throws
        // NullPointerException.
        for (String uploadId : uploadIds) {
            UploadService.stopUpload(uploadId);
        }
    }

    public static void stopUpload(String uploadId) {
        UploadService.stopUpload(uploadId);
    }
}
