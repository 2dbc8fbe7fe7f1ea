package com.ixvirio.app.presentation.home.repository.entity;

import java.util.List;

public class ServicesEntity {
    private String nextUpdateTs;
    private List<ServiceEntity> serviceList;
    private List<RedHitEntity> redHitList;

    public String getNextUpdateTs() {
        return nextUpdateTs;
    }

    public List<ServiceEntity> getServiceList() {
        return serviceList;
    }

    public List<RedHitEntity> getRedHitList() {
        return redHitList;
    }
}
