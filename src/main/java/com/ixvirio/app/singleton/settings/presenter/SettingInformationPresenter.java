package com.ixvirio.app.singleton.settings.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.settings.view.SettingInformationView;

public interface SettingInformationPresenter extends HasView<SettingInformationView>, Presenter {
    /**
     * An empty name or a birthday of 0 leaves that field unset.
     */
    void updateInformation(String name, long birthday);
}
