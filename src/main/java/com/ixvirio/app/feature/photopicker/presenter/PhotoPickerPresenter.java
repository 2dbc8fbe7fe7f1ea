package com.ixvirio.app.feature.photopicker.presenter;

import android.app.Activity;
import com.ixvirio.app.feature.photopicker.model.ImageDirModel;
import com.ixvirio.app.feature.photopicker.model.ImageModel;
import java.util.ArrayList;

/**
 * The photo picker's store: the images of the gallery by folder and the ones picked, in order.
 */
public interface PhotoPickerPresenter {
    ArrayList<ImageModel> getAllEntry();

    void setImageEntries(ArrayList<ImageModel> imageEntries);

    ArrayList<String> getSelectItemList();

    void setSelectItemList(ArrayList<String> selectedItemList);

    void addSelectItem(ImageModel imageModel);

    void removeSelectItem(ImageModel imageModel);

    void clearSelectedItem();

    int getSelectSize();

    ArrayList<ImageModel> getImageEntriesByDir(String dir);

    ArrayList<ImageModel> getSelectList();

    void getImageFilePaths(ImageDataManager.OnPickerImageListener onImagePickListener, Activity activity);

    ArrayList<ImageDirModel> getDirEntries();
}
