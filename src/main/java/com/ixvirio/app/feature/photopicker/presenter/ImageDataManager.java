/*
 * Loads the device's image list from the MediaStore on a background thread and keeps the picker's
 * shared state: every non-hidden image, per-folder summaries and the current selection.
 * getImageFilePaths must run first; it empties the entry and folder lists on the caller's thread,
 * refills them on a worker, and reports through OnPickerImageListener, after which getAllEntry,
 * getDirEntries, getImageEntriesByDir and setSelectItemList see the loaded data. Selection is held
 * as ImageModel objects and read back as URL strings.
 */
package com.ixvirio.app.feature.photopicker.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixvirio.app.feature.photopicker.model.ImageDirEntry;
import com.ixvirio.app.feature.photopicker.model.ImageDirModel;
import com.ixvirio.app.feature.photopicker.model.ImageEntry;
import com.ixvirio.app.feature.photopicker.model.ImageModel;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ImageDataManager implements PhotoPickerPresenter {
    /**
     * Static, so all instances share this two-thread pool and two scans can run at once.
     */
    private static final Executor imagePickExecutor = new ScheduledThreadPoolExecutor(2);

    private ArrayList<ImageModel> imageEntries = new ArrayList<>();

    private ArrayList<ImageModel> selectedList = new ArrayList<>(PhotoPickerAdapter.getMaxSelectedSize());

    private ArrayList<ImageDirModel> dirEntryArrayList = new ArrayList<>();

    @Override
    public ArrayList<ImageModel> getAllEntry() {
        // Returns the live list, not a copy, so callers see the scan's additions as they happen.
        return imageEntries;
    }

    @Override
    public void setImageEntries(ArrayList<ImageModel> imageEntries) {
        this.imageEntries = imageEntries;
    }

    @Override
    public ArrayList<String> getSelectItemList() {
        // Builds a new list of URLs in selection order, skipping null slots.
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i) != null) {
                result.add(selectedList.get(i).getUrl());
            }
        }
        return result;
    }

    @Override
    public void setSelectItemList(ArrayList<String> selectedItemList) {
        // Rebuilds the selection in imageEntries order, so URLs absent from the loaded entries are
        // dropped and a null argument deselects everything; each entry's selected flag is
        // rewritten to match.
        this.selectedList.clear();
        for (int i = 0; i < imageEntries.size(); i++) {
            if (imageEntries.get(i) != null) {
                if (selectedItemList != null && selectedItemList.contains(imageEntries.get(i).getUrl())) {
                    imageEntries.get(i).setSelected(true);
                    // Guards against adding the same model object twice if it appears more than
                    // once in imageEntries.
                    if (!selectedList.contains(imageEntries.get(i))) {
                        selectedList.add(imageEntries.get(i));
                    }
                } else {
                    imageEntries.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public void addSelectItem(ImageModel imageModel) {
        ImageModel modelResult = null;
        for (ImageModel model : selectedList) {
            // Matches by id rather than object identity, so a different model with an already
            // selected id is ignored.
            if (imageModel.getId() == model.getId()) {
                modelResult = model;
                break;
            }
        }
        if (modelResult == null) {
            selectedList.add(imageModel);
        }
    }

    @Override
    public void removeSelectItem(ImageModel imageModel) {
        for (ImageModel model : selectedList) {
            if (imageModel.getId() == model.getId()) {
                // The break is required: continuing the for-each after remove would typically
                // throw ConcurrentModificationException.
                selectedList.remove(model);
                break;
            }
        }
    }

    @Override
    public void clearSelectedItem() {
        if (selectedList != null) {
            selectedList.clear();
        }
    }

    @Override
    public int getSelectSize() {
        return selectedList.size();
    }

    @Override
    public ArrayList<ImageModel> getImageEntriesByDir(String dir) {
        ArrayList<ImageModel> results = new ArrayList<>();
        for (ImageModel models : imageEntries) {
            // Assumes each URL carries a seven-character prefix before the absolute path.
            String path = models.getUrl().substring(7);
            // Keeps only direct children: for dir /a/b, /a/b/c.jpg passes, while /a/b/c/d.jpg
            // fails because another slash follows the dir prefix.
            if (path.startsWith(dir + "/") && path.indexOf('/', dir.length() + 1) < 0) {
                results.add(models);
            }
        }
        return results;
    }

    @Override
    public ArrayList<ImageModel> getSelectList() {
        return selectedList;
    }

    @Override
    public void getImageFilePaths(final OnPickerImageListener onImagePickListener, final Activity activity) {
        dirEntryArrayList.clear();
        imageEntries.clear();
        imagePickExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // onStart runs on the worker thread, not the caller's.
                onImagePickListener.onStart();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED};

                SortedSet<String> images = new TreeSet<>();
                List<String> dirFilePath = new ArrayList<>();
                Map<String, ImageDirModel> map = new HashMap<>();// 文件夹信息

                Cursor cursor = null;
                try {
                    if (mImageUri != null) {
                        // Newest-first order makes the first row seen for each folder its most
                        // recently modified image, which becomes that folder's cover path.
                        cursor = MediaStore.Images.Media.query(activity.getContentResolver(), mImageUri,
                                projection, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
                    }


                    if (cursor != null && cursor.moveToFirst()) {
                        int id = 0;
                        do {
                            String fullPath = cursor.getString(0);

                            if (fullPath != null) {

                                if (!isDirHidden(new File(fullPath))) {
                                    // id counts only kept rows, so it equals each entry's index in
                                    // imageEntries given the list was cleared before the scan.
                                    imageEntries.add(new ImageEntry(id, fullPath,fullPath));

                                    // Parent folder path, e.g. /sdcard/DCIM/a.jpg gives
                                    // /sdcard/DCIM.
                                    String dir = fullPath.substring(0, fullPath.lastIndexOf("/"));
                                    try {
                                        // The TreeSet yields a sorted, duplicate-free folder list
                                        // for onSuccess.
                                        images.add(dir);
                                        if (map.containsKey(dir)) {
                                            ImageDirModel imageDirModel = map.get(dir);
                                            imageDirModel.setImageSize(imageDirModel.getImageSize() + 1);
                                        } else {
                                            ImageDirModel di = new ImageDirEntry();
                                            di.setImageSize(1);
                                            di.setFirstImagePath(fullPath);
                                            di.setPath(dir);
                                            map.put(dir, di);
                                        }
                                    } catch (Exception e) {
                                        onImagePickListener.onFial();
                                    }
                                    id++;
                                }

                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After onFial the method still goes on to publish whatever rows were
                    // collected through onSuccess.
                    onImagePickListener.onFial();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                dirEntryArrayList.clear();
                dirFilePath.addAll(images);

                Set<String> keys = map.keySet();
                // dirEntryArrayList follows HashMap order, so it is not sorted like the dirs list
                // handed to onSuccess.
                for (String key : keys) {
                    dirEntryArrayList.add(map.get(key));
                }
                onImagePickListener.onSuccess(dirFilePath, imageEntries);
            }

        });

    }

    /**
     * 是否隐藏文件夹
     */
    private boolean isDirHidden(File file) {

        // Hidden if the file or any ancestor up to the root is hidden; for /sdcard/.thumbs/a.jpg
        // the parent .thumbs is hidden, so the result is true.
        String path = file.getAbsolutePath();
        if (!file.isHidden()) {
            while (!path.equals("/")) {
                if (file.getParentFile().isHidden()) {
                    return true;
                } else {
                    file = file.getParentFile();
                    path = file.getAbsolutePath();
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public ArrayList<ImageDirModel> getDirEntries() {
        return dirEntryArrayList;
    }

    /**
     * Callbacks are invoked on the executor thread, so receivers must switch to the main thread
     * before touching views.
     */
    public interface OnPickerImageListener {

        void onStart();

        void onSuccess(List<String> dirs, List<ImageModel> list);

        void onFial();

    }

}
