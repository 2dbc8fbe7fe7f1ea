/*
 * Defines the activity-scoped dependency graph for the chat screens. It depends on the application
 * graph and combines four modules. It exposes four repositories or helpers to graphs that depend
 * on it, and fills injected fields in three activities. Objects it does not declare here, such as
 * the context or thread executors, can reach dependents only through ActivityComponent or its
 * supertypes.
 */
package com.ixvirio.app.presentation.internal.di.components.chat;

import com.google.gson.Gson;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.view.activity.RecordActivity;
import com.ixvirio.app.classes.chat.view.activity.ShortVideoPreviewActivity;
import com.ixvirio.app.common.internal.di.components.ActivityComponent;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.presentation.face.internal.di.modules.FaceCollectionModule;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule;

import dagger.Component;

/**
 * Bindings marked PerActivity are held once per instance of this component, so each activity that
 * builds its own component gets its own copies.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        ActivityModule.class, ChatActivityModule.class
        , PhotoAlbumModules.class
        , FaceCollectionModule.class
})
public interface ChatActivityComponent extends ActivityComponent {
    // Provision methods like this one let a component that depends on this one read these objects;
    // a dependent cannot see any binding that is not exposed here or inherited.
    StoreStickerRepository storeStickerRepository();

    Gson gson();

    AppSettingsRepository appSettingsRepository();

    FaceCollectionRepository faceCollectionRepository();

    // Each inject overload fills the injectable members of its activity type; calling it with a
    // subclass uses only the members visible on the declared type.
    void inject(ChatActivity chatActivity);

    void inject(RecordActivity recordActivity);

    void inject(ShortVideoPreviewActivity shortVideoPreviewActivity);
}
