package com.ixvirio.app.net.lib.http;

import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;

/**
 * The text shown for a failed request: code 0 (no answer) is the network's fault, any other code is
 * shown with the request's failure.
 */
public class ErrorCode {

    public static String getErrorMsg(int errCode) {
        if (errCode == 0) {
            return Utils.getApp().getString(R.string.network_error);
        }
        return Utils.getApp().getString(R.string.http_error_code, errCode);
    }
}
