/*
 * Network ThemeDataSource: getThemeList fetches a page from ThemeApi and maps the entity list to
 * domain Theme objects with ThemeEntityDataMapper, while downloadTheme hands the theme straight to
 * ThemeApi.
 */
package com.ixvirio.app.data.repository.datasource.theme;

import com.ixvirio.app.data.entity.mapper.theme.ThemeEntityDataMapper;
import com.ixvirio.app.data.net.theme.ThemeApi;
import com.ixvirio.app.domain.model.theme.Theme;

import java.util.List;

import rx.Observable;

/**
 * Description : 主题远程数据源接口实现
 */
public class ThemeRemoteDataSource implements ThemeDataSource {

    private ThemeApi mThemeApi;

    public ThemeRemoteDataSource(ThemeApi themeApi){
        mThemeApi = themeApi;
    }

    @Override
    public Observable<List<Theme>> getThemeList(int limit, int offset) {
        // limit and offset pass through unchanged, and the mapper runs once for each list the API
        // emits.
        return mThemeApi.getThemeList(limit, offset).map(ThemeEntityDataMapper::transform);
    }

    @Override
    public Observable<Theme> downloadTheme(Theme theme) {
        return mThemeApi.downloadTheme(theme);
    }

    @Override
    public Observable<List<Theme>> checkLocalTheme(List<Theme> themeList) {
        return null;
    }
}
