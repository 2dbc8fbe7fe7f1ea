/*
 * Shows a dialog for an exception, using the HTTP error details of API exceptions and a generic
 * network-error hint otherwise.
 */
package com.ixvirio.app.account.utils;

import android.app.Activity;

import com.ixvirio.app.account.R;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.ui.dialog.DialogHandler;
import com.ixvirio.app.ui.dialog.HintDialog;

public class ExceptionDialogUtils {


    public static void show(Activity activity, Exception exception) {

        if (exception instanceof BaseApiException) {
            BaseApiException baseApiException = (BaseApiException) exception;
            HttpError httpError = baseApiException.getHttpError();
            // Error code 0 gets the generic network-error hint, the same as non-API exceptions.
            if (httpError.getCode() == 0) {
                HintDialog.showError(activity, R.string.network_error, 1000);
            } else {
                DialogHandler dialogHandler = new DialogHandler();
                // Types 1, 2 and 3 pick error, OK and confirm dialogs; only confirm shows the
                // title, and any other type shows nothing.
                if (httpError.getType() == 1) {
                    dialogHandler.showError(activity, httpError.getMessage());
                } else if (httpError.getType() == 2) {
                    dialogHandler.showOk(activity, httpError.getMessage());
                } else if (httpError.getType() == 3) {
                    dialogHandler.showConfirm(activity, httpError.getTitle(), httpError.getMessage());
                }
            }
        } else {
            HintDialog.showError(activity, R.string.network_error, 1000);
        }

    }
}
