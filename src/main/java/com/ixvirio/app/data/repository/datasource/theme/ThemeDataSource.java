package com.ixvirio.app.data.repository.datasource.theme;

import com.ixvirio.app.domain.model.theme.Theme;

import java.util.List;

import rx.Observable;

/**
 * Where skins are listed, downloaded, and looked for on the device.
 */
public interface ThemeDataSource {

    Observable<List<Theme>> getThemeList(int limit, int offset);

    Observable<Theme> downloadTheme(Theme theme);

    Observable<List<Theme>> checkLocalTheme(List<Theme> themeList);
}
