package com.ixvirio.app.feature.forum.internal.di.components;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.proxy.FragmentProxy;
import com.ixvirio.app.feature.forum.internal.di.modules.ClassicFaceModule;
import com.ixvirio.app.feature.forum.view.fragment.ClassicFaceFragment;
import com.ixvirio.app.feature.forum.view.fragment.ClassicFaceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ClassicFaceComponent written in the form Dagger gives its components: the fragment comes from
 * the fragment module, the fragment proxy and the main handler from the activity component.
 */
public final class DaggerClassicFaceComponent implements ClassicFaceComponent {
  private Provider<Fragment> fragmentProvider;

  private MembersInjector<ClassicFaceFragment> classicFaceFragmentMembersInjector;

  private DaggerClassicFaceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));
    final ActivityComponent activityComponent = builder.activityComponent;
    this.classicFaceFragmentMembersInjector =
        ClassicFaceFragment_MembersInjector.create(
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
            });
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(ClassicFaceFragment classicFaceFragment) {
    classicFaceFragmentMembersInjector.injectMembers(classicFaceFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ClassicFaceModule classicFaceModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public ClassicFaceComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (classicFaceModule == null) {
        throw new IllegalStateException(ClassicFaceModule.class.getCanonicalName() + " must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassicFaceComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder classicFaceModule(ClassicFaceModule classicFaceModule) {
      this.classicFaceModule = Preconditions.checkNotNull(classicFaceModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
