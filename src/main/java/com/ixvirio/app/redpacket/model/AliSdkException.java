/*
 * Checked exception that carries an error code and a message; AliAuthTask throws it when
 * authorization fails.
 */
package com.ixvirio.app.redpacket.model;

public class AliSdkException extends Exception {

    private String message;
    private String errorCode;

    public AliSdkException(String errorCode, String message) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }

}
