/*
 * Serves the face collection list and its add and delete actions by combining a cloud source and a
 * disk cache, both obtained from the injected factory, with the mapper turning stored entities
 * into domain data. Reading the list first emits whatever the disk holds and then each cloud
 * result, so a subscriber can get two lists. The cloud results overwrite or clear the disk only
 * when FaceCollectionManager.requestSuccess was false at subscription time. Adding and deleting
 * call the cloud first and change the disk only when the cloud emits true, so the cache follows
 * confirmed server changes.
 */
package com.ixvirio.app.data.repository;

import com.ixvirio.app.data.entity.face.FaceCollectionEntity;
import com.ixvirio.app.data.entity.mapper.face.FaceCollectionEntityDataMapper;
import com.ixvirio.app.data.net.face.FaceCollectionManager;
import com.ixvirio.app.data.repository.datasource.face.FaceCollectionDataFactory;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class FaceCollectionDataRepository implements FaceCollectionRepository {

    /**
     * Each method asks this factory for creatorCloud() or creatorDisk() at the moment it needs a
     * source, rather than holding sources in fields.
     */
    private FaceCollectionDataFactory factory;
    private FaceCollectionEntityDataMapper mapper;

    @Inject
    public FaceCollectionDataRepository(FaceCollectionDataFactory factory, FaceCollectionEntityDataMapper mapper) {
        this.factory = factory;
        this.mapper = mapper;
    }

    @Override
    public Observable<List<FaceCollectionData>> getFaceCollectionList() {
        // Every subscription to the returned Observable starts its own cloud request, and events
        // from that request are forwarded to the outer subscriber.
        return Observable.create(subscriber -> factory.creatorCloud().getFaceCollectionList()
                .subscribe(new Subscriber<List<FaceCollectionEntity>>() {
                    // Set when the cloud list was already fetched successfully before; the local db is then left as is
                    boolean hasRequested = false;
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Emit the cached list first, before the cloud result arrives
                        List<FaceCollectionEntity> entities = factory.creatorDisk().queryList();
                        // The flag is read once, in onStart, so a change to requestSuccess during
                        // the request does not change whether this request writes to the disk.
                        hasRequested = FaceCollectionManager.requestSuccess;
                        // A null or empty cache emits nothing, so the subscriber then sees only
                        // the cloud list.
                        if (entities != null && !entities.isEmpty()) {
                            subscriber.onNext(mapper.transformListEntityToData(entities));
                        }
                    }

                    // Completion of the cloud request is passed on to the subscriber.
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(List<FaceCollectionEntity> faceCollectionEntities) {
                        // When the flag was true, cloud lists are still emitted but the disk is
                        // left unchanged.
                        if (!hasRequested){
                            if (faceCollectionEntities != null && !faceCollectionEntities.isEmpty()) {
                                factory.creatorDisk().updateDb(faceCollectionEntities);
                            } else {
                                // An empty or null cloud list clears the cache; for example, a
                                // cloud reply of [] with the flag false deletes every row and then
                                // emits the mapped empty list.
                                factory.creatorDisk().deleteAll();
                            }
                        }
                        subscriber.onNext(mapper.transformListEntityToData(faceCollectionEntities));
                    }
                }));
    }

    @Override
    public Observable<Boolean> addFaceCollection(String url) {
        // doOnNext runs before the value goes downstream, so the row is inserted before the
        // subscriber sees true; on false nothing is stored but false is still emitted.
        return factory.creatorCloud().addFaceCollection(url).doOnNext(aBoolean -> {
            if (aBoolean) {
                FaceCollectionEntity entity = new FaceCollectionEntity();
                entity.setUrl(url);
                factory.creatorDisk().insert(entity);
            }
        });
    }

    @Override
    public Observable<Boolean> deleteFaceCollection(List<String> urlList) {
        return Observable.create(subscriber -> factory.creatorCloud().deleteFaceCollection(urlList)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Local rows are removed only after the cloud confirms with true, one
                        // remove call per URL; a null or empty list skips the disk and the result
                        // is still forwarded.
                        if (aBoolean) {
                            if (urlList != null && !urlList.isEmpty()) {
                                for (String url : urlList) {
                                    factory.creatorDisk().remove(url);
                                }
                            }
                        }
                        subscriber.onNext(aBoolean);
                    }
                }));
    }
}
