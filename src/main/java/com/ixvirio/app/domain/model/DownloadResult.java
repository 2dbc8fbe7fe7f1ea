package com.ixvirio.app.domain.model;

import java.io.File;

/**
 * A download as it goes: the bytes so far, the length, the percent and, at the end, the file.
 */
public class DownloadResult {

    private long downloadSize;
    private long totalSize;
    private int percent;
    private File resultFile;

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public File getResultFile() {
        return resultFile;
    }

    public void setResultFile(File resultFile) {
        this.resultFile = resultFile;
    }
}
