package com.ixvirio.app.ui.component.view.AddressPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A province, with its cities and its place in the list of provinces. */
public class ProvinceModel {
    private final String name;
    private final List<CityModel> cityList;
    private final int index;

    public ProvinceModel(String name, List<CityModel> cityList, int index) {
        this.name = name;
        this.cityList = cityList;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    /** The cities by name. */
    public Map<String, CityModel> getCityModelMap() {
        Map<String, CityModel> map = new HashMap<>();
        for (CityModel city : cityList) {
            map.put(city.getName(), city);
        }
        return map;
    }

    public int getIndex() {
        return index;
    }
}
