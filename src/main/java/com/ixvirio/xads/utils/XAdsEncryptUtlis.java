/*
 * Layers Base64 around AES. encrypt Base64-encodes the text, AES-encrypts it with the MD5 of
 * connectKey as the key, then Base64-encodes the cipher bytes; decrypt runs the same steps in
 * reverse. Both return null on failure.
 */
package com.ixvirio.xads.utils;

import android.util.Base64;

public class XAdsEncryptUtlis {
    private final static String TAG = "XAdsEncryptUtlis";

    //b64编码-->AES 256加密-->b64编码
    public static String encrypt(String encode, String connectKey) {
        try {
            encode = new String(Base64.encode(encode.getBytes(), Base64.DEFAULT));
            byte[] bytes = XAdsAESUtils.encrypt(encode.getBytes(), XAdsMD5Utlis.Md5(connectKey));
            // If XAdsAESUtils returns null, Base64.encode throws here and the catch turns that
            // into a null result.
            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            XAdsLog.e(TAG, "组合加密错误：" + e);
        }
        return null;
    }

    //b64解码-->AES 256解密-->b64解码
    public static String decrypt(String encode, String connectKey) {
        try {
            byte[] data = Base64.decode(encode.getBytes(), Base64.DEFAULT);
            byte[] bytes = XAdsAESUtils.decrypt(data, XAdsMD5Utlis.Md5(connectKey));
            // The same holds for decryption: a null from XAdsAESUtils makes Base64.decode throw,
            // and the method returns null.
            return new String(Base64.decode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            XAdsLog.e(TAG, "组合解密错误：" + e);
        }
        return null;
    }


}
