/*
 * Downloads a zipped JS bundle package from the model's URL into a downloadPath folder under the
 * given directory. When the model's sign is non-empty, it checks the file's MD5 against the sign.
 * It then unzips the archive into bundlePath/<sign>, deletes the zip and returns the unzipped
 * folder path. The sign also serves as the package name, so the archive and the folder are both
 * named after it. Any failure is thrown to the caller.
 */
package com.dorrotro.lib.react.checkupdate;

import android.text.TextUtils;

import com.dorrotro.lib.react.data.JsBundlePackageModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReactCodeUpdateDownloader {

    /**
     * For example, with documentsDirectory "/files/react-bundle" and sign "ab12", the zip is
     * written to /files/react-bundle/downloadPath/ab12.zip and unpacked into
     * /files/react-bundle/bundlePath/ab12.
     */
    public static String downloadPackage(String documentsDirectory, JsBundlePackageModel fat) throws Exception {
        String packageName = fat.getSign();
        String downloadFilePath = getDownloadFileFile(documentsDirectory, packageName);
        String unzippedFolder = getUnzippedFolderFile(documentsDirectory, packageName);

        // When a zip with the same name is already on disk, the earlier unzip folder for that sign
        // is removed first, so old files are not mixed with the new extract.
        if (FileUtils.fileAtPathExists(downloadFilePath)) {
            FileUtils.deleteDirectoryAtPath(unzippedFolder);
        }
        FileUtils.mkdirPath(getUnzippedFolderPath(documentsDirectory));
        FileUtils.mkdirPath(getDownloadFilePath(documentsDirectory));

        // A leftover zip is deleted so that the download writes a fresh file.
        File file = new File(downloadFilePath);
        if (file.exists()) {
            file.delete();
        }
        download(fat.getUrl(), file);

        String md5 = MD5Utils.hexdigest(file);
        // An empty sign skips the comparison entirely. Otherwise a mismatch throws before
        // unzipping, which leaves the downloaded zip on disk and nothing extracted.
        if (!TextUtils.isEmpty(fat.getSign())) {
            if (!fat.getSign().equals(md5)) {
                throw new Exception("md5 = " + md5 + " is error");
            }
        }
        FileUtils.unzipFile(file, unzippedFolder);
        file.delete();

        return unzippedFolder;
    }

    /**
     * Copies the response body to the file in 4096-byte chunks. An HTTP error shows up as the
     * exception thrown by getInputStream and is passed on to the caller.
     */
    private static void download(String url, File file) throws Exception {
        URL u = new URL(url);
        HttpURLConnection c = (HttpURLConnection) u.openConnection();

        // The parent folder is created here as well, so the write does not depend on the caller
        // having made it.
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        BufferedInputStream fis = null;
        FileOutputStream fos = null;

        try {
            InputStream is = c.getInputStream();
            fis = new BufferedInputStream(is);
            fos = new FileOutputStream(file);

            c.getContentLength();

            int b = 0;
            byte[] buffer = new byte[4096];
            while ((b = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, b);
            }

            fos.flush();
        } finally {
            if (fos != null) {
                fos.close();
            }

            if (fis != null) {
                fis.close();
            }
        }
    }

    private static String getDownloadFileFile(String documentsDirectory, String packageName) {
        return getDownloadFilePath(documentsDirectory) + File.separator + packageName + ".zip";
    }

    private static String getDownloadFilePath(String documentsDirectory) {
        return documentsDirectory + File.separator + "downloadPath";
    }

    private static String getUnzippedFolderFile(String documentsDirectory, String packageName) {
        return getUnzippedFolderPath(documentsDirectory) + File.separator + packageName;
    }

    private static String getUnzippedFolderPath(String documentsDirectory) {
        return documentsDirectory + File.separator + "bundlePath";
    }
}
