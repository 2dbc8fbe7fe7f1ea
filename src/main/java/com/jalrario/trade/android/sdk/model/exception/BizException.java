/*
 * Checked exception carrying a BizError; no message goes to Exception, so getMessage returns null.
 */
package com.jalrario.trade.android.sdk.model.exception;

import com.jalrario.trade.android.sdk.model.data.BizError;

public class BizException extends Exception {
    private BizError error;

    public BizException(BizError error) {
        this.error = error;
    }

    public BizError getError() {
        return error;
    }
}
