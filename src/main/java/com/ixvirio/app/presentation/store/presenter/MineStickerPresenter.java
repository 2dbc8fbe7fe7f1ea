/*
 * Declares what a screen of downloaded sticker packs can ask for: load the list, swap two packs'
 * order, save a reordered list, refresh the face-collection entry and remove a pack, with the view
 * bound through HasView.
 */
package com.ixvirio.app.presentation.store.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.view.MineStickerView;

import java.util.List;

/**
 * 我的图包presenter
 */

public interface MineStickerPresenter extends Presenter, HasView<MineStickerView> {

    void getMineStickerList();

    void updateSwap(StickerModel stickerModel1, StickerModel stickerModel2);

    void update(List<StickerModel> list);

    void updateFaceCollectionEntr();

    void remove(StickerModel stickerModel);
}
