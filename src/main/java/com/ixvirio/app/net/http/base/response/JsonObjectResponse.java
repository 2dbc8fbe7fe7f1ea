package com.ixvirio.app.net.http.base.response;

import android.content.Context;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * Reads the body as a JSON object; an empty body gives null.
 */
public class JsonObjectResponse extends BaseResponse<JSONObject> {

    public JsonObjectResponse(Context context) {
        super(context);
    }

    @Override
    public JSONObject readBody(ResponseBody body) throws Exception {
        String text = body.string();
        return text.isEmpty() ? null : new JSONObject(text);
    }
}
