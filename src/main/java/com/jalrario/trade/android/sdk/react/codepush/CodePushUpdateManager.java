/*
 * Downloads a bundle package, verifies it, unzips it and tells registered listeners the result.
 * Files live under the app's files directory in react-bundle, with zips in downloadPath/<sign>.zip
 * and unpacked packages in bundlePath/<sign>. downloadPackage2 runs the download as a TaskHelper
 * task; its callback checks the MD5 against the package sign, unzips, records the package through
 * SettingsManager and then calls onSuccess or onError. Those two post to the Handler's thread,
 * notify each live listener and then drop every listener, so registration lasts for one update.
 */
package com.jalrario.trade.android.sdk.react.codepush;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.jalrario.trade.android.sdk.model.task.DownloadFileTask;
import com.jalrario.trade.android.sdk.task.Code;
import com.jalrario.trade.android.sdk.task.TaskHelper;
import com.jalrario.trade.android.sdk.task.imp.SimpleCallback;
import com.jalrario.trade.android.sdk.utils.MD5Utils;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CodePushUpdateManager implements CodePushUpdateListener {
    private String mDocumentsDirectory;
    private List<WeakReference<CodePushUpdateListener>> mListeners;
    private final SettingsManager mSettingsManager;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this manager. Listener callbacks run on that thread, and constructing the manager on
     * a thread without a Looper throws.
     */
    private final Handler mHandler;

    public CodePushUpdateManager(Context context, SettingsManager settingsManager) {
        mListeners = new ArrayList<>();
        mSettingsManager = settingsManager;

        //创建文件夹
        File dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + "react-bundle");
        // mkdir creates only this one level. An existing folder is reused, and the log line
        // appears only when creation succeeds.
        if (!dir.exists() && dir.mkdir()) LogUtil.d("文件夹创建成功 {}", dir.getAbsolutePath());

        mDocumentsDirectory = dir.getAbsolutePath();
        mHandler = new Handler();
    }

    public void registerListener(CodePushUpdateListener listener) {
        mListeners.add(new WeakReference<>(listener));
    }

    /**
     * Matches by identity. Each removal inside the for-each loop is followed at once by break, so
     * the iterator is never advanced after the list changes.
     */
    public void unregisterListener(CodePushUpdateListener listener) {
        for (WeakReference<CodePushUpdateListener> weakReference : mListeners) {
            if (weakReference.get() == listener) {
                mListeners.remove(weakReference);
                // Should only have one.
                break;
            }
        }
    }

    /**
     * Example: sign "abc" gives <react-bundle>/downloadPath/abc.zip.
     */
    private String getDownloadFileFile(String sign) {
        return getDownloadFilePath() + File.separator + sign + ".zip";
    }

    private String getDownloadFilePath() {
        return mDocumentsDirectory + File.separator + "downloadPath";
    }

    private String getUnzippedFolderFile(String sign) {
        return getUnzippedFolderPath() + File.separator + sign;
    }

    private String getUnzippedFolderPath() {
        return mDocumentsDirectory + File.separator + "bundlePath";
    }


    /**
     * Resolves both paths canonically, so "." and ".." segments and symlinks are resolved before
     * the comparison. The separator suffix stops a sibling such as downloadPath2 from matching
     * downloadPath. A sign like "../x" resolves outside the folder and returns false.
     */
    private static boolean isInsideDirectory(File file, String dirPath) throws IOException {
        String dir = new File(dirPath).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(dir) || path.startsWith(dir + File.separator);
    }

    /**
     * Throws IOException when the sign would place files outside either folder. This check must
     * come before any of the deletes or creates below.
     */
    public void downloadPackage2(final JSBundlePackageEntity entity) throws Exception {
        if (!isInsideDirectory(new File(getDownloadFileFile(entity.getSign())), getDownloadFilePath())
                || !isInsideDirectory(new File(getUnzippedFolderFile(entity.getSign())), getUnzippedFolderPath())) {
            throw new IOException("invalid package sign");
        }

        // A leftover zip for this sign means an earlier attempt exists, so its unpacked folder is
        // removed to keep old and new files from mixing.
        if (FileUtils.fileAtPathExists(getDownloadFileFile(entity.getSign()))) {
            //如果存在 删除已解压的目录
            FileUtils.deleteDirectoryAtPath(getUnzippedFolderFile(entity.getSign()));
        }

        //创建保存目录
        FileUtils.mkdirPath(getUnzippedFolderPath());
        FileUtils.mkdirPath(getDownloadFilePath());

        final File saveFile = new File(getDownloadFileFile(entity.getSign()));

        //删除已存在的下载文件
        if (saveFile.exists()) {
            saveFile.delete();
        }

        // The target starts empty so the download writes a fresh file.
        saveFile.createNewFile();

        TaskHelper taskHelper = new TaskHelper();
        taskHelper.execute(new DownloadFileTask(entity.getUrl(), saveFile), new SimpleCallback<Void>() {
            @Override
            public void onPostExecute(Object task, Code code, Exception e, Void data) {
                switch (code) {
                    case SUCCESS:
                        LogUtil.d("success");
                        try {
                            //验证下载文件是否正确
                            String md5 = MD5Utils.hexdigest(saveFile);
                            LogUtil.d("server md5 = {}", entity.getSign());
                            LogUtil.d("file   md5 = {}", md5);
                            // An empty sign skips verification. Otherwise a mismatch deletes the
                            // zip and reports an error without unzipping.
                            if (!TextUtils.isEmpty(entity.getSign()) && !entity.getSign().equals(md5)) {
                                //删除文件
                                saveFile.delete();
                                onError(new Exception("md5 = " + md5 + " is error"));
                                return;
                            }

                            FileUtils.unzipFile(saveFile, getUnzippedFolderFile(entity.getSign()));

                            // Writes the path into the entity's JSON as "path", so the saved
                            // record and getSaveFile() both point at
                            // bundlePath/<sign>/index.android.bundle.
                            entity.setSavePath(getUnzippedFolderPath() + File.separator + entity.getSign());

                            // Saving before notifying means the settings already hold the new
                            // bundle when listeners react.
                            mSettingsManager.saveUpdateData(entity.toJsonString());
                            onSuccess(entity.getSaveFile());

                            // The zip is removed only after the unzip and save succeed; on
                            // IOException it stays on disk.
                            saveFile.delete();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            onError(new Exception(ex));
                        }

                        break;
                    case EXCEPTION:
                        LogUtil.d("error");
                        onError(e);
                        break;
                }
            }
        });
    }

    public void clearUpdates() {
        FileUtils.deleteDirectoryAtPath(getUnzippedFolderPath());
    }

    @Override
    public void onSuccess(final String filePath) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mListeners.isEmpty()) {
                    for (WeakReference<CodePushUpdateListener> weakReference : mListeners) {
                        CodePushUpdateListener listener = weakReference.get();
                        if (listener != null) listener.onSuccess(filePath);
                    }
                }
                // Listeners are cleared after each result, including any that were not yet
                // collected. They must register again to hear about the next update.
                mListeners.clear();
            }
        });
    }

    @Override
    public void onError(final Exception e) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mListeners.isEmpty()) {
                    for (WeakReference<CodePushUpdateListener> weakReference : mListeners) {
                        CodePushUpdateListener listener = weakReference.get();
                        if (listener != null) listener.onError(e);
                    }
                }
                mListeners.clear();
            }
        });
    }
}
