/*
 * Contract for the anniversary background screen: fetch the available background images, upload an
 * image from a path, and save an updated anniversary.
 */
package com.ixvirio.app.feature.anniversary.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.view.AnniversaryBackgroundView;

public interface AnniversaryBackgroundPresenter extends Presenter, HasView<AnniversaryBackgroundView>{
    void getBackgroundList();
    void uploadBackground(String backgroundPath);
    void updateAnniversary(AnniversaryData anniversaryData);
}
