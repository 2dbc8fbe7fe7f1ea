/*
 * Declares the graph used by the diary list and deleted-diary list activities, drawing on
 * ApplicationComponent and the ActivityModule and DiaryActivityModule providers;
 * DaggerDiaryListActivityComponent implements it. It exposes the list use case and the diary,
 * settings and user config repositories to dependent graphs, plus one inject method per activity.
 */
package com.ixvirio.app.diary.di.components;

import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.diary.controller.DeleteDiaryListActivity;
import com.ixvirio.app.diary.controller.DiaryListActivity;
import com.ixvirio.app.diary.di.modules.DiaryActivityModule;
import com.ixvirio.app.domain.interactor.diary.DiaryListUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.DiaryRepository;

import dagger.Component;

/**
 * Activity-scoped {@link Component} for the diary list and deleted diary list screens.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class,
        DiaryActivityModule.class
})
public interface DiaryListActivityComponent {

    /**
     * Exposed to sub-graphs.
     */
    @PerActivity
    DiaryListUseCase diaryListUseCase();

    DiaryRepository diaryRepository();

    AppSettingsRepository appSettingsRepository();

    UserConfigRepository userConfigRepository();

    // The overload is chosen by argument type: the list screen receives only the list use case,
    // while the deleted-diary screen gets its own trash, delete and restore use cases.
    void inject(DiaryListActivity activity);

    void inject(DeleteDiaryListActivity activity);
}
