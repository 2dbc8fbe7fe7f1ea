/*
 * Maps the face collection abstractions to their implementations for one screen: repository,
 * database, two use cases and the presenter. Each method returns the implementation Dagger passes
 * in, and PerActivity makes each binding a single instance within a FaceComponent.
 */
package com.ixvirio.app.chat.ui.face.internal.di.modules;

import com.ixvirio.app.chat.ui.face.presenter.FaceCollectionPresenter;
import com.ixvirio.app.chat.ui.face.presenter.impl.FaceCollectionPresenterImpl;
import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.face.DeleteFaceCollectionUseCase;
import com.ixvirio.app.domain.interactor.face.GetFaceCollectionListUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FaceCollectionModule {


    /**
     * Lets any request for FaceCollectionRepository receive the FaceCollectionDataRepository
     * instance Dagger builds.
     */
    @PerActivity
    @Provides
    FaceCollectionRepository provideFaceCollectionRepository(
            FaceCollectionDataRepository faceCollectionDataRepository) {
        return faceCollectionDataRepository;
    }

    @PerActivity
    @Provides
    FaceCollectionDatabase provideFaceCollectionDatabase(FaceCollectionDatabaseImpl faceCollectionDatabaseImpl) {
        return faceCollectionDatabaseImpl;
    }

    /**
     * Both use cases are bound to the plain UseCase type, so these names are what tell them apart;
     * an injection point must carry the same Named value, and without the names Dagger would
     * reject the duplicate binding.
     */
    @PerActivity
    @Provides
    @Named("get_face_collection_list")
    UseCase provideGetFaceCollectionUseCase(GetFaceCollectionListUseCase useCase) {
        return useCase;
    }

    @PerActivity
    @Provides
    @Named("delete_face_collection_list")
    UseCase provideDeleteFaceCollectionUseCase(DeleteFaceCollectionUseCase deleteFaceCollectionUseCase) {
        return deleteFaceCollectionUseCase;
    }

    @PerActivity
    @Provides
    FaceCollectionPresenter provideFaceCollectionPresenter(FaceCollectionPresenterImpl presenter) {
        return presenter;
    }
}
