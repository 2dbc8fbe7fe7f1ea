/*
 * Uploads a batch of compressed photos through the shared UploadManager. Each file's progress and
 * result go to an RxJava subscriber, an optional save callback and an optional extra listener.
 * setParams() keeps only the CompressPhoto items and has to run before upload(). upload() either
 * reattaches to a task whose tag is stored in user preferences, or starts a new multi-file request
 * and stores its tag. mIndex holds the index of the last file reported, and goes back to -1 when
 * the batch completes or fails. That reset is what lets setParams() replace the list again.
 */
package com.ixvirio.app.data.net.upload;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.UploadTokenApi;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.util.FileUtil;
import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNMultiRequest;
import com.dorrotro.lib.uploader.listener.MultiProgressListener;
import com.dorrotro.lib.uploader.listener.SimpleMultiUploadListener;
import com.dorrotro.lib.uploader.process.MultiFilePreProcessor;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.entity.album.CompressPhoto;
import com.ixvirio.app.domain.ImageModel;
import com.ixvirio.app.domain.ImageResult;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class FilesBatchUploadApi extends UploadTokenApi {


    private String type;
    /**
     * -1 means no batch is in progress as far as this object knows; any other value is the index
     * of the file last reported by progress or success.
     */
    private int mIndex = -1;
    private List<CompressPhoto> mList;

    private SimpleMultiUploadListener multiUploadListener;

    /**
     * Held weakly so that this singleton does not keep the subscriber alive; each callback checks
     * get() for null before using it.
     */
    private WeakReference<Subscriber<ImageResult>> mSubscriber;

    private OnSaveUploadStatus mOnSaveUploadStatus;


    @Inject
    public FilesBatchUploadApi() {
    }


    /**
     * While a batch is running (mIndex is not -1), only the subscriber is replaced, so the list,
     * type and save callback cannot change in the middle of an upload. For example, [photoA, "x",
     * photoB] becomes mList [photoA, photoB]. A null list leaves the previous mList in place.
     */
    public void setParams(String type, List<Object> list, WeakReference<Subscriber<ImageResult>> subscriber, OnSaveUploadStatus onSaveUploadStatus) {
        if (mIndex == -1) {
            this.type = type;
            if (list != null) {
                mList = new ArrayList<>();
                for (Object obj : list) {
                    if (obj instanceof CompressPhoto) {
                        mList.add((CompressPhoto) obj);
                    }
                }
            }
            mOnSaveUploadStatus = onSaveUploadStatus;
        }
        mSubscriber = subscriber;
    }

    public List<CompressPhoto> getList() {
        // The empty fallback is not stored, so anything added to it never reaches mList.
        return mList != null ? mList : new ArrayList<>();
    }

    public void setUploadListener(SimpleMultiUploadListener uploadListener) {
        multiUploadListener = uploadListener;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * This listener is the one registered with UploadManager. It forwards each event to the
     * subscriber first and then to multiUploadListener.
     */
    private final SimpleMultiUploadListener uploadListener = new SimpleMultiUploadListener() {
        @Override
        public void onStart() {
            super.onStart();
            Subscriber<ImageResult> subscriber = mSubscriber.get();
            if (subscriber != null) {
                subscriber.onStart();
            }
            if (multiUploadListener != null) {
                multiUploadListener.onStart();
            }
        }

        @Override
        public void onSuccess(final String currentPath, UploadResponse parser, int index) {
            super.onSuccess(currentPath, parser, index);
            LogUtil.d("mIndex:{}", mIndex);
            mIndex = index;
            com.dorrotro.lib.uploader.ImageResult imageResult = parser.parseImageResult();

            ImageModel imageModel = new ImageModel();
            imageModel.setHeight(imageResult.getHeight());
            imageModel.setWidth(imageResult.getWidth());
            imageModel.setKey(imageResult.getKey());
            // The base URL is the upload URL with the key removed. For example, "host/dir/k1" with
            // key "k1" gives "host/dir/".
            imageModel.setBase_url(imageResult.getUrl().replace(imageResult.getKey(), ""));

            final ImageResult resultModel = new ImageResult();
            resultModel.setImageModel(imageModel);
            // A progress of 100 together with an ImageModel marks a finished file; progress events
            // carry only a path and a percent.
            resultModel.setProgress(100);
            resultModel.setImagePath(currentPath);

            // The save callback runs before the subscriber, so the saved status is already updated
            // when onNext arrives.
            if (mOnSaveUploadStatus != null) {
                mOnSaveUploadStatus.onSave(resultModel);
            }

            Subscriber<ImageResult> subscriber = mSubscriber.get();
            if (subscriber != null) {
                subscriber.onNext(resultModel);
            }
            if (multiUploadListener != null) {
                multiUploadListener.onSuccess(currentPath, parser, index);
            }
        }

        @Override
        public void onCompleted(List<String> currentPaths, List<UploadResponse> parsers) {
            super.onCompleted(currentPaths, parsers);
            // Resetting the index ends the batch, which lets the next setParams() install a new
            // list and callback.
            mIndex = -1;
            Subscriber<ImageResult> subscriber = mSubscriber.get();
            if (subscriber != null) {
                subscriber.onCompleted();
            }
            if (multiUploadListener != null) {
                multiUploadListener.onCompleted(currentPaths, parsers);
            }
        }

        @Override
        public void onError(String currentPath, UploadException error, int index) {
            super.onError(currentPath, error, index);
            LogUtil.w("upload photo error remove token cache");
            // Removing the cached token makes tokenInterceptor fetch a new one next time. Removing
            // the stored tag makes the next upload() start a new request instead of reattaching.
            AppTools.getAppCache().remove("user_upload_tokenimg");
            LogUtil.d("remove SP_USER_KEY_UPLOADING_TAG");
            SPTools.getUserSP().remove("photo_album_upload_tag");
            mIndex = -1;
            Subscriber<ImageResult> subscriber = mSubscriber.get();
            if (subscriber != null) {
                subscriber.onError(error);
            }
            if (multiUploadListener != null) {
                multiUploadListener.onError(currentPath, error, index);
            }
        }
    };

    /**
     * Each per-file progress event creates a path-and-percent ImageResult; overall progress is
     * only logged.
     */
    private final MultiProgressListener progressListener = new MultiProgressListener() {
        @Override
        public void onFileProgress(String currentPath, long currentUploadSize, long totalSize, int percent, int index) {
            LogUtil.d("onFileProgress progress:{} index:{} path:{} ", percent, index, currentPath);
            mIndex = index;
            final ImageResult resultModel = new ImageResult();
            resultModel.setProgress(percent);
            resultModel.setImagePath(currentPath);
            if (mOnSaveUploadStatus != null) {
                mOnSaveUploadStatus.onSave(resultModel);
            }
            Subscriber<ImageResult> subscriber = mSubscriber.get();
            if (subscriber != null) {
                subscriber.onNext(resultModel);
            }
        }

        @Override
        public void onProgress(int percent) {
            LogUtil.d("onFileProgress progress:{}", percent);
        }
    };

    /**
     * The cached token is read only when a user is logged in, and it is decrypted before use. If
     * no token results, a synchronous "img" token request is made; if that fails, the error is
     * logged and an empty token is returned.
     */
    private QNMultiRequest.TokenInterceptor tokenInterceptor = () -> {

        String tagStr = null;
        String token = "";
        if (AccountManager.isLogin()) {
            tagStr = AppTools.getAppCache().getString("user_upload_tokenimg", "");
        }
        if (!StringUtils.isEmpty(tagStr)) {
            LogUtil.d("data :{}", tagStr);
            token = XCrypto.decrypt(tagStr);
        }
        if (StringUtils.isEmpty(token)) {
            try {
                token = syncGetUploadUserToken("img");
            } catch (Exception error) {
                LogUtil.e(error.getMessage());
            }
        }
        return token;
    };


    public void upload() {
        String tag = SPTools.getUserSP().getString("photo_album_upload_tag", "");
        // A tag alone is not enough: a stored tag whose task the manager no longer holds leads to
        // a new upload rather than a reattach.
        if (!StringUtils.isEmpty(tag) && UploadManager.getInstance().hasTask(tag)) {
            UploadManager.getInstance().registeListener(tag, uploadListener, progressListener);
        } else {
            QNMultiRequest multiRequest = new QNMultiRequest();
            multiRequest.setThreshold(Integer.MAX_VALUE);
            List<String> filPaths = new ArrayList<>();

            // Paths are added in mList order, so the index passed to the preprocessor points to
            // the matching CompressPhoto.
            for (CompressPhoto photo : mList) {
                LogUtil.d("uploadPhotos: upload, data-> {}, {}", photo.getPath(), photo.getOriginPath());
                filPaths.add(photo.getPath());
            }

            multiRequest.setFiles(filPaths);

            multiRequest.setToken(tokenInterceptor);
            multiRequest.setFilePreProcessor(new MultiFilePreProcessor() {
                @Override
                public File process(File file, int index) {
                    // Recompress from the original when the cached compressed file is gone
                    if (!FileUtil.isFileExists(file) && mList != null && index < mList.size()) {
                        LogUtil.w("缓存不存在 {} {}", index, file.getAbsoluteFile());
                        CompressPhoto photo = mList.get(index);
                        // When the photo is itself the original, or its original file is gone,
                        // nothing is recompressed and the missing file is returned unchanged.
                        if (!photo.isOrigin() && FileUtil.isFileExists(photo.getOriginPath())) {
                            LogUtil.w("缓存不存在 {} 重新压缩 {}", index, photo.getOriginPath());
                            ImageTools.resizeImageExByConfig(photo.getOriginPath(), file.getAbsolutePath());
                        }
                    }
                    return file;
                }

                @Override
                public List<String> process(List<String> list) {
                    return list;
                }
            });
            multiRequest.setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"));

            // Storing the returned tag lets a later upload() call reattach its listeners to this
            // task while it is still running.
            tag = UploadManager.getInstance().uploadAsync(multiRequest, uploadListener, progressListener);
            SPTools.getUserSP().put("photo_album_upload_tag", tag, true);
        }
    }

    /**
     * Receives every progress result and every success result, each one before the subscriber sees
     * it.
     */
    public interface OnSaveUploadStatus {
        void onSave(ImageResult model);
    }
}
