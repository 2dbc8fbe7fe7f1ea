/*
 * One callback delivering loaded user info to the view.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.UserInfo;

public interface UserInfoView {
    void showUserInfo(UserInfo data);
}
