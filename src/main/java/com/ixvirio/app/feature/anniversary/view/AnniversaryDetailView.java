/*
 * Callbacks on top of LoadDataView that receive one AnniversaryData to render, a boolean delete
 * outcome and an HttpError.
 */
package com.ixvirio.app.feature.anniversary.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.domain.net.http.HttpError;

public interface AnniversaryDetailView extends LoadDataView {

    void renderDetail(AnniversaryData anniversaryData);
    void deleteResult(boolean success);
    void handlerError(HttpError error);

}
