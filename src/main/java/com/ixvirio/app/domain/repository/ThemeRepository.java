package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.theme.Theme;

import java.util.List;

import rx.Observable;

/**
 * Chat themes: lists, details and downloads.
 */
public interface ThemeRepository {

    Observable<List<Theme>> getThemeList(int groupId, int page);

    Observable<Theme> downloadTheme(Theme theme);

    Observable<List<Theme>> checkLocalTheme(List<Theme> groupThemeList);
}
