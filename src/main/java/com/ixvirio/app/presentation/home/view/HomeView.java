/*
 * Callbacks through which a presenter updates the home screen's red points: the garden point, the
 * settings mark and the main mark, each passed as a show flag plus a count. The loading callbacks
 * come from LoadDataView.
 */
package com.ixvirio.app.presentation.home.view;

import com.ixvirio.app.common.view.LoadDataView;

public interface HomeView extends LoadDataView {

    /**
     * 更新情侣空间小红点
     *
     * @param showGardenRedPoint
     */
    void showGardenRedPoint(boolean showGardenRedPoint, int gardenRedPointCount);

    /**
     * 更新设置的小红点
     *
     * @param showSettingRedPoint
     */
    void renderSettingMarkCount(boolean showSettingRedPoint, int sysUserCount);

    /**
     * 更新主页的小红点
     *
     * @param showGardenRedPoint
     * @param gardenRedPointCount
     */
    void renderMainMarkCount(boolean showGardenRedPoint, int gardenRedPointCount);
}
