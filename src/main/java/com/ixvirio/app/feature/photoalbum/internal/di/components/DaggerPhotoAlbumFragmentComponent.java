package com.ixvirio.app.feature.photoalbum.internal.di.components;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.photoalbum.view.fragment.TimeAlxeFragment;
import com.ixvirio.app.feature.photoalbum.view.fragment.TimeAlxeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * PhotoAlbumFragmentComponent written in the form Dagger gives its components: the fragment comes
 * from the fragment module, the fragment proxy, main handler and user repository from the
 * activity component.
 */
public final class DaggerPhotoAlbumFragmentComponent implements PhotoAlbumFragmentComponent {
  private Provider<Fragment> fragmentProvider;

  private MembersInjector<TimeAlxeFragment> timeAlxeFragmentMembersInjector;

  private DaggerPhotoAlbumFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));
    final ActivityComponent activityComponent = builder.activityComponent;
    this.timeAlxeFragmentMembersInjector =
        TimeAlxeFragment_MembersInjector.create(
            new Provider<FragmentProxy>() {
              @Override
              public FragmentProxy get() {
                return Preconditions.checkNotNull(
                    activityComponent.fragmentProxy(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Provider<Handler>() {
              @Override
              public Handler get() {
                return Preconditions.checkNotNull(
                    activityComponent.mainHandler(),
                    "Cannot return null from a non-@Nullable component method");
              }
            },
            new Provider<UserRepository>() {
              @Override
              public UserRepository get() {
                return Preconditions.checkNotNull(
                    activityComponent.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
              }
            });
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(TimeAlxeFragment timeAlxeFragment) {
    timeAlxeFragmentMembersInjector.injectMembers(timeAlxeFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public PhotoAlbumFragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoAlbumFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
