/*
 * Declares the operations a home-street presenter offers on top of Presenter: attaching a
 * HomeStreetView, starting fetches of the street list, new-task and new-event flags and forum
 * counts, classifying a HomeStreetModel by its xea URL, and reading a task-center URL.
 */
package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.view.HomeStreetView;
import com.ixvirio.app.presentation.mark.model.MarkModel;

import java.util.List;

public interface HomeStreetPresenter extends Presenter {

    void setView(HomeStreetView homeStreetView);

    void getHomeStreetInfoList(boolean forceReturn);

    boolean isForumModel(HomeStreetModel model);

    boolean isEventModel(HomeStreetModel model);

    void updateMark(MarkModel markModel, List<HomeStreetModel> list);

    void hasNewEvent(long timeStamp);

    void hasNewTask();

    void getForumUpdateCount(long timeStamp);

    void getForumNotificationCount();

    String getTaskCenterUrl();
}
