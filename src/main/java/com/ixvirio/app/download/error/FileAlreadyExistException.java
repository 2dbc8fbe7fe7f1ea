/*
 * Download failure subtype that takes only a message, so its getExtra always returns null.
 */
package com.ixvirio.app.download.error;

public class FileAlreadyExistException extends DownloadException {
    private static final long serialVersionUID = 1L;

    public FileAlreadyExistException(String detailMessage) {
        super(detailMessage);
    }

}
