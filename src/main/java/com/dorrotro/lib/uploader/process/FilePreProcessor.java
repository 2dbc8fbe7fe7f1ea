package com.dorrotro.lib.uploader.process;

import java.io.File;

/**
 * Prepares a file (compresses, rotates...) before it is uploaded; returns the file to upload.
 */
public interface FilePreProcessor {
    File process(File file, int index);
}
