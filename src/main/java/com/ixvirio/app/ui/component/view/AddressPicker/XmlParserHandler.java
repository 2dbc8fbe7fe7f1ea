package com.ixvirio.app.ui.component.view.AddressPicker;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the address data: {@code <province name="..."><city name="..."><district name="..." zipcode="..."/>}
 * elements, nested, in document order.
 */
public class XmlParserHandler extends DefaultHandler {

    private final List<ProvinceModel> provinceList = new ArrayList<>();
    private List<CityModel> cities;
    private List<DistrictModel> districts;

    public List<ProvinceModel> getDataList() {
        return provinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String name = attributes.getValue("name");
        switch (qName) {
            case "province":
                cities = new ArrayList<>();
                provinceList.add(new ProvinceModel(name, cities, provinceList.size()));
                break;
            case "city":
                districts = new ArrayList<>();
                if (cities != null) {
                    cities.add(new CityModel(name, districts, cities.size()));
                }
                break;
            case "district":
                if (districts != null) {
                    districts.add(new DistrictModel(name, attributes.getValue("zipcode"), districts.size()));
                }
                break;
            default:
                break;
        }
    }
}
