package com.ixvirio.app.singleton.settings.internal.di.modules;

import dagger.Module;

@Module
public abstract class SingleSettingActivityModule {
}
