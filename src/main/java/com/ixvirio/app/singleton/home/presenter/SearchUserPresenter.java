/*
 * Presenter contract bound to a SearchUserView, whose single operation runs a user search for the
 * given text.
 */
package com.ixvirio.app.singleton.home.presenter;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.singleton.home.view.SearchUserView;

/**
 * 搜索用户
 */

public interface SearchUserPresenter extends HasView<SearchUserView>, Presenter {
    void searchUser(String s);
}
