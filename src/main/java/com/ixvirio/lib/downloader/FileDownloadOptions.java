package com.ixvirio.lib.downloader;

/**
 * Where a download is saved.
 */
public class FileDownloadOptions {
    private final String savePath;

    private FileDownloadOptions(Builder builder) {
        this.savePath = builder.savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public static class Builder {
        private String savePath;

        public Builder savePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public FileDownloadOptions build() {
            return new FileDownloadOptions(this);
        }
    }
}
