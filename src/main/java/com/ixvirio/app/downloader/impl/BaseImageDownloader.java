package com.ixvirio.app.downloader.impl;

import com.ixvirio.app.downloader.IDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens an http(s) address, or a file path or file:// address, as a stream. An answer other than
 * 200 fails with an IOException; extra is not used.
 */
public class BaseImageDownloader implements IDownloader {

    private static final int TIMEOUT_MILLIS = 20000;

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        if (imageUri.startsWith("http://") || imageUri.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUri).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + imageUri);
            }
            return connection.getInputStream();
        }
        String path = imageUri.startsWith("file://") ? imageUri.substring("file://".length()) : imageUri;
        return new FileInputStream(new File(path));
    }
}
