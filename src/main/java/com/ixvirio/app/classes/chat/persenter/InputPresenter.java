/*
 * Contract for the chat input presenter: bind an InputView, load the sticker whitelist, page
 * trending, searched and whitelist-matched stickers, and cancel those requests separately or
 * together.
 */
package com.ixvirio.app.classes.chat.persenter;

import com.ixvirio.app.classes.chat.view.InputView;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;

public interface InputPresenter extends Presenter, HasView<InputView> {

    void getWhiteList();

    void cancelWhiteListMatching();

    void getTrendingSticker(int offset);

    void searchSticker(String query, int offset);

    void cancelStickerSearch();

    void getStickers(String query, int offset);

    void cancelAllTask();

    void loadMoreStickers(int offset, int mode);

}
