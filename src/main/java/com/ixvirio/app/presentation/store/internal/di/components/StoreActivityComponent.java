/*
 * Dagger component for the sticker store screens, scoped @PerActivity so that it can hold the
 * module's @PerActivity bindings. It draws on ActivityModule, StoreActivityModule and whatever
 * ApplicationComponent exposes.
 */
package com.ixvirio.app.presentation.store.internal.di.components;

import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.presentation.store.internal.di.modules.StoreActivityModule;
import com.ixvirio.app.presentation.store.view.activity.MineStickerActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerDetailActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerDownloadActivity;
import com.ixvirio.app.presentation.store.view.activity.StickerListActivity;

import dagger.Component;

/**
 * 表情商店 Activity 级别 Component
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, StoreActivityModule.class})
public interface StoreActivityComponent extends ActivityComponent {
    //
    // Inject Methods
    //
    void inject(StickerDetailActivity stickerDetailActivity);

    // Each inject overload fills the members the given activity marks for injection. The activity
    // must call it before touching those members. All four activities get the same graph, but each
    // component instance keeps its own scoped objects.
    void inject(StickerDownloadActivity stickerDownloadActivity);

    void inject(MineStickerActivity mineStickerActivity);

    void inject(StickerListActivity stickerListActivity);

}
