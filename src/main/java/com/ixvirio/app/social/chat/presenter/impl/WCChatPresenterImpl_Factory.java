/*
 * Dagger Factory that builds WCChatPresenterImpl from eight dependencies. Each dependency is kept
 * as a javax.inject.Provider and resolved only when an instance is requested. Calling get()
 * forwards the stored providers to provideInstance, which calls each provider's get() and passes
 * the results to the presenter constructor in a fixed order. newWCChatPresenterImpl takes
 * ready-made dependencies instead and skips the providers.
 */
package com.ixvirio.app.social.chat.presenter.impl;

import com.ixvirio.app.social.chat.api.DeleteMessageUseCase;
import com.ixvirio.app.social.chat.api.GetBeforeMessageListUseCase;
import com.ixvirio.app.social.chat.api.GetMessageListUseCase;
import com.ixvirio.app.social.chat.api.GetPhotoMsgListUseCase;
import com.ixvirio.app.social.chat.api.QueryFriendByGroupIdUseCase;
import com.ixvirio.app.social.chat.api.QueryFriendByUserIdUseCase;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WCChatPresenterImpl_Factory implements Factory<WCChatPresenterImpl> {
    /**
     * Fields hold providers, not resolved objects. Building the factory therefore creates no use
     * case or repository; that work happens on each provideInstance call.
     */
    private final Provider<GetMessageListUseCase> getMessageListUseCaseProvider;

    private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

    private final Provider<QueryFriendByGroupIdUseCase> queryFriendByGroupIdUseCaseProvider;

    private final Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider;

    private final Provider<WCMessageRepository> wcMessageRepositoryProvider;

    private final Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider;

    private final Provider<GetBeforeMessageListUseCase>

            getBeforeMessageListUseCaseProvider;

    private final Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider;

    /**
     * Only stores the eight providers and calls none of them, so a provider that would fail to
     * resolve causes no error until get() runs.
     */
    public WCChatPresenterImpl_Factory(
            Provider<GetMessageListUseCase> getMessageListUseCaseProvider,
            Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
            Provider<QueryFriendByGroupIdUseCase> queryFriendByGroupIdUseCaseProvider,
            Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider,
            Provider<WCMessageRepository> wcMessageRepositoryProvider,
            Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider,
            Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider,
            Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider) {
        this.getMessageListUseCaseProvider = getMessageListUseCaseProvider;
        this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
        this.queryFriendByGroupIdUseCaseProvider = queryFriendByGroupIdUseCaseProvider;
        this.queryFriendByUserIdUseCaseProvider = queryFriendByUserIdUseCaseProvider;
        this.wcMessageRepositoryProvider = wcMessageRepositoryProvider;
        this.wcFriendDataRepositoryProvider = wcFriendDataRepositoryProvider;
        this.getBeforeMessageListUseCaseProvider = getBeforeMessageListUseCaseProvider;
        this.getPhotoMsgListUseCaseProvider = getPhotoMsgListUseCaseProvider;
    }

    /**
     * Each call makes a new WCChatPresenterImpl. Whether the eight dependencies inside it are new
     * or shared depends on how each provider is bound, because get() is called on every provider
     * again each time.
     */
    @Override
    public WCChatPresenterImpl get() {
        return provideInstance(
                getMessageListUseCaseProvider,
                deleteMessageUseCaseProvider,
                queryFriendByGroupIdUseCaseProvider,
                queryFriendByUserIdUseCaseProvider,
                wcMessageRepositoryProvider,
                wcFriendDataRepositoryProvider,
                getBeforeMessageListUseCaseProvider,
                getPhotoMsgListUseCaseProvider);
    }

    /**
     * Java evaluates constructor arguments left to right. The providers are therefore resolved in
     * the order listed here, from the message list use case through to the photo list use case.
     * Any side effect a provider has on resolution follows that order. The values are passed
     * positionally, so the order must stay in step with the WCChatPresenterImpl constructor's
     * parameters.
     */
    public static WCChatPresenterImpl provideInstance(
            Provider<GetMessageListUseCase> getMessageListUseCaseProvider,
            Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
            Provider<QueryFriendByGroupIdUseCase> queryFriendByGroupIdUseCaseProvider,
            Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider,
            Provider<WCMessageRepository> wcMessageRepositoryProvider,
            Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider,
            Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider,
            Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider) {
        return new WCChatPresenterImpl(
                getMessageListUseCaseProvider.get(),
                deleteMessageUseCaseProvider.get(),
                queryFriendByGroupIdUseCaseProvider.get(),
                queryFriendByUserIdUseCaseProvider.get(),
                wcMessageRepositoryProvider.get(),
                wcFriendDataRepositoryProvider.get(),
                getBeforeMessageListUseCaseProvider.get(),
                getPhotoMsgListUseCaseProvider.get());
    }

    /**
     * Unlike InputPanelPresenterImpl_Factory.create, this returns a new factory on every call,
     * because each factory carries its own set of providers.
     */
    public static WCChatPresenterImpl_Factory create(
            Provider<GetMessageListUseCase> getMessageListUseCaseProvider,
            Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
            Provider<QueryFriendByGroupIdUseCase> queryFriendByGroupIdUseCaseProvider,
            Provider<QueryFriendByUserIdUseCase> queryFriendByUserIdUseCaseProvider,
            Provider<WCMessageRepository> wcMessageRepositoryProvider,
            Provider<WCFriendDataRepository> wcFriendDataRepositoryProvider,
            Provider<GetBeforeMessageListUseCase> getBeforeMessageListUseCaseProvider,
            Provider<GetPhotoMsgListUseCase> getPhotoMsgListUseCaseProvider) {
        return new WCChatPresenterImpl_Factory(
                getMessageListUseCaseProvider,
                deleteMessageUseCaseProvider,
                queryFriendByGroupIdUseCaseProvider,
                queryFriendByUserIdUseCaseProvider,
                wcMessageRepositoryProvider,
                wcFriendDataRepositoryProvider,
                getBeforeMessageListUseCaseProvider,
                getPhotoMsgListUseCaseProvider);
    }

    /**
     * Builds the presenter directly from already-resolved dependencies, with no Provider involved.
     * The arguments are forwarded in the same positional order that provideInstance uses.
     */
    public static WCChatPresenterImpl newWCChatPresenterImpl(
            GetMessageListUseCase getMessageListUseCase,
            DeleteMessageUseCase deleteMessageUseCase,
            QueryFriendByGroupIdUseCase queryFriendByGroupIdUseCase,
            QueryFriendByUserIdUseCase queryFriendByUserIdUseCase,
            WCMessageRepository wcMessageRepository,
            WCFriendDataRepository wcFriendDataRepository,
            GetBeforeMessageListUseCase getBeforeMessageListUseCase,
            GetPhotoMsgListUseCase getPhotoMsgListUseCase) {
        return new WCChatPresenterImpl(
                getMessageListUseCase,
                deleteMessageUseCase,
                queryFriendByGroupIdUseCase,
                queryFriendByUserIdUseCase,
                wcMessageRepository,
                wcFriendDataRepository,
                getBeforeMessageListUseCase,
                getPhotoMsgListUseCase);
    }
}
