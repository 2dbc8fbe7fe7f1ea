/*
 * Declares how the sticker store list screen is driven: a creation hook, a request for the pack
 * list, and saving a changed pack, with results sent to a StickerListView.
 */
package com.ixvirio.app.presentation.store.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.view.StickerListView;

/**
 * 获取表情包列表
 */
public interface StickerListPresenter extends Presenter, HasView<StickerListView> {

    void onCreate();

    void getStickerList();

    void updateSticker(StickerModel stickerModel);
}
