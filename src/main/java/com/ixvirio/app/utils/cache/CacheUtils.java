package com.ixvirio.app.utils.cache;

import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Texts cached in files of the app's cache folder, one file per key.
 */
public final class CacheUtils {

    private static final String CACHE_DIR = "text-cache";

    private CacheUtils() {
    }

    /**
     * The folder of the cache.
     */
    public static String getCachePath() {
        File dir = new File(Utils.getApp().getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The text cached under the key, or null.
     */
    public static String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clear() {
        File[] files = new File(getCachePath()).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static File file(String key) {
        return new File(getCachePath(), String.valueOf(key.hashCode()));
    }
}
