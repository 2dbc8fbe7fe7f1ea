/*
 * Builds ChatActivityPresenterImpl objects for Dagger. The constructor stores one MembersInjector
 * and twenty Providers, each checked with an assert. get() pulls one value from every provider and
 * passes them to the presenter's constructor in a fixed order. It then hands the new object to the
 * members injector, so field injection runs last. The static create method only wraps the
 * constructor and returns the result as the Factory interface. Apart from the stored providers no
 * state is kept between calls, so each get() yields a new presenter object.
 */
package com.ixvirio.app.chat.ui.presenter;

import com.ixvirio.app.chatcommon.face.GetCollectionListUseCase;
import com.ixvirio.app.chatcommon.face.GetStickerListUseCase;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.interactor.chat.ClearAllMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.DeleteMessageUseCase;
import com.ixvirio.app.domain.interactor.chat.GetBeforeMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetMessageListUseCase;
import com.ixvirio.app.domain.interactor.chat.GetPhotoMsgListUseCase;
import com.ixvirio.app.domain.interactor.chat.MarkAllMessageReadUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendMediaMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.SaveUnSendTextMsgUseCase;
import com.ixvirio.app.domain.interactor.chat.UploadMessageReadSeqUseCase;
import com.ixvirio.app.domain.interactor.face.AddFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.friend.DeletedFriendUseCase;
import com.ixvirio.app.domain.interactor.friend.GetFriendsUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendByUserIdUseCase;
import com.ixvirio.app.domain.interactor.friend.QueryFriendUseCase;
import com.ixvirio.app.domain.interactor.single.GetGameGrayControlUseCase;
import com.ixvirio.app.domain.interactor.single.ReportPersonUseCase;
import com.ixvirio.app.domain.interactor.single.SyncUserStatusUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatActivityPresenterImpl_Factory implements Factory<ChatActivityPresenterImpl> {
  /**
   * Applied after construction in get(); it fills members the constructor does not take, so those
   * fields are still unset while the presenter's constructor body runs.
   */
  private final MembersInjector<ChatActivityPresenterImpl> chatActivityPresenterImplMembersInjector;

  /**
   * Each Provider field below feeds one ChatActivityPresenterImpl constructor parameter; arguments
   * are positional, so the order they are read in get() must match that constructor's parameter
   * order.
   */
  private final Provider<GetMessageListUseCase> getMessageListUseCaseProvider;

  private final Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  private final Provider<ClearAllMessageUseCase> clearAllMessageUseCaseProvider;

  private final Provider<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseProvider;

  private final Provider<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseProvider;

  private final Provider<GetCollectionListUseCase> getCollectionListUseCaseProvider;

  private final Provider<GetStickerListUseCase> getStickerListUseCaseProvider;

  private final Provider<QueryFriendUseCase> queryFriendUseCaseProvider;

  private final Provider<AddFaceCollectionUseCase> addFaceCollectionUseCaseProvider;

  private final Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider;

  private final Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider;

  private final Provider<DeletedFriendUseCase> deletedFriendUseCaseProvider;

  /**
   * Holds a ReportPersonUseCase provider despite its field name; its value goes in as the
   * fourteenth constructor argument.
   */
  private final Provider<ReportPersonUseCase> reportUserUseCaseProvider;

  private final Provider<GetFriendsUseCase> friendsUseCaseProvider;

  private final Provider<SyncUserStatusUseCase> syncUserStatusUseCaseProvider;

  private final Provider<MarkAllMessageReadUseCase> markAllMessageReadUseCaseProvider;

  private final Provider<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseProvider;

  /**
   * The only provider here that yields a repository rather than a use case; it is passed as the
   * nineteenth argument.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<GetGameGrayControlUseCase> getGameGrayControlUseCaseProvider;

  /**
   * Takes the injector first and then the twenty providers in the same order get() passes their
   * values on; create() forwards to this with an identical parameter list.
   */
  public ChatActivityPresenterImpl_Factory(
      MembersInjector<ChatActivityPresenterImpl> chatActivityPresenterImplMembersInjector,
      Provider<GetMessageListUseCase> getMessageListUseCaseProvider,
      Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ClearAllMessageUseCase> clearAllMessageUseCaseProvider,
      Provider<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseProvider,
      Provider<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseProvider,
      Provider<GetCollectionListUseCase> getCollectionListUseCaseProvider,
      Provider<GetStickerListUseCase> getStickerListUseCaseProvider,
      Provider<QueryFriendUseCase> queryFriendUseCaseProvider,
      Provider<AddFaceCollectionUseCase> addFaceCollectionUseCaseProvider,
      Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider,
      Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider,
      Provider<DeletedFriendUseCase> deletedFriendUseCaseProvider,
      Provider<ReportPersonUseCase> reportUserUseCaseProvider,
      Provider<GetFriendsUseCase> friendsUseCaseProvider,
      Provider<SyncUserStatusUseCase> syncUserStatusUseCaseProvider,
      Provider<MarkAllMessageReadUseCase> markAllMessageReadUseCaseProvider,
      Provider<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GetGameGrayControlUseCase> getGameGrayControlUseCaseProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null argument
    // is stored silently and the failure shows up later as a NullPointerException when get()
    // dereferences that field.
    assert chatActivityPresenterImplMembersInjector != null;
    this.chatActivityPresenterImplMembersInjector = chatActivityPresenterImplMembersInjector;
    assert getMessageListUseCaseProvider != null;
    this.getMessageListUseCaseProvider = getMessageListUseCaseProvider;
    assert getBeforeMessageListUseCaseProvider != null;
    this.getBeforeMessageListUseCaseProvider = getBeforeMessageListUseCaseProvider;
    assert deleteMessageUseCaseProvider != null;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    assert clearAllMessageUseCaseProvider != null;
    this.clearAllMessageUseCaseProvider = clearAllMessageUseCaseProvider;
    assert saveUnSendMediaMsgUseCaseProvider != null;
    this.saveUnSendMediaMsgUseCaseProvider = saveUnSendMediaMsgUseCaseProvider;
    assert saveUnSendTextMsgUseCaseProvider != null;
    this.saveUnSendTextMsgUseCaseProvider = saveUnSendTextMsgUseCaseProvider;
    assert getCollectionListUseCaseProvider != null;
    this.getCollectionListUseCaseProvider = getCollectionListUseCaseProvider;
    assert getStickerListUseCaseProvider != null;
    this.getStickerListUseCaseProvider = getStickerListUseCaseProvider;
    assert queryFriendUseCaseProvider != null;
    this.queryFriendUseCaseProvider = queryFriendUseCaseProvider;
    assert addFaceCollectionUseCaseProvider != null;
    this.addFaceCollectionUseCaseProvider = addFaceCollectionUseCaseProvider;
    assert queryFriendByUserIdUseCaseProvider != null;
    this.queryFriendByUserIdUseCaseProvider = queryFriendByUserIdUseCaseProvider;
    assert getPhotoMsgListUseCaseProvider != null;
    this.getPhotoMsgListUseCaseProvider = getPhotoMsgListUseCaseProvider;
    assert deletedFriendUseCaseProvider != null;
    this.deletedFriendUseCaseProvider = deletedFriendUseCaseProvider;
    assert reportUserUseCaseProvider != null;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
    assert friendsUseCaseProvider != null;
    this.friendsUseCaseProvider = friendsUseCaseProvider;
    assert syncUserStatusUseCaseProvider != null;
    this.syncUserStatusUseCaseProvider = syncUserStatusUseCaseProvider;
    assert markAllMessageReadUseCaseProvider != null;
    this.markAllMessageReadUseCaseProvider = markAllMessageReadUseCaseProvider;
    assert uploadMessageReadSeqUseCaseProvider != null;
    this.uploadMessageReadSeqUseCaseProvider = uploadMessageReadSeqUseCaseProvider;
    assert appSettingsRepositoryProvider != null;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    assert getGameGrayControlUseCaseProvider != null;
    this.getGameGrayControlUseCaseProvider = getGameGrayControlUseCaseProvider;
  }

  /**
   * Every call constructs a fresh presenter with new, so a caller that needs one shared presenter
   * must keep the returned object; the twenty Provider.get() calls are evaluated left to right, in
   * argument order, before the constructor runs.
   */
  @Override
  public ChatActivityPresenterImpl get() {
    // MembersInjectors.injectMembers runs the stored injector on the new object and returns that
    // same object, so field injection happens after the constructor and before the caller receives
    // the presenter.
    return MembersInjectors.injectMembers(
        chatActivityPresenterImplMembersInjector,
        new ChatActivityPresenterImpl(
            getMessageListUseCaseProvider.get(),
            getBeforeMessageListUseCaseProvider.get(),
            deleteMessageUseCaseProvider.get(),
            clearAllMessageUseCaseProvider.get(),
            saveUnSendMediaMsgUseCaseProvider.get(),
            saveUnSendTextMsgUseCaseProvider.get(),
            getCollectionListUseCaseProvider.get(),
            getStickerListUseCaseProvider.get(),
            queryFriendUseCaseProvider.get(),
            addFaceCollectionUseCaseProvider.get(),
            queryFriendByUserIdUseCaseProvider.get(),
            getPhotoMsgListUseCaseProvider.get(),
            deletedFriendUseCaseProvider.get(),
            reportUserUseCaseProvider.get(),
            friendsUseCaseProvider.get(),
            syncUserStatusUseCaseProvider.get(),
            markAllMessageReadUseCaseProvider.get(),
            uploadMessageReadSeqUseCaseProvider.get(),
            appSettingsRepositoryProvider.get(),
            getGameGrayControlUseCaseProvider.get()));
  }

  /**
   * Static entry point with the same twenty-one parameters as the constructor; it adds no checks
   * beyond the constructor's asserts and returns the concrete factory typed as
   * Factory<ChatActivityPresenterImpl>.
   */
  public static Factory<ChatActivityPresenterImpl> create(
      MembersInjector<ChatActivityPresenterImpl> chatActivityPresenterImplMembersInjector,
      Provider<GetMessageListUseCase> getMessageListUseCaseProvider,
      Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ClearAllMessageUseCase> clearAllMessageUseCaseProvider,
      Provider<SaveUnSendMediaMsgUseCase> saveUnSendMediaMsgUseCaseProvider,
      Provider<SaveUnSendTextMsgUseCase> saveUnSendTextMsgUseCaseProvider,
      Provider<GetCollectionListUseCase> getCollectionListUseCaseProvider,
      Provider<GetStickerListUseCase> getStickerListUseCaseProvider,
      Provider<QueryFriendUseCase> queryFriendUseCaseProvider,
      Provider<AddFaceCollectionUseCase> addFaceCollectionUseCaseProvider,
      Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider,
      Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider,
      Provider<DeletedFriendUseCase> deletedFriendUseCaseProvider,
      Provider<ReportPersonUseCase> reportUserUseCaseProvider,
      Provider<GetFriendsUseCase> friendsUseCaseProvider,
      Provider<SyncUserStatusUseCase> syncUserStatusUseCaseProvider,
      Provider<MarkAllMessageReadUseCase> markAllMessageReadUseCaseProvider,
      Provider<UploadMessageReadSeqUseCase> uploadMessageReadSeqUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<GetGameGrayControlUseCase> getGameGrayControlUseCaseProvider) {
    // Forwards every argument unchanged; because each Provider has a different type argument,
    // swapping two of them here would be rejected at compile time.
    return new ChatActivityPresenterImpl_Factory(
        chatActivityPresenterImplMembersInjector,
        getMessageListUseCaseProvider,
        getBeforeMessageListUseCaseProvider,
        deleteMessageUseCaseProvider,
        clearAllMessageUseCaseProvider,
        saveUnSendMediaMsgUseCaseProvider,
        saveUnSendTextMsgUseCaseProvider,
        getCollectionListUseCaseProvider,
        getStickerListUseCaseProvider,
        queryFriendUseCaseProvider,
        addFaceCollectionUseCaseProvider,
        queryFriendByUserIdUseCaseProvider,
        getPhotoMsgListUseCaseProvider,
        deletedFriendUseCaseProvider,
        reportUserUseCaseProvider,
        friendsUseCaseProvider,
        syncUserStatusUseCaseProvider,
        markAllMessageReadUseCaseProvider,
        uploadMessageReadSeqUseCaseProvider,
        appSettingsRepositoryProvider,
        getGameGrayControlUseCaseProvider);
  }
}
