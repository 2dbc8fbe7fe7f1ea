package com.ixvirio.app.data.entity.forum;

import java.util.ArrayList;
import java.util.List;

/**
 * The banners of the forum's home, one item of a list.
 */
public class ForumDataBannersEntity extends ForumDataBaseEntity {

    private final List<ForumDataBannerEntity> list = new ArrayList<>();

    public void addAll(List<ForumDataBannerEntity> items) {
        list.addAll(items);
    }

    public List<ForumDataBannerEntity> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 5;
    }
}
