/*
 * Dagger module that binds the theme presenter interfaces and the theme repository to their
 * concrete classes, so injecting an interface yields its implementation. Each binding is marked
 * @PerActivity, so every request inside one activity-scoped component receives the same instance
 * rather than a new one.
 */
package com.ixvirio.app.presentation.theme.internal.di.modules;

import com.ixvirio.app.data.repository.ThemeDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ThemeRepository;
import com.ixvirio.app.presentation.theme.presenter.ThemeDetailPresenter;
import com.ixvirio.app.presentation.theme.presenter.ThemeSelectPresenter;
import com.ixvirio.app.presentation.theme.presenter.impl.ThemeDetailPresenterImpl;
import com.ixvirio.app.presentation.theme.presenter.impl.ThemeSelectPresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ThemeActivityModule {

    @PerActivity
    @Binds
    abstract ThemeDetailPresenter provideThemeDetailPresenter(ThemeDetailPresenterImpl themeDetailPresenter);

    @PerActivity
    @Binds
    abstract ThemeSelectPresenter provideThemeSelectPresenter(ThemeSelectPresenterImpl themeSelectPresenter);

    @PerActivity
    @Binds
    abstract ThemeRepository provideThemeRepository(ThemeDataRepository themeDataRepository);
}
