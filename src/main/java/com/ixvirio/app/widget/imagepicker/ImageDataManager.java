/*
 * Loads every image row from the external MediaStore table, newest modification first, and drops
 * any file that is hidden or sits under a hidden folder. The load runs on a shared background
 * executor, which fills the image list and per-folder counts and then reports through
 * OnPickerImageListener. The same object also holds the selection list, which the picker adapters
 * read and change directly. getImageFilePaths must finish before getImageEntriesByDir or
 * getDirEntries return anything. Only the image list and the selection list go through a Parcel.
 */
package com.ixvirio.app.widget.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ImageDataManager implements Parcelable {

    /**
     * Every callback runs on the executor thread. onStart comes first; onFial can fire once per
     * failing folder update, or once if the query loop throws, and onSuccess is still called after
     * it.
     */
    public interface OnPickerImageListener {
        void onStart();
        void onFial();
        void onSuccess(List<String> list, List<ImageEntry> result);
    }

    /**
     * Static, so all instances share one pool with two core threads, and separate loads can run at
     * the same time.
     */
    private static final Executor imagePickExecutor = new ScheduledThreadPoolExecutor(2);
    private ArrayList<ImageEntry> imageEntries = new ArrayList();
    /**
     * The maximum is only an initial capacity hint read at construction; the list itself does not
     * enforce it.
     */
    private ArrayList<ImageEntry> selectedList = new ArrayList(ImagePickerAdapter.getMaxSelectedSize());
    /**
     * Filled only by getImageFilePaths and not written to a Parcel, so an unparcelled copy has no
     * folders.
     */
    private ArrayList<ImageDirEntry> dirEntryArrayList = new ArrayList();
    private boolean isOriginal = false;


    public ImageDataManager(){

    }

    /**
     * Reads in the same order writeToParcel writes: all entries, then the selection; isOriginal
     * and folders keep their defaults.
     */
    public ImageDataManager(Parcel in) {
        in.readTypedList(imageEntries, ImageEntry.CREATOR);
        in.readTypedList(selectedList, ImageEntry.CREATOR);
    }

    public static final Creator<ImageDataManager> CREATOR = new Creator<ImageDataManager>() {
        @Override
        public ImageDataManager createFromParcel(Parcel source) {
            return new ImageDataManager(source);
        }

        @Override
        public ImageDataManager[] newArray(int size) {
            return new ImageDataManager[size];
        }
    };

    public ArrayList<ImageEntry> getAllEntry() {
        return imageEntries;
    }

    public void setImageEntries(ArrayList<ImageEntry> imageEntries) {
        this.imageEntries = imageEntries;
    }

    /**
     * The row cap applies before hidden files are filtered, so the result can be shorter: limit 10
     * with 2 hidden rows gives 8 paths. Any exception is printed and the paths gathered so far are
     * returned.
     */
    public List<String> getImagePaths(Context context, int limit) {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor c = null;
        List<String> list = new ArrayList<>(limit);
        try {
            if (imageUri != null) {
                // The limit clause is appended to the sort order string, so the query itself caps
                // the row count.
                c = MediaStore.Images.Media.query(context.getContentResolver(), imageUri, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED}, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc limit " + limit);
                while (c.moveToNext()) {
                    String path = c.getString(0);
                    File file = new File(path);
                    if (!isDirHidden(file)) {
                        list.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }


    /**
     * The array is sized to the non-null selections, and m packs URLs into it, skipping null
     * slots.
     */
    public String[] getSelectItemList() {
        String[] selectList = new String[getSelectedList(selectedList)];
        for (int i = 0, m = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i) != null) {
                selectList[m] = selectedList.get(i).getUrl();
                m++;
            }
        }
        return selectList;
    }

    /**
     * Entries are matched by id, not by object, so a second entry with the same id is ignored; the
     * entry's selected flag is not touched.
     */
    public void addSelectItem(ImageEntry _imageEntry) {
        ImageEntry ii = null;
        for (ImageEntry i : selectedList) {
            if (i.getId() == _imageEntry.getId()) {
                ii = i;
                break;
            }
        }
        if (ii == null) {
            selectedList.add(_imageEntry);
        }
    }

    public void removeSelectItem(ImageEntry _imageEntry) {
        for (ImageEntry i : selectedList) {
            if (_imageEntry.getId() == i.getId()) {
                // Breaking right after the removal keeps the for-each from stepping its iterator
                // over a changed list, which would throw ConcurrentModificationException.
                selectedList.remove(i);
                break;
            }
        }
    }

    public int getSelectSize() {
        return selectedList.size();
    }

    /**
     * Keeps the entries directly in the key's folder, read from each URL after its first seven
     * characters; subfolders are left out. The result is a new
     * list of the same ImageEntry objects, so selection flags stay shared with the full list.
     */
    public ArrayList<ImageEntry> getImageEntriesByDir(String key) {
        ArrayList<ImageEntry> tempImageList = new ArrayList<>();
        for (ImageEntry i : imageEntries) {

            String p = i.getUrl().substring(7);
            // With key "/sdcard/DCIM", "/sdcard/DCIM/a.jpg" is kept, while
            // "/sdcard/DCIM/Camera/b.jpg" (another '/' after the key) and "/sdcard/DCIMX/c.jpg"
            // (no "key/" prefix) are left out.
            if (p.startsWith(key + "/") && p.indexOf('/', key.length() + 1) < 0) {
                tempImageList.add(i);
            }
        }
        return tempImageList;
    }

    public ArrayList<ImageEntry> getSelectList() {
        return selectedList;
    }

    /**
     * Both lists are cleared on the caller's thread before the task starts, and the task then
     * appends to the same imageEntries object that getAllEntry hands out.
     */
    public void getImageFilePaths(final OnPickerImageListener onImagePickListener, final Activity activity) {
        dirEntryArrayList.clear();
        imageEntries.clear();
        imagePickExecutor.execute(new Runnable() {
            @Override
            public void run() {
                onImagePickListener.onStart();
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Cursor c = null;
                // The TreeSet gives the folder paths reported to onSuccess in string order, while
                // dirEntryMap is a HashMap, so getDirEntries has no set order and does not line up
                // with those paths.
                SortedSet<String> dirPaths = new TreeSet<>();
                List<String> localPaths = new ArrayList<>();
                Map<String, ImageDirEntry> dirEntryMap = new HashMap<>();
                try {
                    if (imageUri != null) {
                        c = MediaStore.Images.Media.query(activity.getContentResolver(), imageUri, new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED}, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
                    }
                    // Ids grow only for rows that are kept, because the hidden-file continue jumps
                    // past index++, so ids run 0..n-1 in newest-first order.
                    int index = 0;
                    if (c != null && c.moveToFirst()) {
                        do {
                            String path = c.getString(0);
                            if (null != path) {
                                File file = new File(path);
                                if (isDirHidden(file)) {
                                    continue;
                                }
                                imageEntries.add(new ImageEntry(index, path, path));
                                // Everything before the last '/': "/sdcard/DCIM/a.jpg" gives
                                // "/sdcard/DCIM". A path with no '/' throws here, outside the
                                // inner try, which ends the loop through the outer catch.
                                String dirPath = path.substring(0, path.lastIndexOf("/"));

                                try {
                                    dirPaths.add(dirPath);
                                    // Rows arrive newest first, so the first path stored for a
                                    // folder is its newest image, and each later row only adds to
                                    // the count.
                                    if (dirEntryMap.containsKey(dirPath)) {
                                        ImageDirEntry dirEntry = dirEntryMap.get(dirPath);
                                        dirEntry.setImageSize(dirEntry.getImageSize() + 1);
                                    } else {
                                        ImageDirEntry dirEntry = new ImageDirEntry();
                                        dirEntry.setImageSize(1);
                                        dirEntry.setFirstImagePath(path);
                                        dirEntry.setPath(dirPath);
                                        dirEntryMap.put(dirPath, dirEntry);
                                    }
                                } catch (Exception e) {
                                    onImagePickListener.onFial();
                                }
                                index++;
                            }
                        } while (c.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onImagePickListener.onFial();
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }

                dirEntryArrayList.clear();
                localPaths.addAll(dirPaths);
                for (String key : dirEntryMap.keySet()) {
                    dirEntryArrayList.add(dirEntryMap.get(key));
                }

                // onSuccess receives the sorted folder paths and the shared imageEntries list
                // itself, not a copy.
                onImagePickListener.onSuccess(localPaths, imageEntries);
            }
        });
    }



    /**
     * Counts the non-null elements; getSelectItemList uses it to size its array.
     */
    private static int getSelectedList(ArrayList<ImageEntry> imageEntryList) {
        int length = 0;
        for (int i = 0; i < imageEntryList.size(); i++) {
            if (imageEntryList.get(i) != null) {
                length = length + 1;
            }
        }
        return length;
    }



    public List<ImageDirEntry> getDirEntries() {
        return dirEntryArrayList;
    }

    /**
     * Walks up one parent at a time until the absolute path is "/". For "/sdcard/.thumbs/x.jpg"
     * the parent ".thumbs" reports hidden, so the result is true. isHidden is never changed, so
     * reaching the root gives false.
     */
    private boolean isDirHidden(File file) {
        boolean isHidden = false;
        String absolutePath = file.getAbsolutePath();
        if (file.isHidden()) {
            return true;
        } else {
            while (!absolutePath.equals("/")) {
                if (file.getParentFile().isHidden()) {
                    return true;
                }
                file = file.getParentFile();
                absolutePath = file.getAbsolutePath();
            }
        }
        return isHidden;
    }

    /**
     * Not written to a Parcel; the picker adapter passes it to the preview as "image_origin_flag".
     */
    public boolean isOriginal() {
        return isOriginal;
    }

    public void setOriginal(boolean original) {
        isOriginal = original;
    }


    /**
     * Sorts the given list in place with the newest lastModified first; equal times compare as 0.
     */
    public void fileOrder(List<ImageEntry> localImages) {

        Collections.sort(localImages, new Comparator<ImageEntry>() {
            @Override
            public int compare(ImageEntry lhs, ImageEntry rhs) {
                File lhsFile = new File(lhs.getFileUrl());
                File rhsFile = new File(rhs.getFileUrl());

                long diff = lhsFile.lastModified() - rhsFile.lastModified();

                if (diff > 0)
                    return -1;
                else if (lhsFile.lastModified() == rhsFile.lastModified())
                    return 0;
                else if (lhsFile.lastModified() < rhsFile.lastModified())
                    return 1;

                return 0;
            }
        });

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(imageEntries);
        dest.writeTypedList(selectedList);
    }
}
