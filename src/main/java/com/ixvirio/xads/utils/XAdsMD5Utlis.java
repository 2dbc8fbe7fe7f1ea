/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if no MD5 provider exists; a null input throws NullPointerException at getBytes.
 */
package com.ixvirio.xads.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XAdsMD5Utlis {
    private static final String TAG = "XAdsMD5Utlis";

    public static String Md5(String str) {
        StringBuffer sb = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte[] mds = md.digest();
            sb = new StringBuffer("");
            int temp = 0;
            for (int i = 0; i < mds.length; i++) {
                temp = mds[i];
                // Bytes are signed, so -1 becomes 255 before formatting; single hex digits are
                // then padded, e.g. 10 gives "0a", keeping two characters per byte.
                if (temp < 0)
                    temp = 256 + temp;
                if (temp < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(temp));
            }
            XAdsLog.e(TAG, "result: " + sb.toString());
            XAdsLog.e(TAG, "result: " + sb.toString().substring(8,24));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }
}
