package com.duanqu.qupai.minisdk.record;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Qupai recorder SDK's list of recorded parts: each part is a file in the app's
 * cache; parts are counted from 1. Joining several parts needs the SDK's muxer, which is not had
 * here: only a single part becomes the output.
 */
public class MiniClipManager {
    private final File dir;
    private final List<Clip> clips = new ArrayList<>();
    private String format = "mp4";

    public MiniClipManager(Context context) {
        dir = new File(context.getCacheDir(), "qupai_clips");
    }

    /** 0 when the parts' folder is there or made, else -1. */
    public int checkPath() {
        return dir.isDirectory() || dir.mkdirs() ? 0 : -1;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** The thumbnail is made by the SDK's engine, not had here. */
    public void setThumbnailPath(String thumbnailPath) {
    }

    /** Parts keep the size they are recorded at. */
    public void setSize(int width, int height) {
    }

    /** A new part, not yet in the list. */
    public Clip getClip() {
        return new Clip(new File(dir, "clip_" + System.nanoTime() + "." + format).getPath());
    }

    public void pushClip(Clip clip) {
        clips.add(clip);
    }

    /** Sets the length of the last part, once it is recorded. */
    public void stopCurClip(long durationMillis) {
        if (!clips.isEmpty()) {
            clips.get(clips.size() - 1).duration = durationMillis;
        }
    }

    public int getClipCount() {
        return clips.size();
    }

    public long getCountTime() {
        long total = 0;
        for (Clip clip : clips) {
            total += clip.duration;
        }
        return total;
    }

    /** Deletes part i (from 1); -1 when there is no such part. */
    public int deletePart(int i) {
        if (i < 1 || i > clips.size()) {
            return -1;
        }
        new File(clips.remove(i - 1).path).delete();
        return 0;
    }

    /** Moves a single part to output and returns 0; -1 with no part or several. */
    public int joinMp4(String output) {
        if (clips.size() != 1) {
            return -1;
        }
        return new File(clips.get(0).path).renameTo(new File(output)) ? 0 : -1;
    }

    /** Drops every part and its file. */
    public void clipClear() {
        for (Clip clip : clips) {
            new File(clip.path).delete();
        }
        clips.clear();
    }

    /** One recorded part. */
    public static class Clip {
        private final String path;
        private long duration;

        Clip(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
