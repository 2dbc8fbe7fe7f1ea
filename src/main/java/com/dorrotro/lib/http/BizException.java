package com.dorrotro.lib.http;

/**
 * A reply of the app's server that says the request failed: "success" false, with its error.
 */
public class BizException extends RuntimeException {

    private final BizErrorData errorBean;

    public BizException(BizErrorData errorBean) {
        super(errorBean == null ? null : errorBean.getMessage());
        this.errorBean = errorBean;
    }

    public BizErrorData getErrorBean() {
        return errorBean;
    }
}
