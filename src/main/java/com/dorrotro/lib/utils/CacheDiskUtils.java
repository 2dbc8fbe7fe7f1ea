package com.dorrotro.lib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of values in files, one folder for each cache: each value is a file named by its key's
 * MD5, as it is (so a cached picture or sound is a file that players read), and a value given a life
 * in seconds has its expiry beside it, after which it reads as absent.
 */
public final class CacheDiskUtils {

    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    /** The cache of that name in the app's cache folder. */
    public static CacheDiskUtils getInstance(String name) {
        return getInstance(new File(Utils.getApp().getCacheDir(), name));
    }

    public static CacheDiskUtils getInstance(File dir) {
        synchronized (INSTANCES) {
            CacheDiskUtils instance = INSTANCES.get(dir.getAbsolutePath());
            if (instance == null) {
                instance = new CacheDiskUtils(dir);
                INSTANCES.put(dir.getAbsolutePath(), instance);
            }
            return instance;
        }
    }

    public void put(String key, byte[] value) {
        put(key, value, -1);
    }

    public void put(String key, String value) {
        put(key, value, -1);
    }

    public void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        put(key, out.toByteArray(), -1);
    }

    /** Keeps the value for saveTime seconds (or for ever when negative). */
    public void put(String key, String value, int saveTime) {
        put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, byte[] value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        FileIOUtils.writeFileFromBytes(file(key), value);
        File expiry = expiryFile(key);
        if (saveTime < 0) {
            expiry.delete();
        } else {
            FileIOUtils.writeFileFromString(expiry, String.valueOf(System.currentTimeMillis() + saveTime * 1000L));
        }
    }

    /** Keeps a copy of the file under the key. */
    public void cacheToDisc(String key, File source) {
        byte[] bytes = FileIOUtils.readFile2Bytes(source);
        if (bytes != null) {
            put(key, bytes, -1);
        }
    }

    public void cacheToDisc(String key, String sourcePath) {
        cacheToDisc(key, new File(sourcePath));
    }

    public byte[] getBytes(String key) {
        return live(key) ? FileIOUtils.readFile2Bytes(file(key)) : null;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        byte[] value = getBytes(key);
        return value == null ? defaultValue : new String(value, StandardCharsets.UTF_8);
    }

    /** The file of the key's value, or null when there is none. */
    public String getPath(String key) {
        return live(key) ? file(key).getAbsolutePath() : null;
    }

    public boolean remove(String key) {
        expiryFile(key).delete();
        return file(key).delete();
    }

    /** Whether the key has a value not yet expired; an expired one is dropped. */
    private boolean live(String key) {
        if (!file(key).isFile()) {
            return false;
        }
        String expiry = FileIOUtils.readFile2String(expiryFile(key));
        if (expiry != null && Long.parseLong(expiry.trim()) < System.currentTimeMillis()) {
            remove(key);
            return false;
        }
        return true;
    }

    private File file(String key) {
        return new File(dir, Md5Utils.encrypt(key));
    }

    private File expiryFile(String key) {
        return new File(dir, Md5Utils.encrypt(key) + ".t");
    }
}
