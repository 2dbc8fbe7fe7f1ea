/*
 * Posts a password to the red packet verify path and turns the JSON reply into an Observable of
 * Boolean. Building and sending the request are left to RedPacketBaseApi.send, and the constructor
 * only forwards its five collaborators to that base class.
 */
package com.ixvirio.app.data.net.redpaket;

import android.content.Context;
import android.os.Handler;

import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.RedPacketBaseApi;
import com.ixvirio.app.data.net.UrlCreator;
import com.ixvirio.app.data.net.XeaHttpParamsProcessor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Checks a red packet's password.
 */
public class VerifyPasswordApi extends RedPacketBaseApi {
    @Inject
    public VerifyPasswordApi(Context context, UrlCreator urlCreator, XeaHttpParamsProcessor
            xeaHttpParamsProcessor, HttpErrorProcessProxy errorProcessProxy, Handler handler) {
        super(context, urlCreator, xeaHttpParamsProcessor, errorProcessProxy, handler);
    }

    /**
     * True when the server takes the password (its data is true), false when it is wrong.
     */
    public Observable<Boolean> verifyPassword(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        // optBoolean yields false when data is missing or not a boolean, so a reply without that
        // field reads the same as a rejected password.
        return send("POST", "red_packet/v1/password/verify", params, result -> result.optBoolean("data"));
    }
}
