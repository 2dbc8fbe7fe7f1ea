package com.dorrotro.lib.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of values in files, one folder of the app's cache directory for each name. A value may be
 * given a life in seconds, after which it reads as absent.
 */
public final class CacheDiskUtils {

    private static final Map<String, CacheDiskUtils> INSTANCES = new HashMap<>();
    private final File dir;

    private CacheDiskUtils(File dir) {
        this.dir = dir;
    }

    public static CacheDiskUtils getInstance(String name) {
        synchronized (INSTANCES) {
            CacheDiskUtils instance = INSTANCES.get(name);
            if (instance == null) {
                instance = new CacheDiskUtils(new File(Utils.getApp().getCacheDir(), name));
                INSTANCES.put(name, instance);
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

    /** Keeps the value for saveTime seconds (or for ever when negative). */
    public void put(String key, String value, int saveTime) {
        put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public void put(String key, byte[] value, int saveTime) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        long expiry = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        byte[] head = (expiry + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[head.length + value.length];
        System.arraycopy(head, 0, data, 0, head.length);
        System.arraycopy(value, 0, data, head.length, value.length);
        dir.mkdirs();
        FileIOUtils.writeFileFromBytes(file, data);
    }

    public byte[] getBytes(String key) {
        byte[] data = FileIOUtils.readFile2Bytes(file(key));
        if (data == null) {
            return null;
        }
        int newline = 0;
        while (newline < data.length && data[newline] != '\n') {
            newline++;
        }
        try {
            long expiry = Long.parseLong(new String(data, 0, newline, StandardCharsets.UTF_8));
            if (expiry < System.currentTimeMillis()) {
                file(key).delete();
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        byte[] value = new byte[Math.max(0, data.length - newline - 1)];
        System.arraycopy(data, newline + 1, value, 0, value.length);
        return value;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        byte[] value = getBytes(key);
        return value == null ? defaultValue : new String(value, StandardCharsets.UTF_8);
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, Md5Utils.encrypt(key));
    }
}
