/*
 * Another message-only DownloadException subtype, which can be caught on its own or through the
 * base type.
 */
package com.ixvirio.app.download.error;

public class NoMemoryException extends DownloadException {
    private static final long serialVersionUID = 1L;

    public NoMemoryException(String detailMessage) {
        super(detailMessage);
    }

}
