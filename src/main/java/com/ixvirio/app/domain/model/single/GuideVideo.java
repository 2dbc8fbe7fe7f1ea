package com.ixvirio.app.domain.model.single;

import java.io.Serializable;

/**
 * The video that shows a single user how to invite a spouse: where it is served, its cover, and where it is kept on the device.
 */
public class GuideVideo implements Serializable {

    private String videoUrl;
    private String coverUrl;
    private String savePath;
    private boolean exists;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public boolean isExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
