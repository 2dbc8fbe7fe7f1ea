package com.ixvirio.app.feature.forum.presenter;

import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.feature.forum.view.ForumProfileView;

/**
 * Presenter of the forum profile screens: register, edit the nickname and the profile, read the user's info.
 */
public interface ForumProfilePresenter extends Presenter {
    void setView(ForumProfileView view);

    void register(String nickname, int gender);

    void update(String nickname, int gender);
}
