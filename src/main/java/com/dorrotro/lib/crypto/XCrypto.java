package com.dorrotro.lib.crypto;

import android.util.Base64;

import com.dorrotro.lib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the app's cached secrets (tokens and the like).
 * <p>
 * {@link #encrypt2local} and {@link #decrypt} use a random key made on first use and kept in the
 * app's private files. {@link #customEncrypt} and {@link #customDecrypt} use a key given as text.
 * The IV is derived from the key and the text (an HMAC), so the same text gives the same cipher text;
 * it is stored before the cipher text, and the whole is Base64.
 */
public final class XCrypto {

    private static final String KEY_FILE = "xcrypto.key";
    private static byte[] localKey;

    private XCrypto() {
    }

    /** Encrypts with the app's local key; null for null. */
    public static String encrypt2local(String plain) {
        return plain == null ? null : encrypt(localKey(), plain);
    }

    /** Decrypts what {@link #encrypt2local} made; null when it can't. */
    public static String decrypt(String cipherText) {
        return cipherText == null ? null : decrypt(localKey(), cipherText);
    }

    public static String customEncrypt(String key, String plain) {
        return plain == null ? null : encrypt(derive(key), plain);
    }

    public static String customDecrypt(String key, String cipherText) {
        return cipherText == null ? null : decrypt(derive(key), cipherText);
    }

    private static String encrypt(byte[] key, String plain) {
        try {
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] iv = Arrays.copyOf(mac.doFinal(data), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(byte[] key, String cipherText) {
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            if (in.length < 32) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] derive(String key) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's local key: read from its private files, or made and written there on first use. */
    private static synchronized byte[] localKey() {
        if (localKey == null) {
            File file = new File(Utils.getApp().getFilesDir(), KEY_FILE);
            try {
                if (file.isFile() && file.length() == 32) {
                    localKey = Files.readAllBytes(file.toPath());
                } else {
                    byte[] key = new byte[32];
                    new SecureRandom().nextBytes(key);
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(key);
                    }
                    localKey = key;
                }
            } catch (IOException e) {
                throw new IllegalStateException("can't keep the local key", e);
            }
        }
        return localKey;
    }
}
