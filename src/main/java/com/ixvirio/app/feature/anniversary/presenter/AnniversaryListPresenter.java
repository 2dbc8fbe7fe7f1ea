/*
 * Contract for the anniversary list screen: fetch the anniversary list, and delete an entry given
 * its full data object rather than only its id.
 */
package com.ixvirio.app.feature.anniversary.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.view.AnniversaryView;

public interface AnniversaryListPresenter extends Presenter, HasView<AnniversaryView> {

    void getAnniversaryList();

    void deleteAnniversary(AnniversaryData mAnniversaryData);

}
