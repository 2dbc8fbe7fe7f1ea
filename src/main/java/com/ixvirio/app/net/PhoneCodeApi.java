package com.ixvirio.app.net;

/**
 * Sends a verification code by text message to a phone, for binding or releasing it.
 */
public class PhoneCodeApi extends AccountApi {

    public PhoneCodeApi(NetResponse response) {
        super(response);
    }

    public void sendCode(String phone) {
        request(false, "userng/v4/sms/send_verify_code", "phone", phone, "verify_type", 3);
    }
}
