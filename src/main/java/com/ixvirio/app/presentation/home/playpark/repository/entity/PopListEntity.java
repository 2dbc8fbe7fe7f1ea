package com.ixvirio.app.presentation.home.playpark.repository.entity;

import java.util.List;

public class PopListEntity {

    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    public static class ActivityBean {
    }
}
