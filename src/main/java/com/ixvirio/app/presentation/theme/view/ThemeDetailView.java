package com.ixvirio.app.presentation.theme.view;

import com.ixvirio.app.common.view.LoadDataView;
import com.ixvirio.app.presentation.theme.model.ThemeModel;

/**
 * Every callback carries a themeId so the view can ignore events for other themes. progress and
 * capture are the current and total amounts.
 */
public interface ThemeDetailView extends LoadDataView {

    /**
     * 显示下载进度
     *
     * @param themeId
     * @param progress
     * @param capture
     */
    void renderProgress(long themeId, long progress, long capture);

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

    /**
     * 网络返回结果判断权限
     *
     * @param result
     * @param content
     */
    void judgmentDownPermission(String result, ThemeModel content);

}
