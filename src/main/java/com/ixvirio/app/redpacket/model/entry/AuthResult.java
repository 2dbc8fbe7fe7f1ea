package com.ixvirio.app.redpacket.model.entry;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of the payment app's sign-in: its status ("9000" done) and, in its result text
 * ("key=value&..."), the result code ("200" done), the auth code and the user id. With
 * removeBrackets, the quotes or braces round each value are taken off.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int equals = pair.indexOf('=');
            if (equals < 0) {
                continue;
            }
            String key = pair.substring(0, equals);
            String value = pair.substring(equals + 1);
            if (removeBrackets && value.length() >= 2
                    && (value.startsWith("\"") && value.endsWith("\"") || value.startsWith("{") && value.endsWith("}"))) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
