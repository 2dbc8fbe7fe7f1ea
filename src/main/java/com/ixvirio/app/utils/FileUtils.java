package com.ixvirio.app.utils;

import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's cache folder on the shared storage, and copies of its assets there.
 */
public class FileUtils {

    public static final String CACHE_BASE_PATH = com.ixvirio.app.chatcommon.face.FileUtils.CACHE_BASE_PATH;
    public static final String VOICE_BASE_PATH = com.ixvirio.app.chatcommon.face.FileUtils.VOICE_BASE_PATH;

    /**
     * Copies the asset to dir/name unless that file is already there; the file's path, or null when
     * it can't be written.
     */
    public static String copyFromAssets(String assetName, String dir, String name) {
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        file.getParentFile().mkdirs();
        try (InputStream in = Utils.getApp().getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
