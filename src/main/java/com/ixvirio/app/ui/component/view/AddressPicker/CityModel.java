package com.ixvirio.app.ui.component.view.AddressPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A city of a province, with its districts and its place in the province's list. */
public class CityModel {
    private final String name;
    private final List<DistrictModel> districtList;
    private final int index;

    public CityModel(String name, List<DistrictModel> districtList, int index) {
        this.name = name;
        this.districtList = districtList;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    /** The districts by name. */
    public Map<String, DistrictModel> getDistrictModelMap() {
        Map<String, DistrictModel> map = new HashMap<>();
        for (DistrictModel district : districtList) {
            map.put(district.getName(), district);
        }
        return map;
    }

    public int getIndex() {
        return index;
    }
}
