/*
 * Presenter contract for linked social accounts: it unbinds a platform by code and access token,
 * loads user data or the locally stored copy, and takes its view through setView.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.SpouseSearchAccountView;

/**
 * 社交账号逻辑管理接口
 */

public interface SpouseSearchAccountPresenter extends Presenter {

    void unBindPlatform(int pt, String accessToken);

    void getUserData();

    void getLocalUserData();

    void setView(SpouseSearchAccountView view);
}
