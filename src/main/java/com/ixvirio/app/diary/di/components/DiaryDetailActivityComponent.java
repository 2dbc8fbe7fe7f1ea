/*
 * Declares the dependency graph for the diary detail activity. It draws on ApplicationComponent
 * plus the ActivityModule and DiaryActivityModule providers. It exposes the diary add, update,
 * delete and detail use cases, album upload, and the photo album, diary, app settings and user
 * config repositories to dependent graphs, along with an injector for DiaryDetailActivity.
 */
package com.ixvirio.app.diary.di.components;

import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.diary.controller.DiaryDetailActivity;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.domain.interactor.album.AlbumUploadUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryAddUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDeleteUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryDetailUseCase;
import com.ixvirio.app.domain.interactor.diary.DiaryUpdateUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.DiaryRepository;
import com.ixvirio.app.domain.repository.PhotoAlbumRepository;

import dagger.Component;

/**
 * Activity-scoped {@link Component} for the diary detail screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        DiaryActivityModule.class
})
public interface DiaryDetailActivityComponent {

    /**
     * Exposed to sub-graphs.
     */
    @PerActivity
    DiaryAddUseCase diaryAddUseCase();

    @PerActivity
    DiaryUpdateUseCase diaryUpdateUseCase();

    @PerActivity
    DiaryDeleteUseCase diaryDeleteUseCase();

    @PerActivity
    DiaryDetailUseCase diaryDetailUseCase();

    @PerActivity
    AlbumUploadUseCase albumUploadUseCase();

    @PerActivity
    PhotoAlbumRepository photoAlbumRepository();

    // Exposed without a scope annotation, unlike the use cases and photo album repository above.
    DiaryRepository diaryRepository();

    AppSettingsRepository appSettingsRepository();

    UserConfigRepository userConfigRepository();

    // Populates the injectable members of the given activity from this graph; call it on a
    // component built with an ApplicationComponent.
    void inject(DiaryDetailActivity activity);
}
