package com.ixvirio.app.ui.component.view.AddressPicker;

/** A district of a city, with its zip code and its place in the city's list. */
public class DistrictModel {
    private final String name;
    private final String zipcode;
    private final int index;

    public DistrictModel(String name, String zipcode, int index) {
        this.name = name;
        this.zipcode = zipcode;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public int getIndex() {
        return index;
    }
}
