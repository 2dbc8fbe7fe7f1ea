package com.ixvirio.app.utils.extras;

import com.dorrotro.lib.crypto.XCrypto;
import com.dorrotro.lib.http.tpmcro.RequestParams;
import com.dorrotro.lib.http.tpmcro.TPMicroHttpExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Encrypts values that the app keeps on the device, with the app's local key (as {@link DiskUtil}
 * does for its files), and signs the parameters that the web pages send, as the app's requests are
 * signed.
 */
public class EncrUtil {

    public static String encrypt(String value) {
        return XCrypto.encrypt2local(value);
    }

    /**
     * The signature of the parameters with the user's secret (see
     * {@link TPMicroHttpExecutor#paramsSignature}).
     */
    public static String paramsSignature(JSONObject params, String secret) throws JSONException {
        RequestParams requestParams = new RequestParams();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            requestParams.add(key, params.getString(key));
        }
        return TPMicroHttpExecutor.paramsSignature(requestParams, secret, null);
    }
}
