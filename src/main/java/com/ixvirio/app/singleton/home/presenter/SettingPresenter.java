/*
 * Presenter contract bound to a SettingView that returns the current SettingToggle and updates the
 * show-me filter from a sex value and an age range.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.single.SettingToggle;
import com.ixvirio.app.singleton.home.view.SettingView;

/**
 * 单身主页mine模块
 */

public interface SettingPresenter extends HasView<SettingView>, Presenter {

    SettingToggle getSettings();

    void updateShowMeSetting(final int sex, final int minAge, final int maxAge);
}
