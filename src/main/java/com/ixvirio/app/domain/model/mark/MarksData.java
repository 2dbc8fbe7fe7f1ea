package com.ixvirio.app.domain.model.mark;

import com.ixvirio.app.domain.model.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The red marks of the home, one block of the home's data.
 */
public class MarksData extends BaseData {

    private final List<MarkData> list = new ArrayList<>();

    public void addAll(List<MarkData> items) {
        list.addAll(items);
    }

    public List<MarkData> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 6;
    }
}
