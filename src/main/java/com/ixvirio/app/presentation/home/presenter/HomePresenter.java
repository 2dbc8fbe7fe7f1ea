/*
 * Declares the home-screen presenter contract: the shared Presenter lifecycle, a HomeView attached
 * through HasView, and a set of fetch, sync and refresh operations that return nothing; only
 * getFilterWords takes an input, the int localVersions.
 */
package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.view.HomeView;

public interface HomePresenter extends Presenter, HasView<HomeView> {
    void onCreate();

    void getHomePointNewData();

    void getStreetCount();

    void syncLoveTrack();

    void checkUserIsOnParty();

    void getNotificationCount();

    void getRoomConfig();

    void getGameConfig();

    void checkVip();

    void getFilterWords(int localVersions);

    void appTaskDailyLogin();

    void refreshCoupleNewEvent();

    void refreshCommunicateNewEvent();

    void refreshCommunicateNewEventByInterval();

    void appStartUpInit();

    void refreshGardenRed();
}
