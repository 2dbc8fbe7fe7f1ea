package com.jalrario.trade.android.sdk.utils;

import android.net.http.SslCertificate;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;

/** Checks a certificate that the WebView refused against a pinned SHA-256 fingerprint (hex). */
public final class SSLCertUtils {

    private SSLCertUtils() {
    }

    /** True only when the certificate is in date and its fingerprint is the given one; an empty pin matches none. */
    public static boolean isSSLCertOk(SslCertificate certificate, String sha256Hex) throws Exception {
        if (certificate == null || TextUtils.isEmpty(sha256Hex) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        X509Certificate x509 = certificate.getX509Certificate();
        if (x509 == null) {
            return false;
        }
        x509.checkValidity();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(x509.getEncoded());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString().equalsIgnoreCase(sha256Hex.replace(":", ""));
    }
}
