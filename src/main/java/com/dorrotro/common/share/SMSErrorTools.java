package com.dorrotro.common.share;

import org.json.JSONObject;

/**
 * The text to show for an error of the SMS code SDK, whose message is a JSON object with a
 * "status" and the SDK's "detail" (or "description") of it.
 */
public final class SMSErrorTools {

    private SMSErrorTools() {
    }

    public static String getErrorString(Throwable throwable) {
        String message = throwable == null ? null : throwable.getMessage();
        if (message == null) {
            return "";
        }
        try {
            JSONObject error = new JSONObject(message);
            String detail = error.optString("detail");
            return detail.isEmpty() ? error.optString("description", message) : detail;
        } catch (Exception e) {
            return message;
        }
    }
}
