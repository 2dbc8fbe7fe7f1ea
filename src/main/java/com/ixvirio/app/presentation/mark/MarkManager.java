/*
 * Keeps an in-memory index from moduleId to MarkModel, built from a possibly nested mark list and
 * read back by module id. refreshMap converts the models to MarkData, then walks every node and
 * its sub-lists recursively. Each node is converted back to a MarkModel and stored, so nested
 * marks can be looked up directly. updateMark changes a model in place and persists it through the
 * repository; it never touches the map itself.
 */
package com.ixvirio.app.presentation.mark;

import android.text.TextUtils;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.mark.MarkData;
import com.ixvirio.app.domain.repository.MarkRepository;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.presentation.model.mapper.HomeDataMapper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class MarkManager {

    private HashMap<String, MarkModel> mMarkMap = new HashMap<>();
    private final MarkRepository mMarkRepository;
    private final HomeDataMapper mHomeDataMapper;

    @Inject
    public MarkManager(MarkRepository marksRepository, HomeDataMapper homeDataMapper) {
        mMarkRepository = marksRepository;
        mHomeDataMapper = homeDataMapper;
    }

    /**
     * Returns null for an empty or null id and before any refresh has filled the map.
     */
    public MarkModel getMarkByModuleId(String moduleId) {
        return (!TextUtils.isEmpty(moduleId) && mMarkMap.size() > 0) ? mMarkMap.get(moduleId) : null;
    }

    /**
     * 将list转换为hashmap
     */
    public void refreshMap(List<MarkModel> marksList) {
        // A null or empty list leaves the map as it was; entries are never cleared, only added or
        // overwritten.
        if (marksList != null && marksList.size() > 0) {
            List<MarkData> marksEntities = mHomeDataMapper.transformListMark(marksList);
            for (MarkData markEntity : marksEntities) {
                addInMap(markEntity);
                addSubList(markEntity);
            }
        }
    }

    /**
     * 根据moduleId更新 并且 更新db中的model
     */
    public void updateMark(MarkModel markModel) {
        // Style 1 marks with a numeric value are reset to "0"; other styles keep their value and
        // are only hidden.
        if (markModel.getStyle() == 1 && TextUtils.isDigitsOnly(markModel.getValue())) {
            markModel.setValue("0");
        }
        markModel.setShow(false);
        // A mark without a module id is still changed in memory but is not written to the
        // repository.
        if (!TextUtils.isEmpty(markModel.getModuleId())) {
            //更新db
            mMarkRepository.insertOrReplaceItem(mHomeDataMapper.transformMarkModel(markModel));
        }
    }

    /**
     * 递归遍历子节点
     */
    private void addSubList(MarkData marks) {
        if (marks.getSubList() != null && marks.getSubList().size() > 0) {
            LogUtil.d("add SubList moduleId = {}  id = {} level = {}", marks.getModuleId(), marks.getId(), marks.getLevel());
            for (MarkData markEntity : marks.getSubList()) {
                addInMap(markEntity);
                addSubList(markEntity);
            }
        }
    }

    /**
     * list装map
     */
    private void addInMap(MarkData markEntity) {
        String moduleId = markEntity.getModuleId();
        // A later node with the same moduleId replaces the earlier entry, so the last node wins in
        // depth-first order.
        mMarkMap.put(moduleId, mHomeDataMapper.transformMarkModel(markEntity));
    }
}
