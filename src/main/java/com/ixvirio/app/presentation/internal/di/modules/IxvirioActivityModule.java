/*
 * Maps activity-scoped domain interfaces to their concrete data classes for a Dagger graph, and
 * builds the forum share use case from those mappings. Each repository method returns its argument
 * unchanged. Dagger therefore constructs the concrete class itself, and this module only decides
 * which interface it satisfies. The use case method draws its ForumRepository from this same
 * module, so it receives the ForumDataRepository instance.
 */
package com.ixvirio.app.presentation.internal.di.modules;

import com.ixvirio.app.data.database.mark.MarkDatabase;
import com.ixvirio.app.data.database.mark.impl.MarkDatabaseImpl;
import com.ixvirio.app.data.repository.ForumDataRepository;
import com.ixvirio.app.data.repository.HomeMainDataRepository;
import com.ixvirio.app.data.repository.HomeStreetDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumShareStaticsUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.HomeMainRepository;
import com.ixvirio.app.domain.repository.HomeStreetRepository;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class IxvirioActivityModule {
    public IxvirioActivityModule() {
    }

    @PerActivity
    @Provides
    HomeMainRepository provideHomeMainRepository(HomeMainDataRepository homeMainDataRepository) {
        return homeMainDataRepository;
    }

    @PerActivity
    @Provides
    HomeStreetRepository provideHomeStreetRepository(HomeStreetDataRepository homeStreetDataRepository) {
        return homeStreetDataRepository;
    }

    @PerActivity
    @Provides
    MarkDatabase provideMarkDatabase(MarkDatabaseImpl markDatabase) {
        return markDatabase;
    }

    @PerActivity
    @Provides
    ForumRepository provideForumRepository(ForumDataRepository forumDataRepository) {
        return forumDataRepository;
    }


    @PerActivity
    @Provides
    @Named("forum_share_statics")
    UseCase provideForumShareStaticsUseCase(
            ForumRepository userRepository,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        // The constructor runs on every call of this method. Only the @PerActivity scope limits
        // the result to one use case per component.
        return new ForumShareStaticsUseCase(userRepository, threadExecutor, postExecutionThread);
    }
}
