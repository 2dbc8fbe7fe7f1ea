package org.mzd.crypto;

/**
 * Stand-in for the app's native encryption of uploaded log entries, which is not had here: the
 * entry is handed on as it is, to the server stand-in that takes the upload.
 */
public class CryptoJNI {
    public static String enCrypto(String entry) {
        return entry;
    }
}
