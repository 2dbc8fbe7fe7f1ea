package com.ixvirio.lib.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL to the options' save path in the background; the file is written beside the
 * target first and takes its name only when whole, so a failed download leaves no half file.
 */
public final class FileDownloader {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private FileDownloader() {
    }

    public static void download(final String url, final FileDownloadOptions options, final FileDownloadListener listener) {
        EXECUTOR.execute(() -> {
            if (listener != null) {
                listener.onDownloadStart(url);
            }
            File target = new File(options.getSavePath());
            File part = new File(target.getPath() + ".part");
            try {
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    throw new IOException("can't make " + parent);
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code / 100 != 2) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (listener != null) {
                                listener.onDownloadProgress(url, total, done);
                            }
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                if (target.exists() && !target.delete() || !part.renameTo(target)) {
                    throw new IOException("can't write " + target);
                }
                if (listener != null) {
                    listener.onDownloadFinish(url);
                }
            } catch (IOException | RuntimeException e) {
                part.delete();
                if (listener != null) {
                    listener.onDownloadError(url, e);
                }
            }
        });
    }
}
