/*
 * Declares the one operation that loads every item of a sticker pack by its id and hands the
 * result to a StickerDetailView.
 */
package com.ixvirio.app.presentation.store.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.store.view.StickerDetailView;

/**
 * 具体图包内容界面业务逻辑处理
 */
public interface StickerDetailPresenter extends Presenter, HasView<StickerDetailView> {

    void getAllStickerItem(int id);
}
