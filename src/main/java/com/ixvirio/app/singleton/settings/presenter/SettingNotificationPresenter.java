package com.ixvirio.app.singleton.settings.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.singleton.settings.view.SettingNotificationView;

public interface SettingNotificationPresenter extends HasView<SettingNotificationView>, Presenter {

    SettingToggle getSettings();

    /**
     * Contacts are uploaded only when isUploadContact is true and contact shielding is on.
     */
    void updateNotificationSetting(SettingToggle data, boolean isUploadContact);

    /**
     * Audio and vibration both default to true when nothing was saved.
     */
    boolean getAudio();

    boolean getVibration();

    void setAudio(boolean isOpen);

    void setVibration(boolean isOpen);
}
