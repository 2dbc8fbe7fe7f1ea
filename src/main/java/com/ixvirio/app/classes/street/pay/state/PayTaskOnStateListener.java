package com.ixvirio.app.classes.street.pay.state;

import org.json.JSONObject;

/**
 * Hears one pay step: when it starts, and how it ended with the server's answer (null on errors).
 */
public interface PayTaskOnStateListener {

    void onStart();

    void onFinish(boolean success, JSONObject data);
}
