/*
 * Supplies the account activity bindings. It builds an UploadPhotoUseCase from an executor, a
 * post-execution thread and the profile repository, and binds three interfaces to concrete classes
 * by returning the injected argument unchanged. Every method is @PerActivity, so each activity
 * component keeps one instance of each result.
 */
package com.ixvirio.app.account.di.modules;

import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.account.controller.presenter.impl.BindingAcceptPresenterImpl;
import com.ixvirio.app.data.repository.BindingDataRepository;
import com.ixvirio.app.data.repository.SingleProfileDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.BindingRepository;
import com.ixvirio.app.domain.repository.SingleProfileRepository;

import dagger.Module;
import dagger.Provides;

/**
 * A module to wrap the Activity dependencies and expose them to the graph.
 */
@Module
public class AccountActivityModule {
    /**
     * The repository argument comes from provideSingleProfileRepository below. Both are scoped in
     * the same component, so the use case and anyone injecting SingleProfileRepository share one
     * instance.
     */
    @PerActivity
    @Provides
    UploadPhotoUseCase provideAlbumUploadUseCase(ThreadExecutor executor,
                                                 PostExecutionThread postExecutionThread,
                                                 SingleProfileRepository repository) {
        return new UploadPhotoUseCase(executor, postExecutionThread, repository);
    }

    @PerActivity
    @Provides
    SingleProfileRepository provideSingleProfileRepository(SingleProfileDataRepository dataRepository) {
        return dataRepository;
    }

    /**
     * Binds the presenter interface to BindingAcceptPresenterImpl, which Dagger must be able to
     * construct itself.
     */
    @PerActivity
    @Provides
    BindingAcceptPresenter provideBindingAcceptPresenter(BindingAcceptPresenterImpl bindingAcceptPresenter) {
        return bindingAcceptPresenter;
    }

    /**
     * Despite its name, this binds BindingRepository to BindingDataRepository. It is the only
     * public method here.
     */
    @PerActivity
    @Provides
    public BindingRepository provideSpouseSearchRepository(BindingDataRepository repository) {
        return repository;
    }
}
