/*
 * Contract for the theme selection screen's presenter. It adds paged and unpaged theme-list
 * loading to the attach-view, download and download-permission operations.
 */
package com.ixvirio.app.presentation.theme.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.view.ThemeSelectView;

public interface ThemeSelectPresenter extends Presenter {

    void setView(ThemeSelectView view);

    void getThemeList(int curPage);

    void downloadTheme(ThemeModel theme);

    void getThemeList();

    void judgmentDownPermission(final long theme_id,final ThemeModel content);
}
