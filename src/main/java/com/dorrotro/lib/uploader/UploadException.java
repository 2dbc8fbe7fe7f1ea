package com.dorrotro.lib.uploader;

/**
 * A failed upload.
 */
public class UploadException extends Exception {

    public UploadException(String message) {
        super(message);
    }

    public UploadException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
