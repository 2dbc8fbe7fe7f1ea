/*
 * Declares the activity-level injector for the single-user home screens. It is built on the
 * application component with ActivityModule and SingleHomeActivityModule, and scoped so that its
 * @PerActivity bindings are made once per component instance. Its inject methods fill the listed
 * activities. The repository accessors expose this component's bindings to dependent components,
 * which is how the fragment component gets the six repositories it uses.
 */
package com.ixvirio.app.singleton.home.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.FriendRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.singleton.home.internal.di.modules.SingleHomeActivityModule;
import com.ixvirio.app.singleton.home.view.activity.EditProfileActivity;
import com.ixvirio.app.singleton.home.view.activity.GuideVideoActivity;
import com.ixvirio.app.singleton.home.view.activity.PersonInfoActivity;
import com.ixvirio.app.singleton.home.view.activity.SelectTradeActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleHomeActivity;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.singleton.home.view.activity.SpouseSearchActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SingleHomeActivityModule.class})
public interface SingleHomeActivityComponent extends ActivityComponent {
    void inject(SingleMainActivity singleMainActivity);

    void inject(GuideVideoActivity guideVideoActivity);

    void inject(SelectTradeActivity selectTradeActivity);

    void inject(SingleHomeActivity singleHomeActivity);

    void inject(SpouseSearchActivity spouseSearchActivity);

    void inject(PersonInfoActivity personInfoActivity);

    void inject(EditProfileActivity editProfileActivity);

    // Each accessor returns the @PerActivity instance bound in SingleHomeActivityModule, so all
    // fragments under one activity component see one repository object of each kind.
    HomeStreetRepository homeStreetRepository();

    BindingRepository bindingRepository();

    FriendRepository friendRepository();

    MessageRepository messageRepository();

    SwipingPersonRepository swipingPersonRepository();

    SingleProfileRepository singleProfileRepository();
}
