package com.huawei.hms.common;

/** Stand-in for the HMS API error. */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
