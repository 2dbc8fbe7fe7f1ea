/*
 * Presents the friends list and the conversation list. It loads both through use cases on resume
 * and again whenever an EventBus contact event arrives, and runs the friend request, message
 * clearing, deletion and unread clearing actions. It registers with EventBus in setView and
 * onViewCreated and unregisters in onViewDestroy and destroy. Both loads return early while
 * XTcpRequestManager reports that friend data needs syncing, and the sync-finished event reloads
 * them. The friends load also sets the new-friend red dot count.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.support.annotation.NonNull;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.assist.DefaultErrorHandleSubscriber;
import com.ixvirio.app.data.database.chat.ContactDbEvent;
import com.ixvirio.app.data.database.chat.ContactSyncEvent;
import com.ixvirio.app.data.database.chat.SendMsgEvent;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.domain.interactor.friend.ClearFriendUnReadUseCase;
import com.ixvirio.app.domain.interactor.friend.ClearMsgRecordUseCase;
import com.ixvirio.app.domain.interactor.friend.DealInviteUseCase;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.GetDialogListUseCase;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.presenter.FriendsPresenter;
import com.ixvirio.app.singleton.home.view.FriendsView;
import com.ixvirio.redpoint.RedDot;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class FriendsPresenterImpl implements ContactDbEvent, ContactSyncEvent, SendMsgEvent, FriendsPresenter {

    private FriendsView mFriendsView;
    /**
     * Stays true until the first friends load completes, so only that load shows the loading
     * indicator. onError does not clear it, so after a failed load the next one shows the
     * indicator again.
     */
    private boolean isFriendFirstLoad = true;
    private boolean isDialogFirstLoad = true;
    private final DealInviteUseCase mDealInviteUseCase;
    private final DeletedFriendUseCase mDeletedFriendUseCase;
    private final ClearMsgRecordUseCase mClearMsgRecordUseCase;
    private final GetFriendsUseCase mGetFriendsUseCase;
    private ClearFriendUnReadUseCase clearFriendUnReadUseCase;
    private final GetDialogListUseCase mGetDialogListUseCase;

    @Inject
    public FriendsPresenterImpl(DealInviteUseCase mDealInviteUseCase,
                                 DeletedFriendUseCase mDeletedFriendUseCase,
                                 ClearMsgRecordUseCase mClearMsgRecordUseCase,
                                 GetFriendsUseCase mGetFriendsUseCase,
                                 ClearFriendUnReadUseCase clearFriendUnReadUseCase,
                                 GetDialogListUseCase mGetDialogListUseCase) {
        this.mDealInviteUseCase = mDealInviteUseCase;
        this.mDeletedFriendUseCase = mDeletedFriendUseCase;
        this.mClearMsgRecordUseCase = mClearMsgRecordUseCase;
        this.mGetFriendsUseCase = mGetFriendsUseCase;
        this.clearFriendUnReadUseCase = clearFriendUnReadUseCase;
        this.mGetDialogListUseCase = mGetDialogListUseCase;
    }

    @Override
    public void setView(@NonNull FriendsView IView) {
        this.mFriendsView = IView;
        EventBus.register(this);
    }

    @Override
    public void resume() {
        // Both lists are reloaded on every resume, because pause disposes any load still in
        // flight.
        getFriends();
        getDialogList();
    }

    @Override
    public void acceptFriendReq(final ContactsModel contactsModel) {
        // The result is ignored. ShowLoadingSubscriber only toggles the view's loading state, and
        // the list refresh comes from the contact events this presenter listens to.
        mDealInviteUseCase.execute(new ShowLoadingSubscriber<Object>(mFriendsView) {
            @Override
            public void onNext(Object o) {

            }
        }, DealInviteUseCase.Params.create(true, contactsModel.getFrom(), contactsModel.getUid()));
    }

    @Override
    public void rejectFriendReq(final ContactsModel contactsModel) {
        // Same call as acceptFriendReq with false as the first parameter, which marks the invite
        // as rejected.
        mDealInviteUseCase.execute(new ShowLoadingSubscriber<Object>(mFriendsView) {
            @Override
            public void onNext(Object o) {

            }
        }, DealInviteUseCase.Params.create(false, contactsModel.getFrom(), contactsModel.getUid()));
    }

    @Override
    public void clearMessage(ContactsModel contact) {
        mClearMsgRecordUseCase.execute(new ShowLoadingSubscriber<Boolean>(mFriendsView) {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        }, contact.getGroupId());
    }

    @Override
    public void deletedFriend(ContactsModel contact, String cause) {
        mDeletedFriendUseCase.execute(new ShowLoadingSubscriber<Boolean>(mFriendsView) {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        }, DeletedFriendUseCase.Params.create(contact.getUid(), cause));
    }

    @Override
    public void onViewCreated() {
        EventBus.register(this);
    }

    @Override
    public void onViewDestroy() {
        EventBus.unregister(this);
    }


    @Override
    public void getFriends() {
        // The load is skipped while a friend sync is needed. onContactSyncFromRemoteFinish loads
        // again once the sync ends.
        if (XTcpRequestManager.isNeedSyncFriendData()) {
            return;
        }

        mGetFriendsUseCase.execute(new DefaultErrorHandleSubscriber<List<ContactsModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (isFriendFirstLoad) {
                    mFriendsView.showFriendLoading(true);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (isFriendFirstLoad) {
                    isFriendFirstLoad = false;
                    mFriendsView.showFriendLoading(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<ContactsModel> contactsModels) {
                int friendCount = refreshNewMsgAndFriendCount(contactsModels);
                mFriendsView.refreshFriendsData(contactsModels, friendCount);
                // 0 is passed here and 1 in getDialogList, so the view can tell the two refreshes
                // apart.
                mFriendsView.updateEmptyViewAndTitle(0);
            }
        });
    }

    /**
     * Counts contacts of type 0 as friends and adds up unread counts over all contacts into red
     * dot 7. For example, three contacts with types 0, 0, 1 and unread counts 2, 0, 3 return 2 and
     * set the dot to 5.
     */
    private int refreshNewMsgAndFriendCount(List<ContactsModel> contactsModels) {
        int friendCount = 0;
        int unreadNewMsg = 0;
        RedDot newFriendReqDot = RedDotManager.getRedDotInstance(7);
        // A null or empty list clears the dot and returns 0.
        if (contactsModels == null || contactsModels.isEmpty()) {
            newFriendReqDot.setNewCount(0);
        } else {
            for (ContactsModel contactsModel : contactsModels) {
                if (contactsModel.getType() == 0) {
                    friendCount++;
                }
                unreadNewMsg += contactsModel.getUnReadCount();
            }
            newFriendReqDot.setNewCount(unreadNewMsg);

        }
        return friendCount;
    }

    @Override
    public void getDialogList() {

        if (XTcpRequestManager.isNeedSyncFriendData()) {
            return;
        }

        // Same first-load handling as getFriends, but this subscriber adds no onError, so a
        // failure leaves the dialog flag set.
        mGetDialogListUseCase.execute(new DefaultErrorHandleSubscriber<List<ContactsModel>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (isDialogFirstLoad) {
                    mFriendsView.showDialogLoading(true);
                }
            }

            @Override
            public void onNext(List<ContactsModel> contactsModels) {
                mFriendsView.refreshDialogListData(contactsModels);
                mFriendsView.updateEmptyViewAndTitle(1);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (isDialogFirstLoad) {
                    isDialogFirstLoad = false;
                    mFriendsView.showDialogLoading(false);
                }
            }
        });
    }

    @Override
    public void clearUnRead(ContactsModel data) {
        clearFriendUnReadUseCase.execute(new DefaultErrorHandleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {

            }
        }, data.getUid());
    }

    @Override
    public void pause() {
        // Disposing both loads means a load in flight while paused delivers nothing. resume starts
        // both again.
        mGetDialogListUseCase.dispose();
        mGetFriendsUseCase.dispose();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        // Only the clear-unread use case is disposed here. The two loading use cases are disposed
        // in pause.
        mFriendsView = null;
        EventBus.unregister(this);
        clearFriendUnReadUseCase.dispose();

    }

    @Override
    public void onContactChanged(ContactsModel contact) {
        getFriends();
        getDialogList();
    }

    @Override
    public void onContactAdd(ContactsModel contact) {
        getFriends();
        getDialogList();
    }

    @Override
    public void onContactDelete(ContactsModel contact) {
        getFriends();
        getDialogList();
    }

    @Override
    public void onContactSyncFromRemoteFinish() {
        // Sync has ended, so both lists are loaded again. These loads return early while a sync is
        // still needed.
        getDialogList();
        getFriends();
    }

    @Override
    public void onContactSyncingFromRemote() {
        mFriendsView.showTitleLoading(true);
    }

    @Override
    public void onMsgSendStatusChanged(MessageObject msg) {
        mFriendsView.onMsgSendStatusChanged(msg);
    }

    @Override
    public void onMsgReadStatusChanged(MessageObject msg) {

    }

    @Override
    public void onMsgTypeChanged(MessageObject msg) {
        // A type change is sent to the same view method as a send-status change.
        mFriendsView.onMsgSendStatusChanged(msg);
    }

    /**
     * Holds the view only weakly, so a request still running does not keep a closed screen alive.
     * Every hook checks the reference, and onNext does nothing unless a subclass overrides it.
     */
    static abstract class ShowLoadingSubscriber<T> extends DefaultErrorHandleSubscriber<T> {

        private WeakReference<FriendsView> mIViewRef;

        ShowLoadingSubscriber(FriendsView iFriendsView) {
            mIViewRef = new WeakReference<>(iFriendsView);
        }

        @Override
        public void onNext(T o) {

        }

        @Override
        public void onStart() {
            super.onStart();
            // Calls showLoading(true) only while the view is still reachable. onError and
            // onCompleted turn it off under the same check.
            if (mIViewRef.get() != null) {
                mIViewRef.get().showLoading(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (mIViewRef.get() != null) {
                mIViewRef.get().showLoading(false);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mIViewRef.get() != null) {
                mIViewRef.get().showLoading(false);
            }
        }
    }
}
