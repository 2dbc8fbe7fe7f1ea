package com.ixvirio.app.presentation.face.view;

import java.util.List;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;

import java.util.List;

/**
 * The collected faces screen as its presenter sees it.
 */
public interface FaceCollectionManagerView extends LoadDataView {

    void refreshFaceCollectionList();

    void renderFaceCollectionList(List<FaceCollectionModel> faceCollectionModels);

    void deleteSuccess();

    void showRemovingDialog();

    void hideRemovingDialog();

    void showRemoveSuccess();
}
