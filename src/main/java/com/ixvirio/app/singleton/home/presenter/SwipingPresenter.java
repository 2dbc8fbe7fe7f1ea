/*
 * Presenter contract for the swiping card panel, attached through setView. It uploads or cancels a
 * new avatar, checks whether a card may be dropped given the avatar state, locates and loads the
 * list, and marks or removes a person.
 */
package com.ixvirio.app.singleton.home.presenter;

import android.content.Context;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.SwipingView;

/**
 * 主页滑动面板管理接口
 */

public interface SwipingPresenter extends Presenter {
    void setView(SwipingView view);

    void uploadNewAvatar(String path);

    boolean checkDropCardAllowable(boolean avatarChangeState);

    void onCancelUploadAvatar();

    void locateAndGetList(Context context, boolean shouldLoadDefaultData);

    void markPerson(long userId, boolean shouldRemove);
}
