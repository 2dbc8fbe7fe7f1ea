/*
 * Contract for the anniversary detail screen: load one anniversary by an int id and delete one by
 * a long id.
 */
package com.ixvirio.app.feature.anniversary.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryDetailView;

public interface AnniversaryDetailPresenter extends Presenter, HasView<AnniversaryDetailView> {

    void getAnniversaryDetail(int anniversaryId);

    void deleteAnniversary(long anniversaryId);
}
