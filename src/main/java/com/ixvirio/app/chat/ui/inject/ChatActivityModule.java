package com.ixvirio.app.chat.ui.inject;

import com.ixvirio.app.domain.internal.di.PerActivity;

import dagger.Module;

/**
 * Module for the chat activity scope.
 */
@PerActivity
@Module
public abstract class ChatActivityModule {

}
