package com.ixvirio.app.presentation.internal.di.components;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * The application's own object graph, under the shared ApplicationComponent. Ixvirio has no
 * injected members, so inject only checks the graph was built with its parent.
 */
public final class DaggerIxvirioApplicationComponent {
  private DaggerIxvirioApplicationComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(Ixvirio ixvirio) {
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public DaggerIxvirioApplicationComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIxvirioApplicationComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
