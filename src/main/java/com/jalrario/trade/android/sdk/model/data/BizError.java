/*
 * Serializable record of a business-level error with a numeric code and display texts, carried by
 * BizException.
 */
package com.jalrario.trade.android.sdk.model.data;

import java.io.Serializable;

public class BizError implements Serializable {
    private int code;
    private String title;
    private String content;
    private String message;

    /**
     * title and content are kept, but only code and message have getters.
     */
    public BizError(int code, String title, String content, String message) {
        this.code = code;
        this.content = content;
        this.title = title;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
