package com.ixvirio.app.utils.extras;

import android.content.Context;

import com.dorrotro.lib.crypto.XCrypto;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's JSON files on disk: shared ones in the private files folder, a user's in its
 * "user_<uid>" folder, kept plain or encrypted with the app's local key. A file that is missing or
 * can't be read gives null.
 */
public final class DiskUtil {

    private DiskUtil() {
    }

    public static File getCommonFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    /** The user's folder, made if missing. */
    public static String getUserDirPath(Context context, int uid) {
        File dir = new File(context.getFilesDir(), "user_" + uid);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static File getUserFile(Context context, int uid, String name) {
        return new File(getUserDirPath(context, uid), name);
    }

    public static void saveJsonToFile(JSONObject json, File file) {
        writeString(file, json == null ? null : json.toString());
    }

    public static JSONObject getJsonFromFile(File file) {
        return toJson(readString(file));
    }

    public static void encryptJsonToFile(JSONObject json, File file) {
        writeString(file, json == null ? null : XCrypto.encrypt2local(json.toString()));
    }

    public static String decryptJsonStringFromFile(File file) {
        String text = readString(file);
        return text == null ? null : XCrypto.decrypt(text);
    }

    public static JSONObject decryptJsonFromFile(File file) {
        return toJson(decryptJsonStringFromFile(file));
    }

    private static JSONObject toJson(String text) {
        try {
            return text == null ? null : new JSONObject(text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void writeString(File file, String text) {
        if (text == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String readString(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
