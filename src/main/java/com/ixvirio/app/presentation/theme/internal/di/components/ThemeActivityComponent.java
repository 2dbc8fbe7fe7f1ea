package com.ixvirio.app.presentation.theme.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.presentation.theme.internal.di.modules.ThemeActivityModule;
import com.ixvirio.app.presentation.theme.view.activities.ThemeDetailActivity;
import com.ixvirio.app.presentation.theme.view.activities.ThemeSelectActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects Theme specific Activities.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ThemeActivityModule.class})
public interface ThemeActivityComponent extends ActivityComponent{

    /**
     * 注入主题选择页面
     */
    void inject(ThemeSelectActivity themeSelectActivity);

    /**
     * 注入主题详情页面
     */
    void inject(ThemeDetailActivity themeDetailActivity);
}
