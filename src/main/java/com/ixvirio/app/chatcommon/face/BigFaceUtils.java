/*
 * Stores downloaded sticker packs as folders under the current account's "faces" directory and
 * reads them back. unZip extracts an archive through unzip and extractFile into the folder that
 * getFile names, and empties that folder if extraction throws. getConfigJson and
 * getFaceRealDirPath find a pack's real folder, stepping into a lone wrapping subfolder.
 * getStickerList turns that folder's config.json, parsed by getJsonFromFile, into Sticker objects.
 * Every path depends on AccountManager.getAccount() at call time, so the same name resolves to a
 * different folder for each account.
 */
package com.ixvirio.app.chatcommon.face;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 表情包帮助类
 */

public class BigFaceUtils {

    /**
     * Size in bytes of each chunk copied from the archive into an extracted file.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * 根据名称返回文件
     */
    public static File getFile(String fileName) {
        // Creates the per-account "faces" root on first use so the returned child has an existing
        // parent; the child itself is not created here.
        File file = DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(), "faces");
        if (file != null && !file.exists()) {
            file.mkdirs();
        }
        return new File(DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(), "faces"), fileName);
    }

    /**
     * 解压zip表情包，如果解压失败会自动删除文件。
     */
    public static boolean unZip(final String zipFilePath, final String faceName) {
        // The pack folder is named by faceName, so extracting twice with the same name writes into
        // the same folder.
        File faceFile = getFile(faceName);

        try {
            unzip(zipFilePath, faceFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            // On any failure, such as a missing zip or a half-written entry, the pack folder is
            // emptied so a partial pack is not later read as complete; the caller only sees false.
            FileUtils.deleteAllInDir(faceFile);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Extracts a zip file to a given directory.
     *
     * @param zipFilePath  zip文件的路径
     * @param destDirectory 解压到哪个路径
     */
    public static void unzip(String zipFilePath, String destDirectory)
            throws IOException {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
        ZipEntry entry = zipIn.getNextEntry();

        // iterates over entries in the zip file
        while (entry != null) {
            String filePath = destDirectory + File.separator + entry.getName();
            // skip entries that would be written outside the destination directory
            if (!new File(filePath).getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
                continue;
            }
            if (!entry.isDirectory()) {
                // 如果该条目是文件，则解压该文件
                new File(filePath).getParentFile().mkdirs();
                extractFile(zipIn, filePath);
            } else {
                // 如果条目是目录，则创建相应的目录
                File dir = new File(filePath);
                dir.mkdir();
            }
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }

        } finally {
            zipIn.close();
        }
    }

    /**
     * Extracts a zip entry (file entry)
     */
    private static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
            byte[] bytesIn = new byte[BUFFER_SIZE];
            int read;
            // ZipInputStream returns -1 at the end of the current entry rather than the archive,
            // so this loop copies exactly one entry.
            while ((read = zipIn.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
        } finally {
            bos.close();
        }
    }

    /**
     * 获取指定表情包的config文件Json实例
     *
     * @param faceDirName 表情文件夹名称
     * @return JSONObject
     */
    public static JSONObject getConfigJson(String faceDirName) {
        File faceFile = getFile(faceDirName);
        // 部分表情包会生成父目录
        if (faceFile != null && faceFile.listFiles() != null && faceFile.listFiles().length == 1) {
            faceFile = faceFile.listFiles()[0];
        }

        // Returns null when the pack was never extracted, which makes getStickerList yield an
        // empty list.
        if (!faceFile.exists()) {
            return null;
        }
        File configFile = new File(faceFile, "config.json");
        return getJsonFromFile(configFile);
    }

    /**
     * 获取指定表情包的真实路径
     *
     * @param faceDirName 表情文件夹名称
     */
    public static String getFaceRealDirPath(String faceDirName) {
        File faceFile = getFile(faceDirName);
        // 部分表情包会生成父目录
        if (faceFile != null && faceFile.listFiles() != null && faceFile.listFiles().length == 1) {
            faceFile = faceFile.listFiles()[0];
        }
        return faceFile != null ? faceFile.getAbsolutePath() : null;
    }

    /**
     * 获取指定目录下的表情列表
     *
     * @param faceDirName 表情文件夹名（文件夹和真实描述）
     */
    public static List<Sticker> getStickerList(String faceDirName) {
        JSONObject configJSON = getConfigJson(faceDirName);
        List<Sticker> stickerList = new ArrayList<>();
        if (configJSON != null) {
            try {
                // A missing "emotions" array throws JSONException, caught below, giving an empty
                // list; a bad later element keeps the stickers already added.
                JSONArray dataArray = configJSON.getJSONArray("emotions");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.getJSONObject(i);
                    // Each sticker stores faceDirName as its category, which getFaceRealDirPath
                    // turns back into the folder that holds its filename.
                    Sticker sticker = new Sticker(object.optString("describe"), object.optString("url"), object.optString("filename"), faceDirName);
                    // Passes the sticker's url and its expected local file inside the pack's real
                    // folder to GlideAppTools.cacheToDisc.
                    GlideAppTools.cacheToDisc(sticker.getUrl(),new File(BigFaceUtils.getFaceRealDirPath(sticker.getCategory()) + File.separator + sticker.getFileName()));
                    stickerList.add(sticker);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return stickerList;
    }

    /**
     * 将存储文件读取成JSONObject
     */
    public static JSONObject getJsonFromFile(File saveFile) {
        // Returns null for a missing file, a read failure or text that is not a JSON object.
        if (!saveFile.exists()) {
            return null;
        }
        try {
            FileInputStream stream = new FileInputStream(saveFile);
            int iLength = stream.available();
            byte buffer[] = new byte[iLength];

            stream.read(buffer);
            stream.close();

            // The bytes are decoded as UTF-8 before parsing.
            String result = EncodingUtils.getString(buffer, "UTF-8");
            return new JSONObject(result);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
