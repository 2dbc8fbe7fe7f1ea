/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS7 padding, using the bytes of a
 * key string directly as the AES key. Both methods log and return null if any step fails, such as
 * a key length AES does not accept.
 */
package com.ixvirio.xads.utils;

import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class XAdsAESUtils {
    private static final String TAG = "XAdsAESUtils";
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";

    /**
     * SecretKeySpec takes the bytes as they are, so the key must be 16, 24 or 32 bytes long for
     * cipher.init to accept it.
     */
    private static Key toKey(byte[] key) throws Exception {
        return new SecretKeySpec(key, KEY_ALGORITHM);
    }

    public static byte[] encrypt(byte[] data, String key) {
        try {
            Key k = toKey(key.getBytes());
            // The cipher is requested from the "BC" provider by name, so the provider is
            // registered first; Security.addProvider ignores a provider whose name is already
            // installed.
            Security.addProvider(new BouncyCastleProvider());
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, k);
            return cipher.doFinal(data);
        } catch (Exception e) {
            XAdsLog.e(TAG, "AES256加密错误：" + e);
            return null;
        }
    }

    public static byte[] decrypt(byte[] data, String key) {
        try {
            Key k = toKey(key.getBytes());
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, k);
            return cipher.doFinal(data);
        } catch (Exception e) {
            XAdsLog.e(TAG, "AES256解密错误：" + e);
            return null;
        }
    }
}
