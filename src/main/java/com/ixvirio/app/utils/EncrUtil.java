package com.ixvirio.app.utils;

import com.dorrotro.lib.crypto.XCrypto;

/**
 * Encrypts values that the app keeps on the device, with the app's local key (as
 * {@link com.ixvirio.app.utils.extras.DiskUtil} does for its files).
 */
public class EncrUtil {

    public static String encrypt(String value) {
        return XCrypto.encrypt2local(value);
    }
}
