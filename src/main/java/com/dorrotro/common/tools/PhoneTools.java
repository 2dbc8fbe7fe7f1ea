package com.dorrotro.common.tools;

/**
 * The phone's SIM facts.
 */
public final class PhoneTools {

    private PhoneTools() {
    }

    /**
     * The SIM's operator told by its network code: "mobile", "unicom", "telecom", or "" when there
     * is no SIM or the operator is another.
     */
    public static String getSimOperatorByMnc() {
        switch (AppTools.getAppInfo().getMnc()) {
            case "00":
            case "02":
            case "04":
            case "07":
                return "mobile";
            case "01":
            case "06":
            case "09":
                return "unicom";
            case "03":
            case "05":
            case "11":
                return "telecom";
            default:
                return "";
        }
    }
}
