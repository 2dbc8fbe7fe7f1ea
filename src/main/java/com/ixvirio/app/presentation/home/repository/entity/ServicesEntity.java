package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class ServicesEntity {
    private String nextUpdateTs;
    private List<Object> serviceList;
    private List<RedHitEntity> redHitList;

    public String getNextUpdateTs() {
        return nextUpdateTs;
    }

    public List<Object> getServiceList() {
        return serviceList;
    }

    public List<RedHitEntity> getRedHitList() {
        return redHitList;
    }
}
