/*
 * Keeps one cache directory named jutrade under the app cache dir and sends every string or stream
 * put and read through an ACache built from it. init must run first, because getCache passes the
 * stored context and directory.
 */
package com.jalrario.trade.android.sdk.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

/**
 * cache utils
 */
public final class CacheUtils {
  private static Context context;
  private static File mCacheDir;

  public static void init(Context context) {
    CacheUtils.context = context;
    mCacheDir = new File(context.getCacheDir(), "jutrade");
  }

  private static ACache getCache() {
    // Each call passes the same limits, 20,000,000 and 50, so every public method sees one
    // configuration.
    return ACache.get(context, mCacheDir, 20_000_000L, 50);
  }

  public static File put(final String key, final InputStream inputStream) {
    return getCache().put(key, inputStream);
  }

  public static void put(final String key, final String value) {
    getCache().put(key, value);
  }

  public static String getString(final String key) {
    return getCache().getAsString(key);
  }

  public static File getCacheFile(final String key) {
    return getCache().getCacheFile(key);
  }
}
