/*
 * Contract for the guide video presenter: a view is attached with setView, then downloadVideo
 * fetches the video described by a GuideVideo.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.singleton.home.view.GuideVideoView;

/**
 * 场景视频表示器接口类
 *
 */
public interface GuideVideoPresenter extends Presenter{

    void setView(GuideVideoView view);


    /**
     * 获取引导视频
     **/
    void downloadVideo(GuideVideo model);
}
