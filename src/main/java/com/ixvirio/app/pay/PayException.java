/*
 * Checked exception for a payment that did not succeed. It holds one of three type codes, a short
 * info text, the channel, and a charge or order id. All four are folded into the exception message
 * when it is built.
 */
package com.ixvirio.app.pay;

public class PayException extends Exception {
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_FAIL = 2;
    public static final int TYPE_INVALID = 3;
    /**
     * Holds TYPE_CANCEL, TYPE_FAIL or TYPE_INVALID; the constructor does not enforce this.
     */
    private final int errorType;
    private final String errorInfo;
    /**
     * Unlike type and info, channel and id can be changed later, but the message built at
     * construction keeps the original values.
     */
    private String chargeId;
    private String chanel;

    public PayException(int errorType, String errorInfo, String channel, String chargeId) {
        super(buildMessage(errorType, errorInfo, channel, chargeId));
        this.errorType = errorType;
        this.errorInfo = errorInfo;
        this.chargeId = chargeId;
        this.chanel = channel;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    /**
     * No separator follows errorInfo, e.g. ("onPayFail", 2, "native_wx", "A1") gives
     * "onPayFailerrorType:2 channel:native_wx chargeId:A1". A null channel or id prints as "null",
     * but a null errorInfo makes the StringBuilder constructor throw NullPointerException.
     */
    private static String buildMessage(int errorType, String errorInfo, String channel, String chargeId) {
        return new StringBuilder(errorInfo)
                .append("errorType:").append(errorType)
                .append(" channel:").append(channel)
                .append(" chargeId:").append(chargeId)
                .toString();
    }
}
