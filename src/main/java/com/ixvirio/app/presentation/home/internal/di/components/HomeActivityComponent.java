/*
 * Declares an activity-scoped Dagger component for the home screens. It depends on
 * ApplicationComponent and is built from ActivityModule and HomeActivityModule. Its provision
 * methods make three repositories available to components that depend on it, and its inject
 * methods fill the injected fields of eight activity types. Bindings marked @PerActivity are
 * shared within one component instance, not across instances.
 */
package com.ixvirio.app.presentation.home.internal.di.components;

import com.ixvirio.app.classes.settings.SettingReleaseActivity;
import com.ixvirio.app.classes.settings.account.SettingAvatarPreviewActivity;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.activity.PublicFragmentActivity;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumUserRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.presentation.home.internal.di.modules.HomeActivityModule;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeNewsDetailsActivity;
import com.ixvirio.app.presentation.home.view.activity.HomeReplyListActivity;
import com.ixvirio.app.presentation.home.view.activity.TrackDetailActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, HomeActivityModule.class})
public interface HomeActivityComponent extends ActivityComponent {

    //Exposed to sub-graphs.
    ForumUserRepository forumUserRepository();

    HomeMainRepository homeMainRepository();

    HomeStreetRepository homeStreetRepository();

    // Dagger injects members for the declared parameter type only, so a subclass passed here gets
    // only the fields of the declared class filled.
    void inject(HomeActivity activity);

    void inject(SettingReleaseActivity activity);

    void inject(SettingAvatarPreviewActivity activity);

    void inject(PublicFragmentActivity activity);

    void inject(HomeNewsActivity activity);

    void inject(HomeNewsDetailsActivity activity);

    void inject(HomeReplyListActivity activity);

    // Only the parameter type selects the overload; the different parameter name has no effect.
    void inject(TrackDetailActivity trackDetailActivity);
}
