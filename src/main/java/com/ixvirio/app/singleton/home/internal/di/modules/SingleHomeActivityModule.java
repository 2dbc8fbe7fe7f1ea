/*
 * Maps the domain repository and presenter interfaces to their data-layer and implementation
 * classes for the activity component. Every binding is @PerActivity, so one component instance
 * makes each implementation once and hands that same object to every consumer, including dependent
 * fragment components through the accessors. The module is abstract with only @Binds methods, so
 * each implementation class has to be constructible by injection elsewhere in the graph.
 */
package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.data.repository.BindingDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.data.repository.SingleCommonDataRepository;
import com.ixvirio.app.data.repository.SingleProfileDataRepository;
import com.ixvirio.app.data.repository.SwipingPersonDataRepository;
import com.ixvirio.app.data.repository.datasource.chat.MessageDataRepository;
import com.ixvirio.app.data.repository.datasource.friend.FriendDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.FriendRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;
import com.ixvirio.app.domain.repository.MessageRepository;
import com.ixvirio.app.domain.repository.SingleCommonRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;
import com.ixvirio.app.domain.repository.SwipingPersonRepository;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.presenter.EditProfilePresenter;
import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;
import com.ixvirio.app.singleton.home.presenter.PersonInfoPresenter;
import com.ixvirio.app.singleton.home.presenter.SingleHomePresenter;
import com.ixvirio.app.singleton.home.presenter.impl.BindingAcceptPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.EditProfilePresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.GuideVideoPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.PersonInfoPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.SingleHomePresenterImpl;

import dagger.Binds;

/**
 * Listed in SingleHomeActivityComponent's modules, so these bindings exist only inside that
 * component.
 */
@dagger.Module
public abstract class SingleHomeActivityModule {

    /**
     * Exposed through homeStreetRepository(), which the fragment component uses to build the
     * home-street use case.
     */
    @PerActivity
    @Binds
    public abstract HomeStreetRepository provideHomeStreetRepository(HomeStreetDataRepository homeStreetDataRepository);

    /**
     * Exposed through bindingRepository(), which feeds the invite-share, verify-info and unbind
     * use cases in the fragment component.
     */
    @PerActivity
    @Binds
    public abstract BindingRepository provideBindingRepository(BindingDataRepository dataRepository);

    /**
     * The presenter bindings live as long as the activity component, so a new component for a
     * re-created activity yields new presenters.
     */
    @PerActivity
    @Binds
    public abstract GuideVideoPresenter provideGuideVideoPresenter(GuideVideoPresenterImpl guideVideoPresenterImpl);

    @PerActivity
    @Binds
    public abstract BindingAcceptPresenter provideBindingAcceptPresenter(BindingAcceptPresenterImpl bindingAcceptPresenterImpl);

    /**
     * The friend and message implementations come from datasource subpackages, but callers see
     * only the domain interfaces.
     */
    @PerActivity
    @Binds
    public abstract FriendRepository provideFriendRepository(FriendDataRepository friendDataRepository);

    @PerActivity
    @Binds
    public abstract MessageRepository provideMessageRepository(MessageDataRepository messageDataRepository);

    @PerActivity
    @Binds
    public abstract SwipingPersonRepository provideSwipingPersonRepository(SwipingPersonDataRepository swipingPersonDataRepository);

    @PerActivity
    @Binds
    public abstract SingleProfileRepository provideSingleProfileRepository(SingleProfileDataRepository singleProfileDataRepository);

    /**
     * There is no accessor for this repository on SingleHomeActivityComponent, so only the
     * interface's inherited methods could expose it to the fragment component.
     */
    @PerActivity
    @Binds
    public abstract SingleCommonRepository provideSingleCommonRepository(SingleCommonDataRepository singleCommonDataRepository);

    /**
     * Scoped per activity, unlike the fragment presenters, which are scoped per fragment
     * component.
     */
    @PerActivity
    @Binds
    public abstract SingleHomePresenter provideSingleHomePresenter(SingleHomePresenterImpl singleHomePresenterImpl);

    @PerActivity
    @Binds
    public abstract PersonInfoPresenter providePersonInfoPresenter(PersonInfoPresenterImpl personInfoPresenterImpl);

    @PerActivity
    @Binds
    public abstract EditProfilePresenter provideEditProfilePresenter(EditProfilePresenterImpl editProfilePresenterImpl);
}
