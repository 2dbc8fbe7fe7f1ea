/*
 * Lets a web page ask for photos from the camera or a file picker, then uploads them and sends the
 * resulting URLs or an error message back through the JS callback. action reads the JSON params
 * string it shares with the base class and starts either the camera or the picker. Both paths end
 * in uploadFile with a listener that shows a blocking loader when the upload starts and hides it
 * on success or error, after checking that the activity is not finishing. uploadFile builds a
 * multi-file request whose pre-processor can rotate or resize each file, and whose token is
 * fetched only when the upload runs.
 */
package com.dorrotro.common.api.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.dorrotro.common.api.http.UploadTokenApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.jsbridge.JsBridgeCallback;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.uploader.UploadManager;
import com.dorrotro.lib.uploader.UploadResponse;
import com.dorrotro.lib.uploader.impl.qiniu.QNMultiRequest;
import com.dorrotro.lib.uploader.listener.SimpleMultiUploadListener;
import com.dorrotro.lib.uploader.process.MultiFilePreProcessor;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.ImageUtils;
import com.dorrotro.lib.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsUploadPhotoApi extends BaseJsBridgeApi {
    /**
     * Both helpers are created once per API instance and reused by every action call.
     */
    private final CameraHelper cameraHelper;
    private final FileExplorerHelper fileExplorerHelper;

    public JsUploadPhotoApi() {
        cameraHelper = new CameraHelper();
        fileExplorerHelper = new FileExplorerHelper();
    }

    @Override
    public boolean action(Context context, String action, final JsBridgeCallback callback, SparseArray<Object> extra) {
        super.action(context, action, callback, extra);
        if (context instanceof BaseCompatActivity) {
            if (!((BaseCompatActivity) context).isFinishing()) {
                // A missing or empty params string still counts as handled: the page gets an error
                // and true is returned.
                if (StringUtils.isEmpty(params)) {
                    callback.onResult(createCallbackData(createErrorJson("params = null")));
                    return true;
                }

                try {
                    JSONObject jsonObject = new JSONObject(params);
                    // Missing keys default to 0, so an empty object such as {} opens the camera
                    // and skips resizing. format uses optInt without a default, which also yields
                    // 0 and so JPEG.
                    int num = jsonObject.optInt("num", 0);
                    int type = jsonObject.optInt("type", 0);
                    final int width = jsonObject.optInt("width", 0);
                    final int height = jsonObject.optInt("height", 0);
                    final int quality = jsonObject.optInt("quality", 0);
                    final int format = jsonObject.optInt("format");
                    // Only type 0 opens the camera; any other value, such as 1 or -1, opens the
                    // picker.
                    if (type == 0) { //调用拍照
                        cameraHelper.start((BaseCompatActivity) context, new CameraHelper.OnResultListener() {
                            @Override
                            public void onResult(String path) {
                                // An empty path from the camera is treated as the user cancelling.
                                if (!StringUtils.isEmpty(path)) {
                                    List<String> listPaths = new ArrayList<>();
                                    listPaths.add(path);
                                    uploadFile(listPaths, width, height, quality, format, new SimpleMultiUploadListener() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            // The same activity is cast again in each callback,
                                            // since it may have started finishing while the upload
                                            // ran.
                                            if (!((BaseCompatActivity) context).isFinishing()) {
                                                ((BaseCompatActivity) context).showBlockLoading();
                                            }
                                        }

                                        @Override
                                        public void onCompleted(List<String> filePaths, List<UploadResponse> parsers) {
                                            super.onCompleted(filePaths, parsers);
                                            if (!((BaseCompatActivity) context).isFinishing()) {
                                                JSONArray array = new JSONArray();
                                                // One URL per upload response, in the order the
                                                // responses are listed.
                                                for (UploadResponse parser : parsers) {
                                                    array.put(parser.parseImageResult().getUrl());
                                                }
                                                callback.onResult(createCallbackData(createSuccessJson(array)));
                                                ((BaseCompatActivity) context).hideBlockLoading();
                                            }
                                        }

                                        @Override
                                        public void onError(String filePath, UploadException e, int index) {
                                            super.onError(filePath, e, index);
                                            if (!((BaseCompatActivity) context).isFinishing()) {
                                                callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                                                ((BaseCompatActivity) context).hideBlockLoading();
                                            }
                                        }
                                    });
                                } else {
                                    callback.onResult(createCallbackData(createErrorJson("user cancel, path = null")));
                                }
                            }
                        }, "提交反馈");
                    } else { //相册
                        // num is passed to the picker unchanged, and the chosen files go to
                        // onFilesExplored with the same sizing options.
                        fileExplorerHelper.start((BaseCompatActivity) context, num, (files) ->
                                onFilesExplored(files, width, height, quality, format, context, callback), "提交反馈");
                    }

                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                    callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Public counterpart of the camera path for files from the picker. A null or empty list counts
     * as a cancel, and each entry is cast to ExploreFile without a check.
     */
    public void onFilesExplored(List exploreFiles, int width, int height, int quality, int format, Context context, JsBridgeCallback callback) {
        if (exploreFiles == null || exploreFiles.isEmpty()) {
            callback.onResult(createCallbackData(createErrorJson("user cancel, path = null")));
            return;
        }

        List<String> files = new ArrayList<>();
        // Each picked file's path is converted with FileTools.toPath before upload, so the
        // uploader only gets strings.
        for (FileExplorerHelper.ExploreFile file : (List<FileExplorerHelper.ExploreFile>) exploreFiles) {
            files.add(FileTools.toPath(file.getPath()));
        }

        uploadFile(files, width, height, quality, format, new SimpleMultiUploadListener() {
            @Override
            public void onStart() {
                super.onStart();
                if (!((BaseCompatActivity) context).isFinishing()) {
                    ((BaseCompatActivity) context).showBlockLoading();
                }
            }

            @Override
            public void onCompleted(List<String> filePaths, List<UploadResponse> parsers) {
                super.onCompleted(filePaths, parsers);
                if (!((BaseCompatActivity) context).isFinishing()) {
                    JSONArray array = new JSONArray();

                    for (UploadResponse parser : parsers) {
                        array.put(parser.parseImageResult().getUrl());
                    }
                    callback.onResult(createCallbackData(createSuccessJson(array)));
                    ((BaseCompatActivity) context).hideBlockLoading();
                }
            }

            @Override
            public void onError(String filePath, UploadException e, int index) {
                super.onError(filePath, e, index);
                // This error path hides the loader before sending the error, the reverse of the
                // camera path's order.
                if (!((BaseCompatActivity) context).isFinishing()) {
                    ((BaseCompatActivity) context).hideBlockLoading();
                    callback.onResult(createCallbackData(createErrorJson(e.getMessage())));
                }
            }
        });
    }

    /**
     * Returns whatever uploadAsync returns; both callers ignore it and rely on the listener
     * instead.
     */
    private String uploadFile(List<String> listPaths, final int width, final int height, final int quality, final int format, final SimpleMultiUploadListener listener) {
        LogUtil.d("width:{} height:{} quality:{}", width, height, quality);
        QNMultiRequest request = new QNMultiRequest();
        request.setThreshold(Integer.MAX_VALUE);
        request.setFiles(listPaths);
        // Runs once per file before upload and returns the file to send in its place.
        request.setFilePreProcessor(new MultiFilePreProcessor() {
            @Override
            public File process(File file, int index) {
                String mPicPath;
                // Output goes to the app file cache under a name built from the current time.
                mPicPath = AppTools.getFileCachePath() + File.separator + TimeTools.getNowImageName();
                // If width, height or quality is 0, nothing is resized. The image is only rotated
                // when its stored rotation is above 0. On success the cache records the rotated
                // copy under the original path; on failure the original path is kept. For example,
                // width 800 with height 0 uploads the original, rotated if needed.
                if (width == 0 || height == 0 || quality == 0) {
                    if (ImageUtils.getRotateDegree(file.getAbsolutePath()) > 0) {
                        if (ImageTools.rotateOriginImage(file.getAbsolutePath(), mPicPath)) {
                            AppTools.getAppCache().cacheToDisc(file.getAbsolutePath(), mPicPath);
                        } else {
                            mPicPath = file.getPath();
                        }
                    } else {
                        mPicPath = file.getAbsolutePath();
                    }
                } else {
                    // format 1 gives PNG, 2 gives WEBP, and anything else, such as 0 or 7, gives
                    // JPEG.
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    if (1 == format) {
                        compressFormat = Bitmap.CompressFormat.PNG;
                    } else if (2 == format) {
                        compressFormat = Bitmap.CompressFormat.WEBP;
                    }
                    ImageTools.resizeImageEx(file.getAbsolutePath(),
                            mPicPath, width, height, quality, compressFormat);
                }
                LogUtil.d("outputPath:{}", mPicPath);
                // If no file exists at the output path, for example because resizing wrote
                // nothing, the original file is uploaded.
                return FileUtils.isFileExists(mPicPath) ? new File(mPicPath) : file;
            }

            @Override
            public List<String> process(List<String> srcFilePaths) {
                return srcFilePaths;
            }
        });
        // The upload address comes from the HTTP executor's server address under the key
        // "qiniuURL".
        request.setServerUrl(AppTools.getNetExecutors().getHttpExecutor().getServerAddress("qiniuURL"));
        // The token is fetched synchronously inside the supplier for the "couple_photo" scope.
        request.setToken(() -> {
            UploadTokenApi api = new UploadTokenApi();
            try {
                return api.syncGetUploadUserToken("couple_photo");
            } catch (Exception e) {
                // On failure the listener gets an error tagged with the first path and index 0,
                // which hides the loader and notifies the page. The exception is then rethrown to
                // the upload manager.
                listener.onError(listPaths.get(0), new UploadException(e.getMessage()), 0);
                throw e;
            }
        });
        return UploadManager.getInstance().uploadAsync(request, listener, null);
    }

    @Override
    public String apiName() {
        return "utils/uploadPhoto";
    }
}
