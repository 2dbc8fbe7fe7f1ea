package com.ixvirio.app.data.repository.datasource.theme;

import com.ixvirio.app.data.net.theme.ThemeApi;

import javax.inject.Inject;

/**
 * Hands out the skins' server and device sources.
 */
public class ThemeDataFactory {

    @Inject
    ThemeApi mThemeApi;

    @Inject
    public ThemeDataFactory() {
    }

    public ThemeDataSource createThemeRemoteDataSource() {
        return new ThemeRemoteDataSource(mThemeApi);
    }

    public ThemeDataSource createThemeLocalDataSource() {
        return new ThemeLocalDataSource();
    }
}
