package com.dorrotro.lib.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Whole files read and written as text or bytes.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(new File(filePath), content);
    }

    public static boolean writeFileFromString(File file, String content) {
        return content != null && writeFileFromBytes(file, content.getBytes(StandardCharsets.UTF_8));
    }

    static boolean writeFileFromBytes(File file, byte[] bytes) {
        if (file == null || !FileUtils.createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readFile2String(String filePath) {
        return readFile2String(new File(filePath));
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile2String(File file) {
        byte[] bytes = readFile2Bytes(file);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    static byte[] readFile2Bytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
