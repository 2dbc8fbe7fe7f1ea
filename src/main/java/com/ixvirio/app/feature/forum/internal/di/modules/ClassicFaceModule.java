package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.feature.forum.view.fragment.ClassicFaceFragment;

import dagger.Module;

/**
 * The face panel's module, made for the panel it serves.
 */
@Module
public class ClassicFaceModule {
    private final ClassicFaceFragment mFragment;

    public ClassicFaceModule(ClassicFaceFragment fragment) {
        mFragment = fragment;
    }
}
