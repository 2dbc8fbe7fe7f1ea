/*
 * Locates sticker packs stored per user under a "faces" directory and reads their config.json.
 * Most lookups go through getFile, which builds the pack path and creates the faces directory if
 * it is missing. getFaceRealDirPath and getConfigJson then step into a pack's inner entry when the
 * pack holds exactly one entry. Parsing turns the config's "emotions" array into URL strings or
 * Sticker objects. Sticker images are cached to disk under the resolved pack folder.
 */
package com.ixvirio.app.utils;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.lib.utils.FileIOUtils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.newinput.model.Sticker;
import com.ixvirio.app.utils.extras.DiskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BigFaceUtils {

    /**
     * Orders files by last-modified time, oldest first; ties compare equal.
     */
    private static Comparator<File> comparator=  (file, file2) -> {
            if (file.lastModified() > file2.lastModified()) {
                return 1;
            } else if (file.lastModified() < file2.lastModified()) {
                return -1;
            } else {
                return 0;
            }
    };

    /**
     * 获取已安装的大表情包
     */
    public static ArrayList<String> getInstalldFaces() {
        ArrayList<String> faces = new ArrayList<String>();
        // Reads the current account's uid, so an account must be present.
        File facepackFile = DiskUtil.getUserFile(Ixvirio.getInstance(), AccountManager.getAccount().getUid(), "faces");
        if (facepackFile == null || !facepackFile.exists() || !facepackFile.isDirectory()) {
            return faces;
        }
        File[] faceFiles = facepackFile.listFiles();
        if (faceFiles == null || faceFiles.length <= 0) {
            return faces;
        }
        // Sorted so that older packs come first in the returned list.
        Arrays.sort(faceFiles, comparator);
        for (File faceFile : faceFiles) {
            File file = getFile(faceFile.getName());
            File configFile = new File(getFaceRealDirPath(faceFile.getName()), "config.json");
            // A pack counts as installed only if it is a non-empty directory with config.json
            // in it, or in its single wrapper subdirectory.
            if (faceFile.isDirectory() && faceFile.list().length > 0 && configFile.exists()) {
                faces.add(faceFile.getName());
            }
        }
        return faces;
    }

    /**
     * 获取路径
     */
    public static File getFile(String fileName) {
        File faceDir = DiskUtil.getUserFile(Ixvirio.getInstance(), AccountManager.getAccount().getUid(), "faces");
        // Creates the faces directory on demand. The pack folder itself is not created here.
        if (faceDir != null && !faceDir.exists()) {
            faceDir.mkdirs();
        }
        return new File(DiskUtil.getUserFile(Ixvirio.getInstance(), AccountManager.getAccount().getUid(), "faces"), fileName);
    }

    /** 创建自定义表情磁盘缓存 */
    public static void createStickerDiskCache(Sticker sticker) {
        // The target path is the resolved pack folder, a slash, then the sticker's file name.
        GlideAppTools.cacheToDisc(sticker.getUrl(), getFaceRealDirPath(sticker.getCategory())+ "/" + sticker.getFileName());
    }

    /**
     * 判断表情是否已安装
     */
    public static boolean isFaceInstalled(String fileName) {
        File faceDir = getFile(fileName);
        // Looser than getInstalldFaces: any non-empty pack folder counts, whether or not
        // config.json exists.
        if (faceDir == null || !faceDir.exists() || !faceDir.isDirectory() || faceDir.list().length <= 0) {
            return false;
        }
        return true;
    }

    /**
     * 获取config内容
     */
    public static JSONObject getConfigJson(String faceName) {
        File fileDir = getFile(faceName);
        // A pack holding exactly one entry, such as a wrapper folder, is searched one level down.
        // With two or more entries, the pack folder itself is used.
        if (fileDir != null && fileDir.listFiles() != null && fileDir.listFiles().length == 1) {
            fileDir = fileDir.listFiles()[0];
        }

        // Returns null, not an empty object, when the resolved folder is absent.
        if (!fileDir.exists()) {
            return null;
        }
        return getJsonFromFile(new File(fileDir, "config.json"));
    }

    /**
     * 获取免解压路径
     */
    public static String getFaceRealDirPath(String faceName) {
        File fileDir = getFile(faceName);
        if (fileDir != null && fileDir.listFiles() != null && fileDir.listFiles().length == 1) {
            // Uses the same one-entry rule as getConfigJson, so both resolve to the same folder.
            // For example, faces/cats holding only cats/ gives faces/cats/cats.
            fileDir = fileDir.listFiles()[0];
        }
        return fileDir != null ? fileDir.getAbsolutePath() : null;
    }

    /**
     * 获取url
     */
    public static ArrayList<String> getUrlList(String faceName) {
        JSONObject json = getConfigJson(faceName);
        ArrayList<String> urlList = new ArrayList<String>();
        if (json != null) {
            JSONArray jsonArray;
            try {
                // A missing "emotions" key or a bad entry throws, and the list keeps only the URLs
                // read before it.
                jsonArray = json.getJSONArray("emotions");

                for (int i = 0; i < jsonArray.length(); i++) {
                    urlList.add(jsonArray.getJSONObject(i).getString("url"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urlList;
    }

    public static List<Sticker> getStickerList(String faceName) {
        JSONObject json = getConfigJson(faceName);
        List<Sticker> stickerList = new ArrayList<Sticker>();
        if (json != null) {
            JSONArray jsonArray;
            try {
                jsonArray = json.getJSONArray("emotions");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // optString returns an empty string for an absent field, so missing keys don't
                    // stop the loop. The pack name becomes the sticker's category.
                    stickerList.add(new Sticker(jsonObject.optString("describe"), jsonObject.optString("url"), jsonObject.optString("filename"), faceName));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stickerList;
    }

    public static JSONObject getJsonFromFile(File saveFile) {
        // Returns null for a missing file and for text that does not parse as a JSON object.
        if (!saveFile.exists()) {
            return null;
        }
        String jsonString = null;
        try {
            jsonString = FileIOUtils.readFile2String(saveFile);
            return new JSONObject(jsonString);
        }catch ( JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


}
