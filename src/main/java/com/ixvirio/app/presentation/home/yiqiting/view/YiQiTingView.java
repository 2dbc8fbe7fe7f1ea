/*
 * The view contract for the YiQiTing screen. It extends BaseView with YiQiTingPresenter and adds
 * one callback, updateUserRecycleView, which receives a UserAvatarModel.
 */
package com.ixvirio.app.presentation.home.yiqiting.view;

import com.ixvirio.app.common.presenter.BaseView;
import com.ixvirio.app.presentation.home.yiqiting.activity.YiQiTingPresenter;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;

public interface YiQiTingView extends BaseView<YiQiTingPresenter> {

    void updateUserRecycleView(UserAvatarModel userAvatarModel);

}
