/*
 * Maps the sticker store's interfaces to concrete classes and builds four use cases for one
 * activity component. The storage, repository and presenter bindings hand back the instance the
 * graph supplies, typed as its interface. The use case bindings each construct a new use case over
 * StoreStickerRepository, a ThreadExecutor and a PostExecutionThread. Every binding is
 * @PerActivity, so one component instance gives all its consumers a single shared object per
 * binding.
 */
package com.ixvirio.app.presentation.store.internal.di.modules;

import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.data.database.face.impl.FaceCollectionDatabaseImpl;
import com.ixvirio.app.data.database.store.StickerDatabase;
import com.ixvirio.app.data.database.store.impl.StickerDatabaseImpl;
import com.ixvirio.app.data.repository.FaceCollectionDataRepository;
import com.ixvirio.app.data.repository.StoreStickerDataRepository;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.store.DownloadZipUseCase;
import com.ixvirio.app.domain.interactor.store.GetAllStickerItemUseCase;
import com.ixvirio.app.domain.interactor.store.GetFaceZipUrlUseCase;
import com.ixvirio.app.domain.interactor.store.GetStickerListUseCase;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.presenter.MineStickerPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerDetailPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;
import com.ixvirio.app.presentation.store.presenter.StickerListPresenter;
import com.ixvirio.app.presentation.store.presenter.impl.MineStickerPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDetailPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerDownloadPresenterImpl;
import com.ixvirio.app.presentation.store.presenter.impl.StickerListPresenterImpl;

import dagger.Provides;

import javax.inject.Named;

/**
 * Has no fields, so each provider method's result depends only on its arguments.
 */
@dagger.Module
public class StoreActivityModule {

    /**
     * This and the next three bindings return their argument unchanged. Their only job is to
     * publish the implementation under its interface type, so consumers depend on the interface.
     */
    @PerActivity
    @Provides
    FaceCollectionDatabase provideFaceCollectionDatabase(FaceCollectionDatabaseImpl faceCollectionDatabase) {
        return faceCollectionDatabase;
    }

    /**
     * StoreStickerRepository is the one dependency shared by all four use cases below. Being
     * scoped, it is a single instance across them within one component.
     */
    @PerActivity
    @Provides
    StoreStickerRepository provideStoreStickerRepository(StoreStickerDataRepository storeStickerDataRepository) {
        return storeStickerDataRepository;
    }

    @PerActivity
    @Provides
    StickerDatabase provideStickerDatabase(StickerDatabaseImpl stickerDatabase) {
        return stickerDatabase;
    }

    @PerActivity
    @Provides
    FaceCollectionRepository provideFaceCollectionRepository(FaceCollectionDataRepository faceCollectionDataRepository) {
        return faceCollectionDataRepository;
    }

    @PerActivity
    @Provides
    @Named("get_sticker_list")
    UseCase provideGetStickerListUseCase(StoreStickerRepository storeStickerRepository,
                                         ThreadExecutor threadExecutor,
                                         PostExecutionThread postExecutionThread) {
        // The ThreadExecutor and PostExecutionThread are not bound in this module; the component
        // has to obtain them from its other sources.
        return new GetStickerListUseCase(storeStickerRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("get_all_sticker_item")
    UseCase provideGetAllStickerItemUseCase(StoreStickerRepository storeStickerRepository,
                                            ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread) {
        // Same construction pattern as the list use case; only the class and the name differ.
        return new GetAllStickerItemUseCase(storeStickerRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("get_face_zip_url")
    UseCase provideGetFaceZipUrlUseCase(StoreStickerRepository storeStickerRepository,
                                        ThreadExecutor threadExecutor,
                                        PostExecutionThread postExecutionThread) {
        // Registered under get_face_zip_url, with the same three dependencies as the others.
        return new GetFaceZipUrlUseCase(storeStickerRepository, threadExecutor, postExecutionThread);
    }

    @PerActivity
    @Provides
    @Named("download_face_zip")
    UseCase provideDownloadZipUseCase(StoreStickerRepository storeStickerRepository,
                                      ThreadExecutor threadExecutor,
                                      PostExecutionThread postExecutionThread) {
        // The name is download_face_zip while the class is DownloadZipUseCase. Injection points
        // must use the name string, not the class name.
        return new DownloadZipUseCase(storeStickerRepository, threadExecutor, postExecutionThread);
    }

    /**
     * Like the storage bindings, each presenter binding re-exposes the implementation the graph
     * supplies. Whatever the implementation needs is resolved by the graph, not here.
     */
    @PerActivity
    @Provides
    StickerListPresenter provideStickerListPresenter(StickerListPresenterImpl stickerListPresenter) {
        return stickerListPresenter;
    }

    @PerActivity
    @Provides
    StickerDetailPresenter provideStickerDetailPresenter(StickerDetailPresenterImpl stickerDetailPresenter) {
        return stickerDetailPresenter;
    }

    @PerActivity
    @Provides
    StickerDownloadPresenter provideStickerDownloadPresenter(StickerDownloadPresenterImpl stickerDownloadPresenter) {
        return stickerDownloadPresenter;
    }

    @PerActivity
    @Provides
    MineStickerPresenter provideMineStickerPresenter(MineStickerPresenterImpl mineStickerPresenter) {
        return mineStickerPresenter;
    }

}
