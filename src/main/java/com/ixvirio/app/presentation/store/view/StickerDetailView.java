/*
 * View for the sticker detail screen, which receives the sticker item models to display.
 */
package com.ixvirio.app.presentation.store.view;

import com.ixvirio.app.presentation.store.model.StickerItemModel;

import java.util.List;

/**
 * 表情详情界面视图
 */
public interface StickerDetailView {
    void renderStickerItems(List<StickerItemModel> stickerItemList);
}
