package com.ixvirio.app.classes.chat.view;

import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.List;

import rx.Observable;

/**
 * Contract for a chat input screen: update the whitelist, render web stickers, schedule the
 * sticker list to hide, expose search text changes and toggle the empty-search state.
 */
public interface InputView {
    void updateWhiteList(List<String> list);

    void autoHideWebStickerList(int delayed);

    void renderStickers(List<WebSticker> list, boolean clean);

    Observable<CharSequence> searchTextChanges();

    void showSearchEmptyUi(boolean isEmpty);
}
