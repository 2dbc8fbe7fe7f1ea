/*
 * Contract for the theme detail screen's presenter: attach a view, start a theme download,
 * re-check whether a theme is present locally, and check download permission for a theme id.
 */
package com.ixvirio.app.presentation.theme.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.presentation.theme.model.ThemeModel;
import com.ixvirio.app.presentation.theme.view.ThemeDetailView;

public interface ThemeDetailPresenter extends Presenter{

     void setView(ThemeDetailView view);

     void downloadTheme(ThemeModel theme);

     void checkThemeAvailable(ThemeModel theme);

     void judgmentDownPermission(final long theme_id,final ThemeModel content);
}
