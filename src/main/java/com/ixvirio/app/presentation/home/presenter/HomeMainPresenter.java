package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.view.HomeMainView;

/**
 * Presenter interface for Home module.
 */
public interface HomeMainPresenter extends Presenter {

    /**
     * Called once when the view is created. The shown implementation starts loading forum user
     * info here.
     */
    void create();

    /**
     * Sets view.
     */
    void setView(HomeMainView view);

    /**
     * Get user main info.
     */
    void getUserMainInfo();

    /**
     * Get couple's info.
     */
    void getCoupleInfo(boolean forceLoad);

    /**
     * upload couple photo
     */
    void uploadCouplePhoto(String filePath);

}
