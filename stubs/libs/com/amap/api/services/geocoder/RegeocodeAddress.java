// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.RegeocodeAddress: the
// address of a reverse-geocoded point. The stand-in search has no address data, so only the
// formatted address (the point's own coordinates) is filled; the city name is empty.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;

    public RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }
}
