/*
 * Declares the download flow for a sticker pack: start a download, save a changed pack, and cancel
 * the current action, with progress and outcome reported to a StickerDownloadView.
 */
package com.ixvirio.app.presentation.store.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.view.StickerDownloadView;

/**
 * 图包下载控制器
 */
public interface StickerDownloadPresenter extends Presenter, HasView<StickerDownloadView> {

    void download(StickerModel stickerModel);

    void updateSticker(StickerModel stickerModel);

    void cancelAction();
}
