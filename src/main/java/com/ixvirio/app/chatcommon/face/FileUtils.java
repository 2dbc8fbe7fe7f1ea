/*
 * Builds the app's storage paths on external storage and creates the cache and photo-album folders
 * once, when the class first loads. The voice folder gets extra handling. A plain file in its
 * place is replaced by a folder, and if external storage is unmounted or cannot be written, the
 * path moves to a ".voice" folder in the app cache directory. The two methods are standalone
 * helpers for recursive deletion and file copying.
 */
package com.ixvirio.app.chatcommon.face;

import android.os.Environment;

import com.ixvirio.app.common.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public final static String CACHE_BASE_PATH = Environment.getExternalStorageDirectory() + File.separator + ".com.ixvirio";
    public static String PHOTOALBUM_PATH;
    public final static String IMAGE_BASE_PATH = CACHE_BASE_PATH + File.separator + ".image";
    /**
     * Not final because the static block may point it at the app cache directory instead.
     */
    public static String VOICE_BASE_PATH = CACHE_BASE_PATH + File.separator + ".voice";
    public static String TMP_BASE_PATH = CACHE_BASE_PATH + File.separator + ".tmp";

    static {
        // Failures creating the cache or album folders are only printed, so the class still loads
        // and the voice setup below still runs.
        try {
        	// cache
        	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO){
        		// DIRECTORY_DCIM is "DCIM", so both branches give the same ".../DCIM/Ixvirio/"
        		// path, which ends in a separator unlike the other paths.
        		PHOTOALBUM_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Ixvirio" + File.separator;
        	}else{
        		PHOTOALBUM_PATH = Environment.getExternalStorageDirectory() + File.separator + "DCIM/Ixvirio" + File.separator;
        	}
            File file = new File(CACHE_BASE_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // photoAlbum
            file = new File(PHOTOALBUM_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(VOICE_BASE_PATH);
        if (file.exists()) {
            // An existing entry that is not a folder would block mkdirs, so it is deleted first.
            if (!file.isDirectory()) {
                file.delete();
                file = new File(VOICE_BASE_PATH);
                file.mkdirs();
            }
        } else {
            String state = android.os.Environment.getExternalStorageState();
            if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
                boolean success = file.mkdirs();
                if (!success) {
                    File mediaDir = new File(BaseApplication.getApplication().getCacheDir(), ".voice");
                    mediaDir.mkdirs();
                    VOICE_BASE_PATH = mediaDir.getAbsolutePath();
                }
            } else {
                File mediaDir = new File(BaseApplication.getApplication().getCacheDir(), ".voice");
                mediaDir.mkdirs();
                VOICE_BASE_PATH = mediaDir.getAbsolutePath();
            }
        }
    }

    /**
     * Deletes depth first because File.delete fails on a non-empty folder; the first child that
     * cannot be removed aborts with false and leaves the rest in place.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /** Copies the file; 0 when it is copied, -1 when it can't be read or written. */
    public static int copySdcardFile(String fromFile, String toFile) {
        try (InputStream in = new FileInputStream(fromFile);
             OutputStream out = new FileOutputStream(toFile)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream; an error part way
            // through leaves a partial target file.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
