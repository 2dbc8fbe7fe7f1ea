package com.dorrotro.lib.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files and folders: exists, copy, delete.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && isFileExists(new File(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The file's length in bytes, or -1 when it is no file. */
    public static long getFileLength(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        return file != null && file.isFile() ? file.length() : -1;
    }

    public static boolean copyFile(String srcPath, String destPath) {
        return srcPath != null && destPath != null && copyFile(new File(srcPath), new File(destPath));
    }

    /** Copies the file over the destination, making its folder; false when it fails. */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile() || src.equals(dest)) {
            return false;
        }
        if (!createOrExistsDir(dest.getParentFile())) {
            return false;
        }
        try {
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at the path if present and makes a new empty one there. */
    public static boolean createFileByDeleteOldFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists() && !file.delete()) {
            return false;
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String filePath) {
        return filePath != null && deleteFile(new File(filePath));
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        return deleteAllInDir(dir) && dir.delete();
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() ? !file.delete() : !deleteDir(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    static boolean createOrExistsDir(File dir) {
        return dir == null || (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }
}
