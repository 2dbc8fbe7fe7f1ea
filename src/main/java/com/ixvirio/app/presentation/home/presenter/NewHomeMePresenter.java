package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.presentation.home.view.NewHomeMeView;
import com.ixvirio.app.common.presenter.Presenter;

public interface NewHomeMePresenter extends Presenter {

    void create();

    void start();

    void stop();

    void setView(NewHomeMeView view);

    void getUserMainInfo();

    void uploadSharePhoto(String path);

    void getHomeGamePath();

    void getDefaultCouplePhoto();

    StatusMessage getStatusMessage();

    void goToSleep();

    void sendAlarm();

    void getCoupleInfo(boolean forceReturn);

    boolean isSingle();

    void uploadCouplePhoto(String path);

    void getForumUserInfo();

    void getHomePointNewData();

    void checkLoverVersion();

    void getCoupleLevel();

    void getGardenRed();

    void getTaskScore();
}
