/*
 * Contract between the add/edit anniversary screen and its presenter: create a record, save edits
 * to one, or load an existing one by its int id for display.
 */
package com.ixvirio.app.feature.anniversary.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.view.AnniversaryAddView;

public interface AnniversaryAddPresenter extends Presenter, HasView<AnniversaryAddView> {

    void addAnniversary(AnniversaryData data);

    void updateAnniversary(AnniversaryData data);

    void getAnniversaryData(int anniversaryId);

}
