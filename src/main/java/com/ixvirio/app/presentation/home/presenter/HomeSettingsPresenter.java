/*
 * Declares the settings-screen presenter contract. It does not extend HasView, so the view is
 * attached through setHomeSettingView. Besides loading services and VIP state, it exposes getters
 * for the user's and lover's names and avatars and a boolean setter keyed by a string.
 */
package com.ixvirio.app.presentation.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.home.repository.entity.ServiceEntity;
import com.ixvirio.app.presentation.home.view.HomeSettingsView;

import java.util.List;

public interface HomeSettingsPresenter extends Presenter {

    void onCreate();

    void checkVipBanner();

    void getServices(boolean show);

    void updateRedHitSum(List<ServiceEntity> models, boolean isCouple);

    void checkVip();

    Boolean isCoupleUsername();

    String getNickName();

    String getAvatar();

    String getLoverAvatar();

    String getUserName();

    String getLoverUsername();

    void setHomeSettingView(HomeSettingsView homeSettingView);

    void setBoolean(String key, boolean val);
}
