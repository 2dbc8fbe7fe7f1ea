package com.ixvirio.app.singleton.settings.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.settings.view.SettingSelectSexView;

public interface SettingSelectSexPresenter extends HasView<SettingSelectSexView>, Presenter {
    /**
     * Sent as the only varying field of a show-me settings update.
     */
    void updateSex(int sex);
}
