/*
 * Contract for the street list screen, extending LoadDataView with list refresh, forum and mark
 * counts, a notification count and a red event marker.
 */
package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;

import java.util.List;

public interface HomeStreetView extends LoadDataView {

    void updateForumCount(int num);

    void updateMarkSumCount(int markSum,boolean show);

    void refreshList(List<HomeStreetModel> modelList);

    void getNewTask(boolean need);

    void showForumNotificationCount(int count);

    void showEventRed();
}
