/*
 * Implements the input-panel presenter with an @Inject no-argument constructor, so dependency
 * injection can build it directly. Every method body is empty, so calling any of them, including
 * setView, has no effect.
 */
package com.ixvirio.app.social.chat.presenter.impl;

import android.view.View;

import com.ixvirio.app.social.chat.presenter.InputPanelContact;

import javax.inject.Inject;

public class InputPanelPresenterImpl implements InputPanelContact.Presenter {

    @Inject
    public InputPanelPresenterImpl() {
    }

    @Override
    public void setView(View view) {
    }

    @Override
    public void start() {
    }

    @Override
    public void destory() {
    }

    @Override
    public void getStickers(String type, int defaultIndex) {
    }

    @Override
    public void loadMoreStickers(int offset, int limit) {
    }

    @Override
    public void searchSticker(String keyWord, int offset) {
    }

}
