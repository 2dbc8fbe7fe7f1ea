/*
 * Contract between the sticker input panel view and its presenter: the presenter requests stickers
 * by offset and pushes each page to the view, and the view supplies search text changes as an
 * Observable that the presenter subscribes to.
 */
package com.ixvirio.app.chat.ui.view.input.presentation;

import android.support.annotation.NonNull;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.domain.model.sticker.WebSticker;

import java.util.List;

import rx.Observable;

public interface InputPanelContact {
    interface View {
        void renderStickers(@NonNull List<WebSticker> stickers, boolean isFirstLoad);

        void updateWhiteList(List<String> whiteList);

        void autoHideWebStickerList(int delay);

        void showSearchEmptyUi(boolean visible);

        Observable<CharSequence> searchTextChanges();
    }

    interface Presenter extends HasView<View> {

        void getTrendingSticker(int offset);

        void searchSticker(String key, int offset);

        void getStickers(String whiteKeyword, int offset);

        void loadMoreStickers(int offset, int mode);

        /**
         * In the implementation, start reads searchTextChanges from the view, so setView must come
         * first.
         */
        void start();

        void destroy();

        void cancelStickerSearch();

        void cancelWhiteListMatching();

    }
}
