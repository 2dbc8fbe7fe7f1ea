package com.dorrotro.common.glide;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide's disk cache, shared by Glide and the app: the app looks up the original image that Glide
 * cached for a URL, and puts files it already has (uploads, downloads) in the cache under their URL.
 * An original is kept under the same key that Glide gives a URL's source data.
 */
public final class GlideAppTools {

    private static final long DISK_CACHE_SIZE = 250L * 1024 * 1024;
    private static DiskCache diskCache;

    private GlideAppTools() {
    }

    private static File cacheDir() {
        return new File(AppTools.getImageCachePath(), "glide");
    }

    private static synchronized DiskCache diskCache() {
        if (diskCache == null) {
            diskCache = DiskLruCacheWrapper.create(cacheDir(), DISK_CACHE_SIZE);
        }
        return diskCache;
    }

    /**
     * The factory that hands Glide the shared cache.
     */
    public static DiskCache.Factory getDiskCacheFactory() {
        return GlideAppTools::diskCache;
    }

    /**
     * The cached original of the URL, or null when there is none.
     */
    public static File getDiskCacheFile(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return diskCache().get(new OriginalKey(url));
    }

    public static boolean hasDiskCacheFile(String url) {
        File file = getDiskCacheFile(url);
        return file != null && file.exists();
    }

    /**
     * Whether the webp form of the image (ImageTools.getWebpUrl) is cached.
     */
    public static boolean hasDiskCacheWebpFile(String url) {
        return hasDiskCacheFile(com.dorrotro.common.tools.ImageTools.getWebpUrl(url));
    }

    public static void cacheToDisc(String url, String path) {
        cacheToDisc(url, new File(path));
    }

    /**
     * Puts a copy of the file in the cache as the URL's original.
     */
    public static void cacheToDisc(String url, final File file) {
        if (url == null || file == null || !file.exists()) {
            return;
        }
        diskCache().put(new OriginalKey(url), target -> {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return true;
            } catch (IOException e) {
                LogUtil.e("cacheToDisc {} {}", url, e.getMessage());
                return false;
            }
        });
    }


    /**
     * The key of a URL's source data: the URL's bytes, as Glide writes them for a GlideUrl with no
     * signature.
     */
    private static final class OriginalKey implements Key {
        private final String url;

        OriginalKey(String url) {
            this.url = url;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(url.getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof OriginalKey && ((OriginalKey) o).url.equals(url);
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }
    }
}
