package com.ixvirio.app.presentation.home.view;

import android.content.Context;

public interface HomeReplyListView {
    void showLoading();
    void hideLoading();
    Context context();
    void showTrackDetailNoneDialog();
    void clearSuccess(boolean success);
}
