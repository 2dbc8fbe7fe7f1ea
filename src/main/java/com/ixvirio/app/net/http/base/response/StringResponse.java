package com.ixvirio.app.net.http.base.response;

import android.content.Context;

import okhttp3.ResponseBody;

/**
 * Reads the body as text.
 */
public class StringResponse extends BaseResponse<String> {

    public StringResponse(Context context) {
        super(context);
    }

    @Override
    public String readBody(ResponseBody body) throws Exception {
        return body.string();
    }
}
