/*
 * Callbacks for a card-swiping screen: list loading and failure, card rollback by user id,
 * locating outcomes, like results and like-limit dialogs, pairing success, and the avatar upload
 * cycle with its show, hide, success, error and review-failure states.
 */
package com.ixvirio.app.singleton.home.view;

import android.content.Context;

import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.domain.model.single.Person;
import com.ixvirio.app.domain.net.http.HttpError;

import java.util.List;

public interface SwipingView {

    void showAvatarUploadLoading();

    void onListLoadFailed();

    void onListLoaded(boolean isRefresh, List<Person> users);

    void rollbackCard(long userId);

    void showSwipingCardTipDialog(boolean showLocationChangeTip);

    void onLocatingBanned();

    void onLocatingFailed(boolean isAddressNull);

    void onLikeSucceed(long userId);

    void showRemindLikeDialog(int remainLikeCount, int dailyLikeCnt);

    void showPairSuccessfulUi(ContactsModel single);

    void showAgeNotEnoughDialog();

    void showDailyLikeExhaustDialog(int singleId, boolean hadPrivilege);

    void updateUserAvatar(Account account);

    void showAvatarUploadError(Throwable e);

    void showAvatarUpdateSucceedUi(ImageInfo result);

    void showAvatarReviewFailDialog(HttpError error);

    void hideAvatarUploadLoading();

    /**
     * Gives a Context to code that holds only this interface, because the interface itself extends
     * no Android type.
     */
    Context getContext();
}
