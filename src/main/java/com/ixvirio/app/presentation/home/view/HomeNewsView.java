package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.presentation.home.model.HomeDynamicModel;

public interface HomeNewsView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void updateData();
    void setNewsDetailsInfo(HomeDynamicModel.TrackList track_info);
}
