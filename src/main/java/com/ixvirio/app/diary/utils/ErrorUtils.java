/*
 * Turns API failures into short error tips and builds HttpError values from raw error info.
 * showErrorDialog looks for a BaseApiException, either the exception itself or its direct cause,
 * and passes its HttpError to showError. showError picks between a generic network message and the
 * server's own message. Any other exception gets the generic network message. transformHttpError
 * logs the failing request and copies each field of HttpErrorInfo into a new HttpError built from
 * the URL.
 */
package com.ixvirio.app.diary.utils;

import android.app.Activity;

import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.diary.R;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.net.http.base.HttpErrorInfo;

public class ErrorUtils {

    public static void showErrorDialog(final Activity activity, final Exception ex) {
        if (ex instanceof BaseApiException) {
            showError(activity, ((BaseApiException) ex).getHttpError());
        } else if (ex != null && ex.getCause() instanceof BaseApiException) {
            showError(activity, ((BaseApiException) ex.getCause()).getHttpError());
        } else {
            TipDialogTools.showError(activity, R.string.network_error, 1500L);
        }
    }

    private static void showError(final Activity activity, HttpError error) {
        // A code of zero shows the generic network text for 1000 ms instead of the server message
        // for 1500 ms.
        if (error.getCode() == 0) {
            TipDialogTools.showError(activity, R.string.network_error, 1000L);
        } else {
            TipDialogTools.showError(activity, error.getMessage(), 1500L);
        }
    }

    public static HttpError transformHttpError(String url, HttpErrorInfo errorInfo) {
        LogUtil.e(true, "Api Error url = {} Code = {} msg = {}", url, errorInfo.getCode(), errorInfo.getMsg());
        LogUtil.d("Api Error Code :{}", errorInfo.getStatusCode());
        LogUtil.d("Api Error Message :{}", errorInfo.getMsg());
        HttpError error = new HttpError(url);
        error.setStatusCode(errorInfo.getStatusCode());
        error.setCode(errorInfo.getCode());
        error.setMessage(errorInfo.getMsg());
        error.setParams(errorInfo.getParams());
        error.setTitle(errorInfo.getTitle());
        error.setType(errorInfo.getType());
        return error;
    }
}
