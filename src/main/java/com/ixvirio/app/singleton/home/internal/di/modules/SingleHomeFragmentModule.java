/*
 * Binds the fragment presenters' interfaces to their implementations, each under @PerFragment
 * scope, for SingleHomeFragmentComponent. The component's implementation wraps each of these
 * presenters in DoubleCheck, so one fragment component builds each presenter once and every
 * fragment it injects gets that same object.
 */
package com.ixvirio.app.singleton.home.internal.di.modules;

import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.singleton.home.presenter.FriendsPresenter;
import com.ixvirio.app.singleton.home.presenter.ProfilePreviewPresenter;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchAccountPresenter;
import com.ixvirio.app.singleton.home.presenter.SpouseSearchPresenter;
import com.ixvirio.app.singleton.home.presenter.SwipingPresenter;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;
import com.ixvirio.app.singleton.home.presenter.impl.FriendsPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.ProfilePreviewPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.SpouseSearchAccountPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.SpouseSearchPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.SwipingPresenterImpl;
import com.ixvirio.app.singleton.home.presenter.impl.UploadAvatarPresenterImpl;

import dagger.Binds;

@dagger.Module
public abstract class SingleHomeFragmentModule {

    @PerFragment
    @Binds
    public abstract SpouseSearchPresenter provideSpouseSearchPresenter(SpouseSearchPresenterImpl spouseSearchPresenterImpl);

    /**
     * Its implementation takes six friend and message use cases.
     */
    @PerFragment
    @Binds
    public abstract FriendsPresenter provideFriendsPresenter(FriendsPresenterImpl friendsPresenterImpl);

    @PerFragment
    @Binds
    public abstract ProfilePreviewPresenter provideProfilePreviewPresenter(ProfilePreviewPresenterImpl profilePreviewPresenterImpl);

    @PerFragment
    @Binds
    public abstract SpouseSearchAccountPresenter provideSpouseSearchAccountPresenter(SpouseSearchAccountPresenterImpl spouseSearchAccountPresenterImpl);

    @PerFragment
    @Binds
    public abstract SwipingPresenter provideSwipingPresenter(SwipingPresenterImpl swipingPresenterImpl);

    @PerFragment
    @Binds
    public abstract UploadAvatarPresenter provideUploadAvatarPresenter(UploadAvatarPresenterImpl uploadAvatarPresenterImpl);
}
