/*
 * Extends LoadDataView with one callback that renders a list of sticker models.
 */
package com.ixvirio.app.presentation.store.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.presentation.store.model.StickerModel;

import java.util.List;

public interface StickerListView extends LoadDataView {

    void renderStickerList(List<StickerModel> stickerModelList);
}
