package com.ixvirio.app.diary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Md5Utils;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.io.File;

public class SaveImageUtils {

    public static void save(Activity activity, String path) {
        if (!AndroidUtils.getExternalStorageState()) {
            TipDialogTools.showError(activity, R.string.pv_sdcard_unmounted_tip, 1500L);
            return;
        }
        // Any path starting with "http", https included, is treated as remote.
        if (path.startsWith("http")) {
            ImageTools.downloadImage(activity, path, false, null);
        } else {
            // strip the "file://" scheme to get a plain file path
            String filePath = path;
            if (path.startsWith("file://")) {
                filePath = path.substring(7);
            }
            if (filePath.startsWith(AppTools.getImageCachePath())) {
                AndroidUtils.showToast(activity, R.string.pv_photo_already_in_sdcard);
            } else {
                // The hash is taken of the unstripped path, so repeated saves of one source reuse
                // one file name.
                copyFile(activity, filePath, Md5Utils.encrypt(path) + ".jpg");
            }
        }
    }

    private static void copyFile(Activity activity, String from, String name) {
        String filePath = AppTools.getImageCachePath() + File.separator + name;
        if (FileUtils.copyFile(from, filePath)) {
            ImageTools.addImageToGallery(filePath);
            AndroidUtils.showToast(activity, R.string.pv_save_local_success);
        } else {
            AndroidUtils.showToast(activity, R.string.pv_save_local_failed);
        }
        // The scan broadcast is sent whether or not the copy succeeded.
        AppTools.sendBroadcast(false, new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
    }
}
