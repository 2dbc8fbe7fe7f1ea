package com.ixvirio.app.data.entity.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of the forum's home, one item of a list.
 */
public class ForumDataColumnsEntity extends ForumDataBaseEntity {

    private final List<ForumDataColumnEntity> list = new ArrayList<>();

    public void addAll(List<ForumDataColumnEntity> items) {
        list.addAll(items);
    }

    public List<ForumDataColumnEntity> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 7;
    }
}
