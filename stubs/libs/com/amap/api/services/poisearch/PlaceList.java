// Stand-in data for the AMap search SDK stand-in (PoiSearch): a small list of places around
// Shenzhen's Futian district that the POI search looks through, as AMap's POI service would
// look through its own. Each row: id, name, kind, address, latitude, longitude.
package com.amap.api.services.poisearch;

final class PlaceList {
    static final Object[][] PLACES = {
            {"P001", "Civic Center Parking", "Parking", "Fuzhong 3rd Rd", 22.5431, 114.0579},
            {"P002", "Futian Station Parking", "Parking", "Yitian Rd", 22.5367, 114.0551},
            {"P003", "Lianhuashan Park Parking", "Parking", "Hongli Rd", 22.5548, 114.0601},
            {"P004", "Window of the World Parking", "Parking", "Shennan Blvd", 22.5366, 113.9736},
            {"P005", "Shangbu Gas Station", "Traffic", "Shennan Middle Rd", 22.5418, 114.0790},
            {"P006", "Huaqiang North Service Area", "Facilities", "Huaqiang North Rd", 22.5461, 114.0846},
            {"P007", "Shennan-Caitian Crossing", "Crossing", "Caitian Rd", 22.5404, 114.0491},
            {"P008", "Futian Port Parking", "Parking", "Guangshen Expressway", 22.5160, 114.0670},
    };

    private PlaceList() {
    }
}
