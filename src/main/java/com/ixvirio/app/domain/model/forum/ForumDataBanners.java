package com.ixvirio.app.domain.model.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * The banners of the forum's home, one item of a list.
 */
public class ForumDataBanners extends ForumDataBase {

    private final List<ForumDataBanner> list = new ArrayList<>();

    public void add(ForumDataBanner item) {
        list.add(item);
    }

    public List<ForumDataBanner> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 5;
    }
}
