package com.dorrotro.lib.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's assets.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** Copies an asset to a file; false when it fails. */
    public static boolean copyFileFromAssets(String assetPath, String destFilePath) {
        try (InputStream in = Utils.getApp().getAssets().open(assetPath)) {
            return FileIOUtils.writeFileFromBytes(new File(destFilePath), ConvertUtils.inputStream2Bytes(in));
        } catch (IOException e) {
            return false;
        }
    }

    /** The asset's text, or null when it can't be read. */
    public static String readAssets2String(String assetPath) {
        try (InputStream in = Utils.getApp().getAssets().open(assetPath)) {
            byte[] bytes = ConvertUtils.inputStream2Bytes(in);
            return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
