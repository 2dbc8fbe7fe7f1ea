/*
 * Dagger module that binds SingleFeedbackDataRepository as the SingleFeedbackRepository
 * implementation, with one instance per activity scope.
 */
package com.ixvirio.app.classes.settings.inject.modules;

import com.ixvirio.app.data.repository.SingleFeedbackDataRepository;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.SingleFeedbackRepository;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SingleFeedbackModule {
    @Binds
    @PerActivity
    public abstract SingleFeedbackRepository provideSingleProfileRepository(
            SingleFeedbackDataRepository singleFeedbackDataRepository);
}
