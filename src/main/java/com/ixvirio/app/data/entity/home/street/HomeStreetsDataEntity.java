package com.ixvirio.app.data.entity.home.street;

import com.ixvirio.app.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of the home street, one block of the home's data.
 */
public class HomeStreetsDataEntity extends BaseDataEntity {

    private final List<HomeStreetDataEntity> list = new ArrayList<>();

    public void addAll(List<HomeStreetDataEntity> items) {
        list.addAll(items);
    }

    public List<HomeStreetDataEntity> getList() {
        return list;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
