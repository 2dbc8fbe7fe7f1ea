package com.ixvirio.app.utils;

import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.model.Forum.Notify;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's cache folder on the shared storage, and copies of its assets there.
 */
public class FileUtils {

    public static final String CACHE_BASE_PATH = com.ixvirio.app.chatcommon.face.FileUtils.CACHE_BASE_PATH;
    public static final String TMP_BASE_PATH = com.ixvirio.app.chatcommon.face.FileUtils.TMP_BASE_PATH;

    /**
     * The file of that name in the cache folder, which is made when missing.
     */
    public static File getCacheFile(String name) {
        File dir = new File(CACHE_BASE_PATH);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * Writes the JSON's text to the file; a failed write is only printed.
     */
    public static void saveJson(JSONObject json, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSON that the file holds; null when it is missing or holds no JSON object.
     */
    public static JSONObject readJson(File file) {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps the notifications in the file, replacing what it held.
     */
    public static void writeNotifies(File file, ArrayList<Notify> notifies) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(notifies);
        }
    }

    /**
     * The notifications that {@link #writeNotifies} kept in the file.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<Notify> readNotifies(File file) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ArrayList<Notify>) in.readObject();
        }
    }
    public static final String VOICE_BASE_PATH = com.ixvirio.app.chatcommon.face.FileUtils.VOICE_BASE_PATH;

    /**
     * Copies the asset to dir/name unless that file is already there; the file's path, or null when
     * it can't be written.
     */
    public static String copyFromAssets(String assetName, String dir, String name) {
        File file = new File(dir, name);
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        file.getParentFile().mkdirs();
        try (InputStream in = Utils.getApp().getAssets().open(assetName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }
}
