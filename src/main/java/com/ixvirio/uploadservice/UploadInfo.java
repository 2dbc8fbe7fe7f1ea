package com.ixvirio.uploadservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The state of one upload: its id, bytes sent of the total, time since its start, tries again and
 * the files that reached the server.
 */
public class UploadInfo {
    private final String uploadId;
    private final long startTime;
    long uploadedBytes;
    long totalBytes;
    int numberOfRetries;
    long endTime;
    final List<String> successfullyUploadedFiles = new ArrayList<>();

    public UploadInfo(String uploadId) {
        this.uploadId = uploadId;
        this.startTime = System.currentTimeMillis();
    }

    protected UploadInfo(UploadInfo other) {
        this.uploadId = other.uploadId;
        this.startTime = other.startTime;
        this.uploadedBytes = other.uploadedBytes;
        this.totalBytes = other.totalBytes;
        this.numberOfRetries = other.numberOfRetries;
        this.endTime = other.endTime;
        this.successfullyUploadedFiles.addAll(other.successfullyUploadedFiles);
    }

    public String getUploadId() {
        return uploadId;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getNumberOfRetries() {
        return numberOfRetries;
    }

    public List<String> getSuccessfullyUploadedFiles() {
        return successfullyUploadedFiles;
    }

    /** Percent of the total sent, 0 to 100. */
    public int getProgressPercent() {
        return totalBytes <= 0 ? 0 : (int) (uploadedBytes * 100 / totalBytes);
    }

    public long getElapsedTime() {
        return (endTime > 0 ? endTime : System.currentTimeMillis()) - startTime;
    }

    /** Such as "1 min 05 s", or "12 s". */
    public String getElapsedTimeString() {
        long seconds = getElapsedTime() / 1000;
        return seconds >= 60 ? String.format(Locale.US, "%d min %02d s", seconds / 60, seconds % 60)
                : seconds + " s";
    }

    /** Kilobits a second. */
    public double getUploadRate() {
        long elapsed = getElapsedTime();
        return elapsed <= 0 ? 0 : uploadedBytes * 8 / 1024.0 / (elapsed / 1000.0);
    }

    public String getUploadRateString() {
        double rate = getUploadRate();
        return rate >= 1024 ? String.format(Locale.US, "%.2f Mbit/s", rate / 1024)
                : String.format(Locale.US, "%.0f kbit/s", rate);
    }
}
