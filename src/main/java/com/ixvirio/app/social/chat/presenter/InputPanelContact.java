/*
 * Declares the input-panel presenter contract, which receives an Android View through HasView and
 * offers start and destory calls plus sticker loading, paging and keyword search.
 */
package com.ixvirio.app.social.chat.presenter;

import android.view.View;

import com.ixvirio.app.common.presenter.HasView;

public interface InputPanelContact {
    interface Presenter extends HasView<View> {
        void start();

        void destory();

        void getStickers(final String packetId, final int page);

        void loadMoreStickers(final int page, final int totalCount);

        void searchSticker(String keyWord, int offset);

    }
}
