package com.ixvirio.app.presentation.theme.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.presentation.theme.model.ThemeModel;

import java.util.List;

/**
 * The theme list screen. It gets the same download events as the detail view, but progress updates
 * carry no total.
 */
public interface ThemeSelectView extends LoadDataView {

    /**
     * 网络返回结果判断权限
     *
     * @param result
     * @param content
     */
    void judgmentDownPermission(String result, ThemeModel content);

    /**
     * 渲染数据
     *
     * @param themeModelList
     * @param isRefresh
     * @param hasNext
     */
    void renderThemeList(List<ThemeModel> themeModelList, boolean isRefresh, boolean hasNext);

    /**
     * 刷新下载进度
     *
     * @param themeId
     * @param progress
     */
    void refreshProgress(long themeId, long progress);

    /**
     * 下载完成
     *
     * @param themeId
     */
    void onDownloadComplete(long themeId);

    /**
     * 下载失败
     *
     * @param themeId
     */
    void onDownloadFailed(long themeId);

}
