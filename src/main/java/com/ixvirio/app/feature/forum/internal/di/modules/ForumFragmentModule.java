/*
 * Declares the fragment-level bindings for the forum group detail screen. A
 * ForumGetGroupDetailUseCase is built from the repository and the two executors and bound as
 * UseCase under the name "forum_group_topic_list". The presenter binding then takes that same
 * named UseCase plus a ForumDataMapper and builds ForumGroupDetailPresenterImpl. Both bindings
 * carry @PerFragment.
 */
package com.ixvirio.app.feature.forum.internal.di.modules;

import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.forum.ForumGetGroupDetailUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;
import com.ixvirio.app.feature.forum.presenter.impl.ForumGroupDetailPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ForumFragmentModule {
    public ForumFragmentModule() {
    }

    @PerFragment
    @Provides
    @Named("forum_group_topic_list")
    UseCase provideForumGetGroupDetailUseCase(ForumRepository forumRepository,
                                              ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread) {
        // Always constructs a new object, so this method never returns null.
        return new ForumGetGroupDetailUseCase(forumRepository, threadExecutor, postExecutionThread);
    }

    /**
     * The presenter receives the use case only as a UseCase, not as the concrete group-detail
     * class.
     */
    @PerFragment
    @Provides
    ForumGroupDetailPresenter provideForumGroupDetailPresenter(
        @Named("forum_group_topic_list") UseCase forumGroupTopicUseCase,
        ForumDataMapper forumDataMapper){
        return new ForumGroupDetailPresenterImpl(forumGroupTopicUseCase, forumDataMapper);
    }
}
