/*
 * Callbacks the face-collection presenter calls: rendering the mapped list, showing and hiding the
 * removing dialog, and reporting a successful delete with a message, a refresh and deleteSuccess.
 */
package com.ixvirio.app.chat.ui.face.view;

import com.ixvirio.app.chat.ui.face.model.FaceCollectionModel;
import com.ixvirio.app.common.view.LoadDataView;

import java.util.List;

/**
 * <p>
 * 表情收藏管理View
 */
public interface FaceCollectionManagerView extends LoadDataView {
    void refreshFaceCollectionList();

    void renderFaceCollectionList(List<FaceCollectionModel> faceCollectionModels);

    void deleteSuccess();

    void showRemovingDialog();

    void hideRemovingDialog();

    void showRemoveSuccess();
}
