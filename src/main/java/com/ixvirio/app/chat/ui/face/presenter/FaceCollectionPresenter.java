package com.ixvirio.app.chat.ui.face.presenter;

import com.ixvirio.app.chat.ui.face.view.FaceCollectionManagerView;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;

import java.util.List;

/**
 * <p>
 * 表情收藏presenter
 */
public interface FaceCollectionPresenter extends HasView<FaceCollectionManagerView>
        , Presenter {
    /***
     * 获取表情
     */
    void getFaceCollectionList();

    /***
     * 删除表情
     * @param delUrls 要删除的表情url
     */
    void delFaceCollection(List<String> delUrls);
}
