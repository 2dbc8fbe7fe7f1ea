package com.ixvirio.app.utils;

import android.os.Environment;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.ToastUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.prefs.AppSettings;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;

import java.io.File;

/**
 * Helpers of the older screens for the texts they show.
 */
public class HtmlUtils {

    /**
     * The language picked in the settings: 0 follows the device, 1 to 5 a fixed one.
     */
    public static int getLanguagePosition() {
        return AppSettings.getInt("language_position", 0);
    }

    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Copies the loaded image of that address into the phone's pictures (DCIM) and shows it in the
     * gallery; the user is told whether it was saved.
     */
    public static void saveImage(String url) {
        File cached = ImageDisplayUtils.getDiskCacheImageFile(url);
        String path = AppTools.getDCIMPath() + File.separator + "ixvirio_" + System.currentTimeMillis() + ".jpg";
        if (cached != null && FileUtils.copyFile(cached.getPath(), path)) {
            ImageTools.addImageToGallery(path);
            ToastUtils.showShort(R.string.pv_save_local_success);
        } else {
            ToastUtils.showShort(R.string.pv_save_local_failed);
        }
    }
}
