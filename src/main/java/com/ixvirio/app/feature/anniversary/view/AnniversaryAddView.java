/*
 * Callbacks a screen implements on top of LoadDataView to receive AnniversaryData, either as a
 * result or as a detail to render.
 */
package com.ixvirio.app.feature.anniversary.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;

public interface AnniversaryAddView extends LoadDataView {
    void renderResult(AnniversaryData anniversaryData);
    void renderAnniversaryDetail(AnniversaryData anniversaryData);
}
