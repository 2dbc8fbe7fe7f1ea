package com.ixvirio.app.net.http.base.response;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

/**
 * Reads the JSON body into an object of the given class with Gson.
 */
public class GsonResponse<T> extends BaseResponse<T> {

    private final Class<T> mClass;
    private final Gson mGson;

    public GsonResponse(Context context, Class<T> clazz, Gson gson) {
        super(context);
        mClass = clazz;
        mGson = gson;
    }

    @Override
    public T readBody(ResponseBody body) throws Exception {
        return mGson.fromJson(body.charStream(), mClass);
    }
}
