/*
 * Declares a presenter contract on BasePresenter with Object as its type argument.
 */
package com.ixvirio.app.chat.ui.view.input.presentation;

import com.ixvirio.app.common.presenter.BasePresenter;

public interface EmojiAndStickerContact {
    interface Presenter extends BasePresenter<Object> {
    }
}
