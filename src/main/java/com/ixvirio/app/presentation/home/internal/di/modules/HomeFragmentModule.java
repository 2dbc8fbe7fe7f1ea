/*
 * Dagger module that wires the home screens' fragment-scoped graph. Its @Binds methods map
 * presenter and repository interfaces to their implementations, and its @Provides methods hand out
 * use cases under string @Named qualifiers, so several of them can share the UseCase type without
 * clashing. Use cases come in two styles: some are built here from a repository plus the
 * ThreadExecutor and PostExecutionThread taken from the graph, and others are passed through from
 * a concrete instance the graph already builds. Every method carries @PerFragment, so a
 * fragment-scoped component reuses one instance per binding for its lifetime.
 */
package com.ixvirio.app.presentation.home.internal.di.modules;

import com.ixvirio.app.data.repository.datasource.loveTrack.LoveTrackDataRepository;
import com.ixvirio.app.data.repository.datasource.loveTrack.WeatherDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.AddTopicCheckUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetNotificationCountUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumNotifyInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.interactor.forum.ForumUserInfoUseCase;
import com.ixvirio.app.domain.interactor.forum.HasNewEventUseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainAppsUseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainCoupleInfoUseCase;
import com.ixvirio.app.domain.interactor.home.HomeMainGoToSleepUseCase;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase;
import com.ixvirio.app.domain.interactor.home.RefreshCouplePhotoUseCase;
import com.ixvirio.app.domain.interactor.home.StreetForumUpdateCountUseCase;
import com.ixvirio.app.domain.interactor.home.UploadCoupleUseCase;
import com.ixvirio.app.domain.interactor.home.UserMainAlarmUseCase;
import com.ixvirio.app.domain.interactor.home.UserMainInfoUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.LoveTrackRepository;
import com.ixvirio.app.domain.repository.WeatherRepository;
import com.ixvirio.app.presentation.home.presenter.ForumHomeNewPresenter;
import com.ixvirio.app.presentation.home.presenter.HomeSettingsPresenter;
import com.ixvirio.app.presentation.home.presenter.HomeTogetherPresenter;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.presenter.NewHomeMePresenter;
import com.ixvirio.app.presentation.home.presenter.YiQiHaiPresenter;
import com.ixvirio.app.presentation.home.presenter.impl.ForumHomeNewPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeSettingsPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.HomeTogetherPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.LoveTrackPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMainPresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.NewHomeMePresenterImpl;
import com.ixvirio.app.presentation.home.presenter.impl.YiQiHaiPresenterImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public abstract class HomeFragmentModule {

    @PerFragment
    @Binds
    public abstract HomeTogetherPresenter homeTogetherPresenter(HomeTogetherPresenterImpl presenter);

    @PerFragment
    @Binds
    public abstract HomeSettingsPresenter provideHomeSettingsPresenter(HomeSettingsPresenterImpl presenter);

    /**
     * Constructs the use case directly from the three dependencies and returns it typed as
     * UseCase. It can be injected only by asking for UseCase with exactly this name; a mismatched
     * string, or a request for the concrete HomeMainGoToSleepUseCase type, does not reach this
     * binding.
     */
    @PerFragment
    @Provides @Named("home_user_main_go_to_sleep")
    static UseCase provideHomeMainGoToSleepUseCase(HomeMainRepository homeMainRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HomeMainGoToSleepUseCase(homeMainRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Unlike its neighbours, this binding is exposed as the concrete ForumNotifyInfoUseCase. An
     * injection site must request that type together with the name notify_case; asking for UseCase
     * with this name finds no binding.
     */
    @PerFragment
    @Provides @Named("notify_case")
    static ForumNotifyInfoUseCase provideForumNotifyInfoUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumNotifyInfoUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Takes a ForumUserRepository rather than the ForumRepository that the other forum use cases
     * here are built from.
     */
    @PerFragment
    @Provides @Named("get_forum_user_info")
    static UseCase provideForumUserInfoUseCase(ForumUserRepository forumUserRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumUserInfoUseCase(forumUserRepository, threadExecutor, postExecutionThread);
    }

    @PerFragment
    @Provides @Named("forum_has_new_event")
    static UseCase provideForumHasNewEventUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new HasNewEventUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The name strings are the only thing that tells these UseCase bindings apart. Two methods
     * with the same name and the same return type would be a duplicate-binding error when the
     * component is compiled.
     */
    @PerFragment
    @Provides @Named("forum_notification_count")
    static UseCase provideForumGetNotificationCountUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumGetNotificationCountUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerFragment
    @Provides @Named("forum_share_statics")
    static UseCase provideForumShareStaticsUseCase(ForumRepository forumRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new ForumShareStaticsUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    @PerFragment
    @Provides @Named("addTopicCheck")
    static UseCase provideAddTopicCheckUseCase(AddTopicCheckUseCase addTopicCheckUseCase) {
        return addTopicCheckUseCase;
    }

    /**
     * Same pass-through pattern as above. Each home_* name from here on exposes one concrete home
     * use case as a plain UseCase, so consumers see only the UseCase type.
     */
    @PerFragment
    @Provides @Named("home_main_couple_info")
    static UseCase provideHomeMainCoupleInfoUseCase(HomeMainCoupleInfoUseCase homeMainCoupleInfoUseCase) {
        return homeMainCoupleInfoUseCase;
    }

    @PerFragment
    @Provides @Named("home_street_has_new_task")
    static UseCase provideHomeStreetHasNewTaskUseCase(HomeStreetHasNewTaskUseCase homeStreetHasNewTaskUseCase) {
        return homeStreetHasNewTaskUseCase;
    }

    @PerFragment
    @Provides @Named("home_street_forum_update_count")
    static UseCase provideStreetForumUpdateCountUseCase(StreetForumUpdateCountUseCase streetForumUpdateCountUseCase) {
        return streetForumUpdateCountUseCase;
    }

    @PerFragment
    @Provides @Named("home_user_main_alarm")
    static UseCase provideUserMainAlarmUseCase(UserMainAlarmUseCase userMainAlarmUseCase) {
        return userMainAlarmUseCase;
    }

    @PerFragment
    @Provides @Named("home_user_main_info")
    static UseCase provideUserMainInfoUseCase(UserMainInfoUseCase userMainInfoUseCase) {
        return userMainInfoUseCase;
    }

    @PerFragment
    @Provides @Named("home_user_main_apps")
    static UseCase provideHomeMainAppsUseCase(HomeMainAppsUseCase homeMainAppsUseCase) {
        return homeMainAppsUseCase;
    }

    @PerFragment
    @Provides @Named("home_user_main_upload_couple")
    static UseCase provideUploadCoupleUseCase(UploadCoupleUseCase uploadCoupleUseCase) {
        return uploadCoupleUseCase;
    }

    @PerFragment
    @Provides @Named("home_user_main_refresh_couple")
    static UseCase provideRefreshCouplePhotoUseCase(RefreshCouplePhotoUseCase refreshCouplePhotoUseCase) {
        return refreshCouplePhotoUseCase;
    }

    @PerFragment
    @Binds
    public abstract NewHomeMainPresenter provideNewHomeMainPresenter(NewHomeMainPresenterImpl presenter);

    @PerFragment
    @Binds
    public abstract LoveTrackRepository provideLoveTrackRepository(LoveTrackDataRepository repository);

    @PerFragment
    @Binds
    public abstract LoveTrackPresenter provideLoveTrackPresenter(LoveTrackPresenterImpl presenter);

    @PerFragment
    @Binds
    public abstract ForumHomeNewPresenter provideForumHomeNewPresenter(ForumHomeNewPresenterImpl presenter);

    @PerFragment
    @Binds
    public abstract NewHomeMePresenter provideNewHomeMePresenter(NewHomeMePresenterImpl presenter);

    /**
     * Same arrangement for WeatherRepository: each fragment component gets one
     * WeatherDataRepository.
     */
    @PerFragment
    @Binds
    public abstract WeatherRepository provideWeatherRepository(WeatherDataRepository repository);

    @PerFragment
    @Binds
    public abstract YiQiHaiPresenter yiQiHaiPresenter(YiQiHaiPresenterImpl presenter);

}
