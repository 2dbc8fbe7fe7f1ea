/*
 * Presenter contract for a user detail page, bound to a PersonInfoView: it fetches a person by id,
 * reports with a type and description, invites a friend into a chat, and prefetches avatar images
 * using a Context.
 */
package com.ixvirio.app.singleton.home.presenter;

import android.content.Context;

import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.common.presenter.Presenter;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.singleton.home.view.PersonInfoView;

import java.util.List;

/**
 * 用户详情页
 */

public interface PersonInfoPresenter extends HasView<PersonInfoView>, Presenter {
    void getPersonInfo(long friendId);

    void report(int type, String desc);

    void inviteFriend(int chatId, long friendId);

    void prefetchImage(Context context, List<ImageInfo> avatarList);
}
