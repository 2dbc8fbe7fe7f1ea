/*
 * Home screen presenter contract that checks for new notices and starts a game from a given
 * Activity.
 */
package com.ixvirio.app.singleton.home.presenter;

import android.app.Activity;

import com.ixvirio.app.common.presenter.Presenter;

/**
 * 单身主页管理逻辑
 */

public interface SingleHomePresenter extends Presenter {
    void attemptPullHasNewNotice();

    void startGame(final Activity activity);
}
