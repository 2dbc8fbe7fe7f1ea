/*
 * Activity-scoped Dagger component for the search-user screen, built from ApplicationComponent
 * plus ActivityModule and SearchUserModule, used to inject SearchUserActivity.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.singleton.home.internal.di.modules.SearchUserModule;
import com.ixvirio.app.singleton.home.view.activity.SearchUserActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, SearchUserModule.class})
public interface SearchUserActivityComponent extends ActivityComponent {
    // Fills the @Inject fields of the given activity from this component's graph.
    void inject(SearchUserActivity activity);
}
