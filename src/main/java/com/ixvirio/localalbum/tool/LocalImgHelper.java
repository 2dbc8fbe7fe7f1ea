/*
 * Scans the device's image MediaStore on a background AsyncTask and fills two lists: every image,
 * newest modified first, and one folder model per parent folder. When the scan ends, onPostExecute
 * calls the LocalImgListener on the main thread. The getters hand out the same lists the task
 * writes to, so callers read them after onImgLoadSuccess. On Android 10 and later, images are
 * stored as content Uri strings and grouped by relative path; on older versions they are stored as
 * file paths and grouped by parent directory. Two static helpers return content Uris of only the
 * most recently modified images, up to a given count.
 */
package com.ixvirio.localalbum.tool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import com.ixvirio.localalbum.model.ImgFolderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LocalImgHelper {
    /**
     * The Activity given to the constructor; the task queries through it.
     */
    private Context context;
    /**
     * Every image found, newest modified first. It is never cleared, so each further scan appends
     * to the entries already there.
     */
    private LinkedList<String> images = new LinkedList<>();
    /**
     * Rebuilt only after a scan completes, in HashMap key order rather than by date.
     */
    private LinkedList<ImgFolderModel> folders = new LinkedList<>();
    private LocalImgListener listener;

    public LocalImgHelper(Activity context, LocalImgListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * The argument reaches doInBackground as params but is not read there; the query uses the
     * constructor's context. Each call starts a separate task writing to the same two lists.
     */
    public void executeLocalImg(Activity context) {
        new LocalImgTask().execute(context);
    }

    /**
     * 获取本地图片
     */
    public LinkedList<String> getAllLocalImg() {
        // Returns the live list, not a copy, so contents change while a scan runs.
        return images;
    }

    /**
     * 获取相册信息
     */
    public LinkedList<ImgFolderModel> getAllImgFolders() {
        return folders;
    }

    /**
     * Checks dir itself, then each parent up to "/", e.g. "/a/.b/c" is hidden because its parent
     * ".b" starts with a dot, which File.isHidden treats as hidden on Android.
     */
    private static boolean isDirHidden(File dir) {
        String path = dir.getAbsolutePath();
        if (dir.isHidden()) {
            return true;
        }
        while (!path.equals("/")) {
            if (dir.getParentFile().isHidden()) {
                return true;
            }
            dir = dir.getParentFile();
            path = dir.getAbsolutePath();
        }
        return false;
    }

    /**
     * 获取相册中最近修改的图片的Uri列表，最多 page 张
     */
    public static List<Uri> getImagePaths(Context context, int page) {
        // page sets both the capacity and the limit: a negative page throws here, before the try,
        // and zero returns an empty list without reading rows.
        List<Uri> uriList = new ArrayList<>(page);

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columnIndex = {
                MediaStore.Images.Media._ID, // 图片ID
                MediaStore.Images.Media.DATA, // 图片路径
                MediaStore.Images.Media.DATE_MODIFIED, // 修改日期
        };
        Cursor cursor = null;
        try {
            if (uri != null) {
                ContentResolver mContentResolver = context.getContentResolver();
                // DATA and DATE_MODIFIED are fetched but only _ID is read; each id is appended to
                // the external images Uri to form a content Uri.
                cursor = MediaStore.Images.Media.query(mContentResolver, uri, columnIndex, null,
                        MediaStore.Images.Media.DATE_MODIFIED + " desc");
                // The size test comes before moveToNext, so the cursor stops exactly at page rows.
                while (cursor != null && uriList.size() < page && cursor.moveToNext()) {
                    long dateId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    Uri contentUri = ContentUris.withAppendedId(uri, dateId);
                    uriList.add(contentUri);
                }
            }
        } catch (Exception e) {
            // Errors are printed and the Uris collected so far are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uriList;
    }

    /**
     * 获取相册中最近修改的图片的Uri列表，最多 page 张
     */
    public static List<Uri> getImageUris(Context context, int page) {
        // Same contract as getImagePaths, but rows are filtered to MIME types starting with
        // "image/" through ContentResolver.query.
        List<Uri> uriList = new ArrayList<>(page);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columnIndex = {
                MediaStore.Images.Media._ID, // 图片ID
                MediaStore.Images.Media.RELATIVE_PATH, // 相对路径
                MediaStore.Images.Media.SIZE, // 图片大小
                MediaStore.Images.Media.DISPLAY_NAME, // 图片名称
        };
        Cursor cursor = null;
        try {
            if (uri != null) {
                ContentResolver contentResolver = context.getContentResolver();
                cursor = contentResolver.query(uri, columnIndex, MediaStore.Images.Media.MIME_TYPE + " like 'image/%' ",
                        null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                if (cursor != null) {
                    // moveToNext runs before the size test, so one row beyond the limit is read
                    // and then discarded.
                    while (cursor.moveToNext() && uriList.size() < page) {
                        long dateId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dateId);
                        uriList.add(contentUri);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uriList;
    }

    /**
     * 本地图片任务异步加载
     */
    private class LocalImgTask extends AsyncTask<Activity, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Activity... params) {
            // Android 10 and later group by RELATIVE_PATH and store content Uris; older versions
            // read absolute paths from DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 用于存放相册目录名
                HashMap<String, ImgFolderModel> folder = new HashMap<String, ImgFolderModel>();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] columnIndex = {
                        MediaStore.Images.Media._ID, // 图片ID
                        MediaStore.Images.Media.RELATIVE_PATH, // 相对路径
                        MediaStore.Images.Media.SIZE, // 图片大小
                        MediaStore.Images.Media.DISPLAY_NAME, // 图片名称
                };
                Cursor cursor = null;
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    cursor = contentResolver.query(uri, columnIndex, MediaStore.Images.Media.MIME_TYPE + " like 'image/%'",
                            null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long dateId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dateId);
                            images.add(contentUri.toString());
                            // "DCIM/Camera/" gives the key "DCIM/Camera" with the title "Camera";
                            // a null relative path gives the key "" and the title "".
                            String absolutePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH));
                            if (absolutePath != null) {
                                absolutePath = absolutePath.substring(0, absolutePath.lastIndexOf("/"));
                            } else {
                                absolutePath = "";
                            }
                            try {
                                // Images join their folder in cursor order, so each folder's own
                                // list is also newest first.
                                if (folder.containsKey(absolutePath)) {
                                    folder.get(absolutePath).addImg(contentUri.toString());
                                } else {
                                    ImgFolderModel imgFolderModel = new ImgFolderModel();
                                    int pos = absolutePath.lastIndexOf(File.separator);
                                    String title = pos < 0 ? absolutePath : absolutePath.substring(pos + 1, absolutePath.length());
                                    imgFolderModel.setTitle(title);
                                    imgFolderModel.setPath(absolutePath);
                                    imgFolderModel.addImg(contentUri.toString());
                                    folder.put(absolutePath, imgFolderModel);
                                }
                            } catch (Exception e) {
                                // Returning here still runs the outer finally and closes the
                                // cursor; folders keep their previous content while images keep
                                // the entries added so far.
                                return false;
                            }
                        }
                    }
                    try {
                        // Replaced only after the whole cursor is read, so a failed scan never
                        // leaves folders half built.
                        folders.clear();
                        Iterator iterator = folder.keySet().iterator();
                        while (iterator.hasNext()) {
                            folders.add(folder.get(iterator.next()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Query errors are logged, and the task reports failure.
                    e.printStackTrace();
                    return false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {

                // 用于存放相册目录名
                HashMap<String, ImgFolderModel> folder = new HashMap<String, ImgFolderModel>();

                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] columnIndex = {
                        MediaStore.Images.Media._ID, // 图片ID
                        MediaStore.Images.Media.DATA, // 图片路径
                        MediaStore.Images.Media.SIZE, // 图片大小
                        MediaStore.Images.Media.DISPLAY_NAME, // 图片名称
                };
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(uri, columnIndex, MediaStore.Images.Media.MIME_TYPE + " like 'image/%'",
                        null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                try {
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // columnIndex[1] is the DATA column, the image's absolute file path.
                            String path = cursor.getString(cursor.getColumnIndex(columnIndex[1]));
                            images.add(path);
                            // "/storage/emulated/0/DCIM/a.jpg" gives the folder
                            // "/storage/emulated/0/DCIM" titled "DCIM". A null path or one without
                            // "/" throws outside the inner try, which ends the scan and reports failure.
                            String absolutePath = path.substring(0, path.lastIndexOf("/"));
                            try {
                                // Same grouping as the Android 10 branch, keyed by the absolute
                                // parent directory.
                                if (folder.containsKey(absolutePath)) {
                                    folder.get(absolutePath).addImg(path);
                                } else {
                                    ImgFolderModel imgFolderModel = new ImgFolderModel();
                                    int pos = absolutePath.lastIndexOf(File.separator);
                                    String title = pos < 0 ? absolutePath : absolutePath.substring(pos + 1, absolutePath.length());
                                    imgFolderModel.setTitle(title);
                                    imgFolderModel.setPath(absolutePath);
                                    imgFolderModel.addImg(path);
                                    folder.put(absolutePath, imgFolderModel);
                                }
                            } catch (Exception e) {
                                return false;
                            }
                        }
                    }
                    try {
                        folders.clear();
                        Iterator iterator = folder.keySet().iterator();
                        while (iterator.hasNext()) {
                            folders.add(folder.get(iterator.next()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

            // Also reached when the query returns a null cursor, which reports success with an
            // empty folder list.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the main thread, so listeners can update views directly.
            if (success) {
                listener.onImgLoadSuccess();
            } else {
                listener.onImgLoadFailed();
            }
        }
    }

    /**
     * 加载本地图片监听器
     */
    public interface LocalImgListener {
        public void onImgLoadSuccess();

        public void onImgLoadFailed();

    }

}
