package com.ixvirio.app.net.http.base.request;

import java.io.File;

/**
 * One file of a multipart upload: its form field, its file name and the file.
 */
public class FileInput {

    public final String key;
    public final String filename;
    public final File file;

    public FileInput(String key, String filename, File file) {
        this.key = key;
        this.filename = filename;
        this.file = file;
    }
}
