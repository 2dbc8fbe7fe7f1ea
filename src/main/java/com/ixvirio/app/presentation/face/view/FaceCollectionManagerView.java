package com.ixvirio.app.presentation.face.view;

import java.util.List;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;

public interface FaceCollectionManagerView {
    void showRemovingDialog();
    void hideRemovingDialog();
    void showRemoveSuccess();
    void refreshFaceCollectionList();
    void deleteSuccess();
    void renderFaceCollectionList(List<FaceCollectionModel> arg0);
    void hideLoading();
}
