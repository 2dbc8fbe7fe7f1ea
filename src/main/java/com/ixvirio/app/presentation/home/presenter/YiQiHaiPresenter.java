/*
 * Presenter contract for the YiQiHai screen, with its view attached through HasView. It covers
 * loading banners, the game list and asset info, an exchange action, real-name checking and
 * reporting, and a call check by uuid and call id.
 */
package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.view.YiQiHaiView;

public interface YiQiHaiPresenter extends Presenter, HasView<YiQiHaiView> {

    void loadTopBannerAndGameList();

    void loadAssetInfo();

    void exchangeTime();

    void realNameCheck();

    void realNameReport(String name, String identity);

    void postCallCheck(String uuid, long callId);
}
