/*
 * Computes a file's MD5 as lower-case hex. Returns the empty string for a null or missing file, or
 * on any read or algorithm error.
 */
package com.jalrario.trade.android.sdk.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String hexdigest(File file) {
        RandomAccessFile input = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if (file == null) {
                return "";
            }

            if (!file.exists()) {
                return "";
            }

             input = new RandomAccessFile(file, "r");
            // Reads in 10 MB chunks, with a new buffer allocated on each call.
            byte[] buffer = new byte[1024 * 1024 * 10];

            int len;
            while ((len = input.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            // Signum 1 makes the digest read as a positive number. toString(16) drops leading
            // zeros, so the loop pads back to 32 digits; a digest starting with 0x0a, for example,
            // gives 31 digits before padding.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String result = bigInt.toString(16);
            while(result.length() < 32) {
                result = "0" + result;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }
}
