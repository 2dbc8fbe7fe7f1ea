package com.dorrotro.common.exception;

/**
 * A payment that did not go through: errorType 1 is a cancel by the user, 2 a failure, 3 an
 * invalid payment. It names the payment platform and the order or charge id.
 */
public class PayException extends Exception {

    private final int errorType;
    private final String platform;
    private final String resultId;

    public PayException(int errorType, String message, String platform, String resultId) {
        super(message);
        this.errorType = errorType;
        this.platform = platform;
        this.resultId = resultId;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResultId() {
        return resultId;
    }
}
