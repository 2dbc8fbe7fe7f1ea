package com.jalrario.trade.android.sdk.utils.cache;

import android.content.Context;

import com.jalrario.trade.android.sdk.utils.EncrUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A cache of one file per key in a folder. When a write takes the folder past its size or file
 * count, the least recently written files go first.
 */
final class ACache {

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private ACache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        dir.mkdirs();
    }

    static ACache get(Context context, File dir, long maxSize, int maxCount) {
        return new ACache(dir, maxSize, maxCount);
    }

    /** Returns the cached file, or null when the stream could not be read whole. */
    File put(String key, InputStream inputStream) {
        File file = getCacheFile(key);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        trim();
        return file;
    }

    void put(String key, String value) {
        try {
            put(key, new java.io.ByteArrayInputStream(value.getBytes("UTF-8")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Null when nothing is cached under the key. */
    String getAsString(String key) {
        File file = getCacheFile(key);
        if (!file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] bytes = new byte[(int) file.length()];
                int offset = 0;
                int read;
                while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                    offset += read;
                }
                return new String(bytes, 0, offset, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    File getCacheFile(String key) {
        return new File(dir, EncrUtils.MD5(key));
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        int count = files.length;
        for (File file : files) {
            if (size <= maxSize && count <= maxCount) {
                break;
            }
            size -= file.length();
            count--;
            file.delete();
        }
    }
}
