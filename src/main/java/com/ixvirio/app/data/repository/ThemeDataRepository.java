/*
 * Implements ThemeRepository by forwarding each call to a data source taken from the injected
 * ThemeDataFactory. Listing and downloading themes go to the remote source, while comparing a
 * group's themes against stored ones goes to the local source. Besides the factory, the repository
 * keeps no state of its own.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.repository.datasource.theme.ThemeDataFactory;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.theme.Theme;
import com.ixvirio.app.domain.repository.ThemeRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

@PerActivity
public class ThemeDataRepository implements ThemeRepository {

    private ThemeDataFactory mThemeDataFactory;

    @Inject
    public ThemeDataRepository(ThemeDataFactory themeDataFactory) {
        this.mThemeDataFactory = themeDataFactory;
    }

    @Override
    public Observable<List<Theme>> getThemeList(int groupId, int page) {
        // The remote source is requested from the factory on every call rather than held in a
        // field, so the factory decides whether it is shared.
        return mThemeDataFactory
            .createThemeRemoteDataSource()
            .getThemeList(groupId, page);
    }

    @Override
    public Observable<Theme> downloadTheme(Theme theme) {
        return mThemeDataFactory.createThemeRemoteDataSource().downloadTheme(theme);
    }

    @Override
    public Observable<List<Theme>> checkLocalTheme(List<Theme> groupThemeList) {
        return mThemeDataFactory.createThemeLocalDataSource().checkLocalTheme(groupThemeList);
    }
}
