package com.ixvirio.app.common.internal.di.modules;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
    private final FragmentModule module;

    public FragmentModule_FragmentFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Fragment get() {
        return Preconditions.checkNotNull(module.fragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FragmentModule_FragmentFactory create(FragmentModule module) {
        return new FragmentModule_FragmentFactory(module);
    }

    public static Fragment proxyFragment(FragmentModule instance) {
        return instance.fragment();
    }
}
