/*
 * Dagger factory for the ForumSettingCache binding, named after the module method
 * provideForumProfileCache rather than the type it returns. Each get takes a ForumSettingCacheImpl
 * from its provider, passes it through the module method and returns it after a null check; this
 * class keeps no instance itself.
 */
package com.ixvirio.app.common.internal.di.modules;

import com.ixvirio.app.data.cache.ForumSettingCache;
import com.ixvirio.app.data.cache.impl.ForumSettingCacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideForumProfileCacheFactory implements Factory<ForumSettingCache> {
    private final ApplicationModule module;
    private final Provider<ForumSettingCacheImpl> forumProfileCacheProvider;

    public ApplicationModule_ProvideForumProfileCacheFactory(ApplicationModule module, Provider<ForumSettingCacheImpl> forumProfileCacheProvider) {
        this.module = module;
        this.forumProfileCacheProvider = forumProfileCacheProvider;
    }

    @Override
    public ForumSettingCache get() {
        return provideInstance(module, forumProfileCacheProvider);
    }

    public static ForumSettingCache provideInstance(ApplicationModule module, javax.inject.Provider<ForumSettingCacheImpl> forumProfileCacheProvider) {
        // The provider is asked on every call, so a fresh impl is made here unless that provider
        // caches.
        return proxyProvideForumProfileCache(module, forumProfileCacheProvider.get());
    }

    public static ApplicationModule_ProvideForumProfileCacheFactory create(ApplicationModule module, Provider<ForumSettingCacheImpl> forumProfileCacheProvider) {
        return new ApplicationModule_ProvideForumProfileCacheFactory(module, forumProfileCacheProvider);
    }

    public static ForumSettingCache proxyProvideForumProfileCache(ApplicationModule instance, ForumSettingCacheImpl forumProfileCache) {
        // A null from the module method becomes a NullPointerException rather than an injected
        // null.
        return Preconditions.checkNotNull(instance.provideForumProfileCache(forumProfileCache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
