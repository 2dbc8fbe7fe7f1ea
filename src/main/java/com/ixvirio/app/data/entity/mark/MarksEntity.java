package com.ixvirio.app.data.entity.mark;

import com.ixvirio.app.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The red marks of the home, one block of the home's data.
 */
public class MarksEntity extends BaseDataEntity {

    private final List<MarkEntity> list = new ArrayList<>();

    public void addAll(List<MarkEntity> items) {
        list.addAll(items);
    }

    public List<MarkEntity> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 6;
    }
}
