package com.dorrotro.app.event;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dorrotro.common.event.CacheEvent;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

import java.io.File;

/**
 * Clears the app's caches when the user asks: the images held in memory (on the main thread), and
 * on disk the image cache and the app's cached files (posted off the main thread).
 */
public class CacheEventImpl implements CacheEvent {

    @Override
    public void onClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public void onClearDisk(Context context) {
        Glide.get(context).clearDiskCache();
        deleteChildren(new File(AppTools.getFileCachePath()));
        LogUtil.d("disk caches cleared");
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
