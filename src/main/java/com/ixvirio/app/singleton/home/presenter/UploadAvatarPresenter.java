/*
 * Presenter contract that takes an UploadAvatarView through setView and uploads an avatar from a
 * file path.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.UploadAvatarView;

/**
 * 上传头像逻辑管理接口
 */

public interface UploadAvatarPresenter extends Presenter {
    void setView(UploadAvatarView view);

    void uploadAvatar(String path);
}
