/*
 * Presenter contract for a profile preview, bound to a ProfilePreviewView. loadSingleInfo fetches
 * the data, and the getters expose the avatar list, username, sex and account.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.singleton.home.view.ProfilePreviewView;

import java.util.List;

/**
 * 单身预览个人详情管理接口
 */

public interface ProfilePreviewPresenter extends HasView<ProfilePreviewView>, Presenter {
    void loadSingleInfo();

    List<ImageInfo> getAvatarList();

    String getUsername();

    int getSex();

    Account getAccount();
}
