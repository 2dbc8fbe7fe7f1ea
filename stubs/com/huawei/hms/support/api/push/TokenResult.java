package com.huawei.hms.support.api.push;

/** Stand-in for the old HMS SDK's token answer. No token is had here, so none is made. */
public interface TokenResult {
    /** The token itself. */
    interface TokenRes {
        String getToken();
    }

    TokenRes getTokenRes();
}
