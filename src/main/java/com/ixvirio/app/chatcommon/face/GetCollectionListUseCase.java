/*
 * Turns the repository's list of collected faces into the category list that the face panel pages
 * through. buildUseCaseObservable maps the repository Observable into zero or one FaceCategory
 * with type 1 and the name "COLLECTION_FACE". That category carries the whole list and a page
 * count derived from PRE_PAGE_NUM.
 */
package com.ixvirio.app.chatcommon.face;

import com.ixvirio.app.classes.chat.newinput.model.FaceCategory;
import com.ixvirio.app.domain.executor.PostExecutionThread;
import com.ixvirio.app.domain.executor.ThreadExecutor;
import com.ixvirio.app.domain.interactor.NewUseCase;
import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.domain.repository.FaceCollectionRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Desc: 获取收藏表情列表
 */
public class GetCollectionListUseCase extends NewUseCase<List<FaceCategory<FaceCollectionData>>, Object> {

    private FaceCollectionRepository faceCollectionRepository;
    /**
     * Number of faces per page used to compute the page count.
     */
    public  final int                PRE_PAGE_NUM = 8;

    @Inject
    public GetCollectionListUseCase(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    FaceCollectionRepository faceCollectionRepository) {
        super(threadExecutor, postExecutionThread);
        this.faceCollectionRepository = faceCollectionRepository;
    }

    @Override
    protected Observable<List<FaceCategory<FaceCollectionData>>> buildUseCaseObservable(Object o) {
        return faceCollectionRepository.getFaceCollectionList()
                .map(new Func1<List<FaceCollectionData>, List<FaceCategory<FaceCollectionData>>>() {
                    @Override
                    public List<FaceCategory<FaceCollectionData>> call(List<FaceCollectionData> faceCollectionDatas) {
                        List<FaceCategory<FaceCollectionData>> list = new ArrayList<>();
                        // A null or empty collection gives an empty list rather than an empty
                        // category.
                        if(faceCollectionDatas != null && faceCollectionDatas.size() > 0){
                            FaceCategory<FaceCollectionData> category = new FaceCategory<>();
                            category.setType(1);
                            category.setCategoryName("COLLECTION_FACE");
                            category.setFaceList(faceCollectionDatas);
                            // The page count adds one slot to the stored faces: 7 faces give
                            // ceil(8/8) = 1 page, and 8 faces give ceil(9/8) = 2.
                            category.setPageNum( (int) Math.ceil( (faceCollectionDatas.size()+1) / (double)PRE_PAGE_NUM ) );
                            list.add(category);
                        }
                        return list;
                    }
                });
    }
}
