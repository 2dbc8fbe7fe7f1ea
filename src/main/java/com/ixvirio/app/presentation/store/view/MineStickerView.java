/*
 * Contract the my-sticker screen implements: it supplies a Context, renders the sticker list and
 * toggles the collection entry.
 */
package com.ixvirio.app.presentation.store.view;

import android.content.Context;

import com.ixvirio.app.presentation.store.model.StickerModel;

import java.util.List;

public interface MineStickerView {

    Context getContext();

    void renderList(List<StickerModel> stickerItemList);

    void updateFaceCollectionEntr(boolean show);
}
