package com.ixvirio.app.presentation.face.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.face.view.FaceCollectionManagerView;

import java.util.List;

/**
 * Presenter of the collected faces (stickers) screen.
 */
public interface FaceCollectionPresenter extends HasView<FaceCollectionManagerView>, Presenter {

    void getFaceCollectionList();

    void delFaceCollection(List<String> delUrls);
}
