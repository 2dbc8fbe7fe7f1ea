package com.ixvirio.app.domain.model.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of the forum's home, one item of a list.
 */
public class ForumDataColumns extends ForumDataBase {

    private final List<ForumDataColumn> list = new ArrayList<>();

    public void add(ForumDataColumn item) {
        list.add(item);
    }

    public List<ForumDataColumn> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 7;
    }
}
