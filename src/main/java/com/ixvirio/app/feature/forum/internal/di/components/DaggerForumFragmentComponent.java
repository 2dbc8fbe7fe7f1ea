/*
 * Wires the group detail fragment's dependencies from a FragmentModule, a ForumFragmentModule and
 * a parent ForumActivityComponent. The Builder checks the required parts, the constructor runs
 * initialize to build every provider, and inject then fills the fragment's fields from those
 * providers and from the parent component. DoubleCheck memoizes the fragment, the group detail use
 * case and the presenter, so one component hands out a single instance of each. The repository,
 * executors and mapper are fetched from the parent component on every get().
 */
package com.ixvirio.app.feature.forum.internal.di.components;

import androidx.fragment.app.Fragment;

import com.ixvirio.app.common.internal.di.modules.FragmentModule;
import com.ixvirio.app.common.internal.di.modules.FragmentModule_FragmentFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumFragmentModule;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumFragmentModule_ProvideForumGroupDetailPresenterFactory;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupDetailFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumGroupDetailFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForumFragmentComponent implements ForumFragmentComponent {
    /**
     * Parent component, set at the end of initialize and read only by
     * injectForumGroupDetailFragment, which can run only after construction.
     */
    private ForumActivityComponent forumActivityComponent;

    private Provider<ForumGroupDetailPresenter> provideForumGroupDetailPresenterProvider;

    private Provider<UseCase> provideForumGetGroupDetailUseCaseProvider;

    /**
     * These adapters over the parent component feed the use case and presenter factories. Unlike
     * the DoubleCheck providers, they cache nothing, so each get() calls the parent again.
     */
    private ForumRepositoryProvider forumRepositoryProvider;

    private ThreadExecutorProvider threadExecutorProvider;

    private PostExecutionThreadProvider postExecutionThreadProvider;

    private ForumDataMapperProvider forumdataMapperProvider;

    private Provider<Fragment> fragmentProvider;

    private DaggerForumFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before a factory that takes it is created. For
     * example, the use case provider needs the repository and executor providers, and the
     * presenter provider needs the use case and mapper providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The first get() asks FragmentModule for the fragment, and every later get() returns that
        // same object.
        this.fragmentProvider =
                DoubleCheck.provider(FragmentModule_FragmentFactory.create(builder.fragmentModule));
        this.forumRepositoryProvider = new ForumRepositoryProvider(builder.forumActivityComponent);
        this.threadExecutorProvider = new ThreadExecutorProvider(builder.forumActivityComponent);
        this.postExecutionThreadProvider = new PostExecutionThreadProvider(builder.forumActivityComponent);
        // With DoubleCheck, the first get() builds the use case and every later get() returns that
        // same object, including the copy passed into the presenter factory.
        this.provideForumGetGroupDetailUseCaseProvider =
                DoubleCheck.provider(
                        ForumFragmentModule_ProvideForumGetGroupDetailUseCaseFactory.create(
                                builder.forumFragmentModule,
                                forumRepositoryProvider,
                                threadExecutorProvider,
                                postExecutionThreadProvider));
        this.forumdataMapperProvider = new ForumDataMapperProvider(builder.forumActivityComponent);
        // The presenter is memoized too, so repeated inject calls on one component give each
        // fragment the same presenter instance.
        this.provideForumGroupDetailPresenterProvider =
                DoubleCheck.provider(ForumFragmentModule_ProvideForumGroupDetailPresenterFactory.create(
                        builder.forumFragmentModule,
                        provideForumGetGroupDetailUseCaseProvider,
                        forumdataMapperProvider));
        // Stored last because nothing in initialize reads this field; the adapters above received
        // the component straight from the builder.
        this.forumActivityComponent = builder.forumActivityComponent;
    }

    /**
     * Delegates to the memoized fragment provider, so every call returns the same instance.
     */
    @Override
    public Fragment fragment() {
        return fragmentProvider.get();
    }

    @Override
    public void inject(BaseFragment baseFragment) {
    }

    @Override
    public void inject(ForumGroupDetailFragment forumGroupDetailFragment) {
        injectForumGroupDetailFragment(forumGroupDetailFragment);
    }

    /**
     * Sets the presenter, then five fields taken from the parent component. Each parent value
     * passes through checkNotNull, so a null result throws NullPointerException with the given
     * message instead of leaving a field null.
     */
    private ForumGroupDetailFragment injectForumGroupDetailFragment(
            ForumGroupDetailFragment instance) {
        ForumGroupDetailFragment_MembersInjector.injectMPresenter(
                instance, provideForumGroupDetailPresenterProvider.get());
        ForumGroupDetailFragment_MembersInjector.injectMFaceFactory(
                instance,
                Preconditions.checkNotNull(
                        forumActivityComponent.classicFaceFactory(),
                        "Cannot return null from a non-@Nullable component method"));
        ForumGroupDetailFragment_MembersInjector.injectMAppSettingsRepository(
                instance,
                Preconditions.checkNotNull(
                        forumActivityComponent.appSettingsRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        ForumGroupDetailFragment_MembersInjector.injectMForumHelper(
                instance,
                Preconditions.checkNotNull(
                        forumActivityComponent.forumHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        ForumGroupDetailFragment_MembersInjector.injectMForumSettingRepository(
                instance,
                Preconditions.checkNotNull(
                        forumActivityComponent.forumProfileRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        ForumGroupDetailFragment_MembersInjector.injectMConfigRepository(
                instance,
                Preconditions.checkNotNull(
                        forumActivityComponent.forumProfileRepository(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Collects the modules and the parent component before build. Each setter rejects null
     * immediately through checkNotNull and returns the builder for chaining.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;

        private ForumFragmentModule forumFragmentModule;

        private ForumActivityComponent forumActivityComponent;

        private Builder() {
        }

        /**
         * FragmentModule and ForumActivityComponent are required and throw IllegalStateException
         * when missing, while ForumFragmentModule falls back to a new default instance.
         */
        public ForumFragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (forumFragmentModule == null) {
                this.forumFragmentModule = new ForumFragmentModule();
            }
            if (forumActivityComponent == null) {
                throw new IllegalStateException(ForumActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerForumFragmentComponent(this);
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder forumFragmentModule(ForumFragmentModule forumFragmentModule) {
            this.forumFragmentModule = Preconditions.checkNotNull(forumFragmentModule);
            return this;
        }

        public Builder forumActivityComponent(ForumActivityComponent forumActivityComponent) {
            this.forumActivityComponent = Preconditions.checkNotNull(forumActivityComponent);
            return this;
        }
    }

    /**
     * Forwards get() to forumdataMapper() on the parent and throws NullPointerException if it
     * returns null.
     */
    private static class ForumDataMapperProvider implements Provider<ForumDataMapper> {
        private final ForumActivityComponent forumActivityComponent;

        ForumDataMapperProvider(ForumActivityComponent forumActivityComponent) {
            this.forumActivityComponent = forumActivityComponent;
        }

        @Override
        public ForumDataMapper get() {
            return Preconditions.checkNotNull(
                    forumActivityComponent.forumdataMapper(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding for postExecutionThread(), reaching the parent on every get().
     */
    private static class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
        private final ForumActivityComponent forumActivityComponent;

        PostExecutionThreadProvider(ForumActivityComponent forumActivityComponent) {
            this.forumActivityComponent = forumActivityComponent;
        }

        @Override
        public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                    forumActivityComponent.postExecutionThread(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding for threadExecutor(), with the same null check.
     */
    private static class ThreadExecutorProvider implements Provider<ThreadExecutor> {
        private final ForumActivityComponent forumActivityComponent;

        ThreadExecutorProvider(ForumActivityComponent forumActivityComponent) {
            this.forumActivityComponent = forumActivityComponent;
        }

        @Override
        public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                    forumActivityComponent.threadExecutor(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding for forumRepository(); the use case factory is its only consumer here.
     */
    private static class ForumRepositoryProvider implements Provider<ForumRepository> {
        private final ForumActivityComponent forumActivityComponent;

        ForumRepositoryProvider(ForumActivityComponent forumActivityComponent) {
            this.forumActivityComponent = forumActivityComponent;
        }

        @Override
        public ForumRepository get() {
            return Preconditions.checkNotNull(
                    forumActivityComponent.forumRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
