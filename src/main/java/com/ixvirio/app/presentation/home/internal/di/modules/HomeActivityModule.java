/*
 * Wires the home screen's per-activity dependency graph for Dagger. The abstract @Binds methods
 * map each presenter, repository and database interface to its implementation class, so anyone who
 * asks for the interface receives that implementation. The static @Provides methods build the
 * forum and love-track use cases. Each use case is built from a repository plus the shared
 * ThreadExecutor and PostExecutionThread. Every binding carries @PerActivity, so within one
 * component of that scope each type is built once and shared by all its injection points.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.data.database.apps.AppsDatabase;
import com.ixvirio.app.data.database.apps.impl.AppsDatabaseImpl;
import com.ixvirio.app.data.database.news.DynamicDataBase;
import com.ixvirio.app.data.database.news.impl.DynamicDataBaseImpl;
import com.ixvirio.app.data.database.test.TestEntityDataBase;
import com.ixvirio.app.data.database.test.impl.TestEntityDataBaseImpl;
import com.ixvirio.app.data.repository.HomeMainDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumHasNewFollowUserUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.HasNewEventUseCase;
import com.ixvirio.app.domain.interactor.loveTrack.GetLoveTrackNewReplyUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.LoveTrackRepository;
import com.ixvirio.app.presentation.home.presenter.HomeNewsDetailsPresenter;
import com.ixvirio.app.presentation.home.presenter.HomeNewsPresenter;
import com.ixvirio.app.presentation.home.presenter.HomePresenter;
import com.ixvirio.app.presentation.home.presenter.HomeReplyPresenter;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.presenter.TrackDetailPresenter;
import com.ixvirio.app.presentation.home.presenter.impl.HomeNewsDetailsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeNewsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomePresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeReplyPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.LoveTrackPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.TrackDetailPresenterImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Home
 */
@Module
public abstract class HomeActivityModule {

    @PerActivity
    @Binds
    public abstract HomePresenter provideHomePresenter(HomePresenterImpl presenter);

    /**
     * Presenters and use cases that request HomeMainRepository receive the single
     * HomeMainDataRepository of the activity scope. Changing the implementation only means
     * changing this parameter type.
     */
    @PerActivity
    @Binds
    public abstract HomeMainRepository provideHomeMainRepository(HomeMainDataRepository repository);

    @PerActivity
    @Provides
    @Named("forum_has_new_event")
    static UseCase provideForumHasNewEventUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        // The concrete HasNewEventUseCase is hidden behind the UseCase base type, so consumers can
        // only use what UseCase exposes.
        return new HasNewEventUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * This binding and the two after it give the activity one shared instance of each local
     * database implementation. Repositories that depend on these interfaces therefore see the same
     * object.
     */
    @PerActivity
    @Binds
    public abstract TestEntityDataBase provideTestDataBase(TestEntityDataBaseImpl testEntityDataBase);

    @PerActivity
    @Binds
    public abstract DynamicDataBase provideDynamicDataBase(DynamicDataBaseImpl dynamicDataBase);

    /**
     * This method is package-private rather than public, as provideTrackDetailPresenter below is.
     * Dagger accepts either for abstract binding methods, as long as they are not private.
     */
    @PerActivity
    @Binds
    abstract AppsDatabase provideAppsDatabase(AppsDatabaseImpl appsDatabase);

    @PerActivity
    @Binds
    public abstract HomeNewsPresenter provideHomeNewsPresenter(HomeNewsPresenterImpl presenter);

    @PerActivity
    @Binds
    public abstract HomeReplyPresenter provideHomeReplyPresenter(HomeReplyPresenterImpl presenter);

    @PerActivity
    @Binds
    abstract TrackDetailPresenter provideTrackDetailPresenter(TrackDetailPresenterImpl presenter);

    @PerActivity
    @Binds
    public abstract HomeNewsDetailsPresenter provideHomeNewsDetailsPresenter(HomeNewsDetailsPresenterImpl presenter);

    /**
     * This binding is unqualified and typed by the concrete class, so consumers inject
     * ForumHasNewFollowUserUseCase directly. The forum use cases here all take repository,
     * executor and post-execution thread in that order.
     */
    @PerActivity
    @Provides
    static ForumHasNewFollowUserUseCase provideForumHasNewFollowUserUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumHasNewFollowUserUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    static ForumNotifyInfoUseCase provideForumNotifyInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumNotifyInfoUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The parameters arrive as executor, repository, post-execution thread, but the constructor
     * takes executor, post-execution thread, repository. Keep the call matched to the
     * constructor's signature, not to this parameter list. The LoveTrackRepository argument is the
     * LoveTrackDataRepository bound further down.
     */
    @PerActivity
    @Provides
    static GetLoveTrackNewReplyUseCase provideLoveTrackNewReplyUseCase(ThreadExecutor threadExecutor, LoveTrackRepository loveTrackRepository, PostExecutionThread postExecutionThread) {
        return new GetLoveTrackNewReplyUseCase(threadExecutor, postExecutionThread, loveTrackRepository);
    }


    @PerActivity
    @Binds
    public abstract LoveTrackPresenter provideLoveTrackPresenter(LoveTrackPresenterImpl presenter);

    /**
     * This binding supplies the LoveTrackRepository that provideLoveTrackNewReplyUseCase needs.
     * Dagger resolves bindings by type, so their order within the module does not matter.
     */
    @PerActivity
    @Binds
    public abstract LoveTrackRepository provideLoveTrackRepository(LoveTrackDataRepository repository);

    @PerActivity
    @Binds
    public abstract HomeStreetRepository provideHomeStreetRepository(HomeStreetDataRepository repository);

    /**
     * This use case takes the same three dependencies as the other forum use cases. It is exposed
     * under its own concrete type.
     */
    @PerActivity
    @Provides
    static ForumGetNotificationCountUseCase provideForumGetNotificationCountUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetNotificationCountUseCase(forumRepository, threadExecutor, postExecutionThread);
    }
}
