/*
 * Opens an input stream for a URI, given an optional extra argument.
 */
package com.ixvirio.app.downloader;

import java.io.IOException;
import java.io.InputStream;

public interface IDownloader {

    InputStream getStream(String imageUri, Object extra) throws IOException;
}
