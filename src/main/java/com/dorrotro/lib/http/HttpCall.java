package com.dorrotro.lib.http;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the app's server, run on the calling thread. Its reply is the envelope
 * {"success": true, "data": ...} or {"success": false, "error": {"code": ..., "message": ...}}.
 */
public class HttpCall {

    private final Call call;

    HttpCall(Call call) {
        this.call = call;
    }

    /**
     * Runs the request and returns the reply's "data" as text (a JSON text, or the string itself).
     *
     * @throws HttpException on an HTTP status that is not a success
     * @throws BizException  on a reply whose "success" is false
     * @throws IOException   when the server can't be reached or the reply can't be read
     */
    public String execute() throws IOException {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return unwrap(body == null ? "" : body.string());
        }
    }

    public void cancel() {
        call.cancel();
    }

    /** The "data" of a successful envelope, or the BizException of a failed one. */
    static String unwrap(String text) throws IOException {
        JSONObject envelope;
        try {
            envelope = new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException("not a reply of the server: " + text, e);
        }
        if (!envelope.optBoolean("success")) {
            BizErrorData error = new BizErrorData();
            JSONObject json = envelope.optJSONObject("error");
            if (json != null) {
                error.setCode(json.optInt("code", 0));
                error.setMessage(json.optString("message"));
            }
            throw new BizException(error);
        }
        Object data = envelope.opt("data");
        return data == null || data == JSONObject.NULL ? null : data.toString();
    }
}
