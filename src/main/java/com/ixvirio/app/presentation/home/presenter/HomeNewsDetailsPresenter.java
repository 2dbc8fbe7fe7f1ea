package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.presentation.home.view.HomeNewsDetailsView;
import com.ixvirio.app.common.presenter.Presenter;

public interface HomeNewsDetailsPresenter extends Presenter {

    void setView(HomeNewsDetailsView view);

    void getCoupleCollegeInfo(long lesson_id);

    void deleteTrackReply(long track_id, long reply_id);

    void addReply(long track_id, int reply_to_lover, int data_type, String content);

    void deleteTrackDetails(long track_id, long opt_type, long opt_data_type);

    void getTrackDetails(long track_id, boolean isShowLoading);

    void start();

    void stop();
}
