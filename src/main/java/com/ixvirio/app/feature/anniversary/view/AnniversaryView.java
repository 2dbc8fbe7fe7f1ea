/*
 * Callbacks on top of LoadDataView that receive a list of AnniversaryData to render, plus a
 * removal outcome paired with the AnniversaryData it concerns.
 */
package com.ixvirio.app.feature.anniversary.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;

import java.util.List;

public interface AnniversaryView extends LoadDataView {
    void renderListView(List<AnniversaryData> anniversaryDatas);
    void removeResult(boolean success,AnniversaryData anniversaryData);
}
