package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's recording settings. Nothing is recorded here (see PLShortVideoRecorder). */
public class PLRecordSetting {
    public PLRecordSetting setMaxRecordDuration(long millis) {
        return this;
    }

    public PLRecordSetting setVideoCacheDir(String dir) {
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        return this;
    }
}
