/*
 * Presenter contract for editing a profile, bound to an EditProfileView: it loads and saves
 * SingleInfo, uploads a photo with an index, requests location, and reads sex and username.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.singleton.home.view.EditProfileView;

/**
 * 编辑个人信息
 */

public interface EditProfilePresenter extends HasView<EditProfileView>, Presenter {
    void loadSingleInfo();

    void saveProfile(SingleInfo info);

    void uploadPhoto(String photoPath, int index);

    void getLocation();

    int getSex();

    String getUsername();
}
