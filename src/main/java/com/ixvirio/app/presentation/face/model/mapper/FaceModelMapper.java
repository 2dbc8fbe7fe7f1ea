/*
 * Converts domain face-collection records into presentation models, copying only each record's
 * URL. transformFaceModelList walks the input and hands each element to transformItem, returning a
 * new list; that list is empty when the input is null or empty.
 */
package com.ixvirio.app.presentation.face.model.mapper;

import com.ixvirio.app.domain.model.face.FaceCollectionData;
import com.ixvirio.app.presentation.face.model.FaceCollectionModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FaceModelMapper {

    @Inject
    public FaceModelMapper() {}

    public List<FaceCollectionModel> transformFaceModelList(List<FaceCollectionData> dataList){
        List<FaceCollectionModel> modelList=new ArrayList<>();
        if(dataList==null||dataList.isEmpty()){
            return modelList;
        }
        // Output keeps input order and length; a null element gives a null entry at the same
        // position, since transformItem returns null for it.
        for (FaceCollectionData data:dataList){
            modelList.add(transformItem(data));
        }
        return modelList;
    }
    public FaceCollectionModel  transformItem(FaceCollectionData data){
        FaceCollectionModel model=null;
        if(data!=null){
            model=new FaceCollectionModel();
            model.setUrl(data.getUrl());
        }
        return model;
    }
}
