/*
 * Builds the nchat fragment's dependency graph by forwarding to an ActivityComponent. The
 * UserConfigRepository that is exposed, and the one injected into an nchat VoicePanelFragment, are
 * both fetched from that component on each call and must not be null. Instances come only from
 * builder(), which must be given an ActivityComponent before build.
 */
package com.ixvirio.app.di.components;

import com.ixvirio.app.classes.nchat.VoicePanelFragment;
import com.ixvirio.app.classes.nchat.VoicePanelFragment_MembersInjector;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.internal.Preconditions;

public final class DaggerSociaChatFragmentComponent implements SociaChatFragmentComponent {
  /**
   * This is the sole dependency, and every repository lookup goes through it.
   */
  private ActivityComponent activityComponent;

  private DaggerSociaChatFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.activityComponent = builder.activityComponent;
  }

  @Override
  public UserConfigRepository userConfigRepository() {
    // A null repository from the activity component throws here instead of being returned.
    return Preconditions.checkNotNull(
        activityComponent.userConfigRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(VoicePanelFragment voicePanelFragment) {
    injectVoicePanelFragment(voicePanelFragment);
  }

  private VoicePanelFragment injectVoicePanelFragment(VoicePanelFragment instance) {
    // Sets the fragment's repository field through its members injector, with the same non-null
    // check.
    VoicePanelFragment_MembersInjector.injectUserConfigRepository(
        instance,
        Preconditions.checkNotNull(
            activityComponent.userConfigRepository(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {}

    public SociaChatFragmentComponent build() {
      // Building without an activity component fails at once, not at the first lookup.
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSociaChatFragmentComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The module is only checked for null and is not kept.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }
}
