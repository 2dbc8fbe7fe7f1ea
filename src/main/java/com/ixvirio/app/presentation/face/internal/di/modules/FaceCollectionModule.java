/*
 * Binds each interface the face collection screen depends on to its concrete class, all under the
 * @PerActivity annotation. Each provide method receives an implementation that Dagger has already
 * built and returns it unchanged, so injection points ask for the interface and get the concrete
 * object. The two use case bindings share the UseCase type and are told apart only by their @Named
 * strings.
 */
package com.ixvirio.app.presentation.face.internal.di.modules;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.presentation.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.presentation.face.presenter.impl.FaceCollectionPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

/**
 * Dagger module that provides faceCollection related collaborators.
 */
@dagger.Module
public class FaceCollectionModule {

    @PerActivity
    @Provides
    FaceCollectionPresenter provideFaceCollectionPresenter(FaceCollectionPresenterImpl presenter) {
        // The implementation is returned as is; it reaches this method already built with its own
        // dependencies.
        return presenter;
    }

    /**
     * query face collection list use case
     */
    @PerActivity
    @Provides
    @Named("get_face_collection_list")
    UseCase provideGetFaceCollectionUseCase(GetFaceCollectionListUseCase useCase) {
        // Any injection point for this use case must carry exactly the same @Named string, or
        // Dagger cannot match it.
        return useCase;
    }

    /**
     * delete face collection list use case
     */
    @PerActivity
    @Provides
    @Named("delete_face_collection_list")
    UseCase provideDeleteFaceCollectionUseCase(DeleteFaceCollectionUseCase useCase) {
        // This qualifier keeps the delete use case apart from the list query, since both are bound
        // as UseCase.
        return useCase;
    }

    @PerActivity
    @Provides
    FaceCollectionDatabase provideFaceCollectionDatabase(FaceCollectionDatabaseImpl faceCollectionDatabaseImpl) {
        // Code that injects FaceCollectionDatabase receives this implementation object.
        return faceCollectionDatabaseImpl;
    }

    @PerActivity
    @Provides
    FaceCollectionRepository provideFaceCollectionRepository(FaceCollectionDataRepository faceCollectionDataRepository) {
        // The domain-level repository interface is backed here by the data-layer repository.
        return faceCollectionDataRepository;
    }

}
