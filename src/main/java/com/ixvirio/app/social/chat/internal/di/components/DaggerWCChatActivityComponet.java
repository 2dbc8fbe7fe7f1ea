/*
 * Wires the chat screens' object graph. A Builder collects an activity module, an optional chat
 * module and an application component. initialize then chains factories from the database and
 * message API up through data sources, repositories and use cases to the chat presenter.
 * Application-wide objects are fetched on demand from the application component, and the inject
 * methods push the presenter and repositories into activities and fragments. Objects wrapped in
 * DoubleCheck are created once per component instance, while the rest are built anew on each
 * request.
 */
package com.ixvirio.app.social.chat.internal.di.components;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.ApplicationActionProxy;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.internal.di.modules.ActivityModule_ActivityFactory;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.cache.ForumUserInfoCache;
import com.ixvirio.app.data.cache.HomeMainCoupleInfoCache;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.net.HttpErrorProcessProxy;
import com.ixvirio.app.data.net.nchat.MessageApi_Factory;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ImageRepository;
import com.ixvirio.app.presentation.home.party.fragment.HomePartyFragmentOld;
import com.ixvirio.app.presentation.home.party.fragment.HomePartyFragmentOld_MembersInjector;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragment;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragmentOld;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragmentOld_MembersInjector;
import com.ixvirio.app.presentation.home.party.fragment.PartyRoomFragment_MembersInjector;
import com.ixvirio.app.social.chat.api.DeleteMessageUseCase_Factory;
import com.ixvirio.app.social.chat.api.GetBeforeMessageListUseCase_Factory;
import com.ixvirio.app.social.chat.api.GetMessageListUseCase_Factory;
import com.ixvirio.app.social.chat.api.GetPhotoMsgListUseCase_Factory;
import com.ixvirio.app.social.chat.api.QueryFriendByGroupIdUseCase_Factory;
import com.ixvirio.app.social.chat.api.QueryFriendByUserIdUseCase_Factory;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository;
import com.ixvirio.app.social.chat.api.WCFriendDataRepository_Factory;
import com.ixvirio.app.social.chat.api.WCFriendLocalDataSource;
import com.ixvirio.app.social.chat.api.WCFriendLocalDataSource_Factory;
import com.ixvirio.app.social.chat.api.WCFriendRepository;
import com.ixvirio.app.social.chat.api.WCMessageDataRepository_Factory;
import com.ixvirio.app.social.chat.api.WCMessageLocalDataSource_Factory;
import com.ixvirio.app.social.chat.api.WCMessageRemoteDataSource_Factory;
import com.ixvirio.app.social.chat.api.WCMessageRepository;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule_ProvideWCFriendRepositoryFactory;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule_ProvideWCMessageRepositoryFactory;
import com.ixvirio.app.social.chat.internal.di.modules.WCChatActivityModule_ProviderWcChatPresenterFactory;
import com.ixvirio.app.social.chat.presenter.WuCaiChatPresenter;
import com.ixvirio.app.social.chat.presenter.impl.WCChatPresenterImpl_Factory;
import com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity;
import com.ixvirio.app.social.chat.ui.activity.ChatSettingsActivity_MembersInjector;
import com.ixvirio.app.social.chat.ui.activity.SearchMsgActivity;
import com.ixvirio.app.social.chat.ui.activity.SearchMsgActivity_MembersInjector;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity;
import com.ixvirio.app.social.chat.ui.activity.WuCaiChatActivity_MembersInjector;
import com.ixvirio.app.social.view.fragment.NewsFragment;
import com.ixvirio.app.social.view.fragment.NewsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerWCChatActivityComponet implements WCChatActivityComponet {
    /**
     * Memoized through DoubleCheck, so activity() returns the same Activity for the life of this
     * component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Shared by the message and friend local data source factories.
     */
    private DatabaseFactoryProvider databaseFactoryProvider;

    private GetMessageListUseCase_Factory getMessageListUseCaseProvider;

    private DeleteMessageUseCase_Factory deleteMessageUseCaseProvider;

    /**
     * Cached, so every target injected by one component receives the same friend repository.
     */
    private Provider<WCFriendRepository> provideWCFriendRepositoryProvider;

    private QueryFriendByGroupIdUseCase_Factory queryFriendByGroupIdUseCaseProvider;

    private QueryFriendByUserIdUseCase_Factory queryFriendByUserIdUseCaseProvider;

    /**
     * Cached, so NewsFragment, SearchMsgActivity and the use cases built from it share one message
     * repository per component.
     */
    private Provider<WCMessageRepository> provideWCMessageRepositoryProvider;

    private GetBeforeMessageListUseCase_Factory getBeforeMessageListUseCaseProvider;

    private GetPhotoMsgListUseCase_Factory getPhotoMsgListUseCaseProvider;

    private WCChatPresenterImpl_Factory wCChatPresenterImplProvider;

    /**
     * Cached presenter, built on the first request and reused afterwards.
     */
    private Provider<WuCaiChatPresenter> providerWcChatPresenterProvider;

    /**
     * Assigned from the builder in initialize. Every pass-through getter and
     * getWCFriendLocalDataSource read from it.
     */
    private ApplicationComponent applicationComponent;

    private WCMessageLocalDataSource_Factory wCMessageLocalDataSourceProvider;

    private WCMessageRemoteDataSource_Factory wCMessageRemoteDataSourceProvider;

    /**
     * Unscoped. The message list use case draws from it directly, while the module's repository
     * provider draws from it once and caches the result.
     */
    private WCMessageDataRepository_Factory wCMessageDataRepositoryProvider;

    private WCFriendLocalDataSource_Factory wCFriendLocalDataSourceProvider;

    /**
     * Unscoped. It backs the cached friend repository provider and is also handed straight to the
     * presenter factory.
     */
    private WCFriendDataRepository_Factory wCFriendDataRepositoryProvider;

    /**
     * Only reachable after Builder.build has checked that the required inputs are set.
     */
    private DaggerWCChatActivityComponet(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new local data source on each call, outside the provider chain. It throws
     * NullPointerException with this message if the application component yields a null database
     * factory.
     */
    private WCFriendLocalDataSource getWCFriendLocalDataSource() {
        return new WCFriendLocalDataSource(Preconditions.checkNotNull(applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call returns a new repository, so NewsFragment and ChatSettingsActivity never receive
     * the cached object held by provideWCFriendRepositoryProvider.
     */
    private WCFriendDataRepository getWCFriendDataRepository() {
        return new WCFriendDataRepository(getWCFriendLocalDataSource());
    }

    /**
     * Order matters because each create call takes providers assigned on earlier lines, and moving
     * a line above one it depends on would pass null in. For example, the message data repository
     * factory needs the local source (from databaseFactoryProvider) and the remote source (from
     * MessageApi_Factory), and it in turn feeds the list use case and the cached module provider.
     */
    private void initialize(final Builder builder) {
        // The activity factory reads builder.activityModule, which build has already checked for
        // null.
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.applicationComponent = builder.applicationComponent;
        this.databaseFactoryProvider = new DatabaseFactoryProvider(builder.applicationComponent);
        this.wCMessageLocalDataSourceProvider = WCMessageLocalDataSource_Factory.create(databaseFactoryProvider);
        this.wCMessageRemoteDataSourceProvider = WCMessageRemoteDataSource_Factory.create(MessageApi_Factory.create());
        this.wCMessageDataRepositoryProvider = WCMessageDataRepository_Factory.create(wCMessageLocalDataSourceProvider, wCMessageRemoteDataSourceProvider);
        // Takes the unscoped data repository provider, unlike the delete, before-list and photo
        // use cases, which take the cached module provider.
        this.getMessageListUseCaseProvider = GetMessageListUseCase_Factory.create(wCMessageDataRepositoryProvider);
        // DoubleCheck makes the module method run at most once per component, on the first get.
        this.provideWCMessageRepositoryProvider = DoubleCheck.provider(WCChatActivityModule_ProvideWCMessageRepositoryFactory.create(builder.wCChatActivityModule, wCMessageDataRepositoryProvider));
        this.deleteMessageUseCaseProvider = DeleteMessageUseCase_Factory.create(provideWCMessageRepositoryProvider);
        this.wCFriendLocalDataSourceProvider = WCFriendLocalDataSource_Factory.create(databaseFactoryProvider);
        this.wCFriendDataRepositoryProvider = WCFriendDataRepository_Factory.create(wCFriendLocalDataSourceProvider);
        this.provideWCFriendRepositoryProvider = DoubleCheck.provider(WCChatActivityModule_ProvideWCFriendRepositoryFactory.create(builder.wCChatActivityModule, wCFriendDataRepositoryProvider));
        this.queryFriendByGroupIdUseCaseProvider = QueryFriendByGroupIdUseCase_Factory.create(provideWCFriendRepositoryProvider);
        this.queryFriendByUserIdUseCaseProvider = QueryFriendByUserIdUseCase_Factory.create(provideWCFriendRepositoryProvider);
        this.getBeforeMessageListUseCaseProvider = GetBeforeMessageListUseCase_Factory.create(provideWCMessageRepositoryProvider);
        this.getPhotoMsgListUseCaseProvider = GetPhotoMsgListUseCase_Factory.create(provideWCMessageRepositoryProvider);
        // The presenter factory receives the unscoped friend data repository provider next to the
        // cached message repository provider. Its friend repository is therefore not the instance
        // injected into fragments.
        this.wCChatPresenterImplProvider = WCChatPresenterImpl_Factory.create(getMessageListUseCaseProvider, deleteMessageUseCaseProvider, queryFriendByGroupIdUseCaseProvider, queryFriendByUserIdUseCaseProvider, provideWCMessageRepositoryProvider, wCFriendDataRepositoryProvider, getBeforeMessageListUseCaseProvider, getPhotoMsgListUseCaseProvider);
        // The implementation factory runs once, the first time the presenter is requested, and
        // later requests return that same presenter.
        this.providerWcChatPresenterProvider = DoubleCheck.provider(WCChatActivityModule_ProviderWcChatPresenterFactory.create(builder.wCChatActivityModule, wCChatPresenterImplProvider));
    }

    @Override
    public Activity activity() {
        // The first call creates the Activity through the module, and later calls return the same
        // object.
        return activityProvider.get();
    }

    @Override
    public Context context() {
        // Each pass-through getter below follows this pattern: it delegates to the application
        // component and throws NullPointerException with this message if that returns null.
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BaseApplication application() {
        return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ApplicationActionProxy applicationActionProxy() {
        return Preconditions.checkNotNull(applicationComponent.applicationActionProxy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocationManager locationManager() {
        return Preconditions.checkNotNull(applicationComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSettingsRepository appSettingsRepository() {
        return Preconditions.checkNotNull(applicationComponent.appSettingsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserConfigRepository userConfigRepository() {
        return Preconditions.checkNotNull(applicationComponent.userConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ForumUserInfoCache forumUserInfoCache() {
        return Preconditions.checkNotNull(applicationComponent.forumUserInfoCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ForumRepository forumRepository() {
        return Preconditions.checkNotNull(applicationComponent.forumRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HomeMainCoupleInfoCache homeMainCoupleInfoCache() {
        return Preconditions.checkNotNull(applicationComponent.homeMainCoupleInfoCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpErrorProcessProxy httpErrorProcessProxy() {
        return Preconditions.checkNotNull(applicationComponent.httpErrorProcessProxy(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DatabaseFactory databaseFactory() {
        // Same source as DatabaseFactoryProvider and getWCFriendLocalDataSource, queried afresh on
        // each call.
        return Preconditions.checkNotNull(applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ClassicFaceFactory classicFaceFactory() {
        return Preconditions.checkNotNull(applicationComponent.classicFaceFactory(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ThreadExecutor threadExecutor() {
        return Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PostExecutionThread postExecutionThread() {
        return Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ImageRepository imageRepository() {
        return Preconditions.checkNotNull(applicationComponent.imageRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Gson gson() {
        return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * This component injects no members into a BaseActivity.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
    }

    @Override
    public void inject(WuCaiChatActivity wuCaiChatActivity) {
        injectWuCaiChatActivity(wuCaiChatActivity);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
        injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(ChatSettingsActivity chatSettingsActivity) {
        injectChatSettingsActivity(chatSettingsActivity);
    }

    @Override
    public void inject(SearchMsgActivity searchMsgActivity) {
        injectSearchMsgActivity(searchMsgActivity);
    }

    @Override
    public void inject(HomePartyFragmentOld homePartyFragmentOld) {
        injectHomePartyFragmentOld(homePartyFragmentOld);
    }

    @Override
    public void inject(PartyRoomFragment partyRoomFragment) {
        injectPartyRoomFragment(partyRoomFragment);
    }

    @Override
    public void inject(PartyRoomFragmentOld partyRoomFragmentOld) {
        injectPartyRoomFragmentOld(partyRoomFragmentOld);
    }

    /**
     * The presenter comes from the cached provider, so a second activity injected through the same
     * component receives the same presenter.
     */
    private WuCaiChatActivity injectWuCaiChatActivity(WuCaiChatActivity instance) {
        WuCaiChatActivity_MembersInjector.injectMPresenter(instance, providerWcChatPresenterProvider.get());
        return instance;
    }

    /**
     * Receives the cached message and friend repositories plus a newly built
     * WCFriendDataRepository, so two distinct friend-repository objects end up in one fragment.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectMMessageRepository(instance, provideWCMessageRepositoryProvider.get());
        NewsFragment_MembersInjector.injectMFriendRepository(instance, provideWCFriendRepositoryProvider.get());
        NewsFragment_MembersInjector.injectMWCFriendDataRepository(instance, getWCFriendDataRepository());
        return instance;
    }

    /**
     * Receives only the newly built data repository, not the cached friend repository.
     */
    private ChatSettingsActivity injectChatSettingsActivity(ChatSettingsActivity instance) {
        ChatSettingsActivity_MembersInjector.injectMWCFriendDataRepository(instance, getWCFriendDataRepository());
        return instance;
    }

    /**
     * Shares the same cached repositories as NewsFragment when both are injected through one
     * component.
     */
    private SearchMsgActivity injectSearchMsgActivity(SearchMsgActivity instance) {
        SearchMsgActivity_MembersInjector.injectMMessageRepository(instance, provideWCMessageRepositoryProvider.get());
        SearchMsgActivity_MembersInjector.injectMFriendRepository(instance, provideWCFriendRepositoryProvider.get());
        return instance;
    }

    /**
     * This injector and the two party-room injectors below each receive only the cached friend
     * repository.
     */
    private HomePartyFragmentOld injectHomePartyFragmentOld(HomePartyFragmentOld instance) {
        HomePartyFragmentOld_MembersInjector.injectMFriendRepository(instance, provideWCFriendRepositoryProvider.get());
        return instance;
    }

    private PartyRoomFragment injectPartyRoomFragment(PartyRoomFragment instance) {
        PartyRoomFragment_MembersInjector.injectMFriendRepository(instance, provideWCFriendRepositoryProvider.get());
        return instance;
    }

    private PartyRoomFragmentOld injectPartyRoomFragmentOld(PartyRoomFragmentOld instance) {
        PartyRoomFragmentOld_MembersInjector.injectMFriendRepository(instance, provideWCFriendRepositoryProvider.get());
        return instance;
    }

    /**
     * Defers the lookup: it stores the component and calls databaseFactory() on every get, so the
     * data source factories can be created in initialize before any database is needed.
     */
    private static class DatabaseFactoryProvider implements Provider<DatabaseFactory> {
        private final ApplicationComponent applicationComponent;

        DatabaseFactoryProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DatabaseFactory get() {
            return Preconditions.checkNotNull(applicationComponent.databaseFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters may be called in any order and more than once, with the last value kept; build
     * validates the whole set.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private WCChatActivityModule wCChatActivityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if the activity module or the application component is
         * missing. A missing chat module is replaced by a default one, so a builder with only
         * those two set still builds.
         */
        public WCChatActivityComponet build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (wCChatActivityModule == null) {
                this.wCChatActivityModule = new WCChatActivityModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWCChatActivityComponet(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected here with NullPointerException, so build's checks only catch
            // setters that were never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder wCChatActivityModule(WCChatActivityModule wCChatActivityModule) {
            this.wCChatActivityModule = Preconditions.checkNotNull(wCChatActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
