package com.ixvirio.app.classes.chat.persenter;

import com.ixvirio.app.classes.chat.view.ShortVideoPreviewView;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;

/**
 * Downloads a chat's short video for its preview screen.
 */
public interface ShortVideoPreviewPresenter extends Presenter, HasView<ShortVideoPreviewView> {

    void downloadShortVideo(String videoUrl);
}
