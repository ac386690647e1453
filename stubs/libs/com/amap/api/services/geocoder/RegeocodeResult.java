// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.RegeocodeResult: a
// reverse-geocoding request together with the address found for it.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery regeocodeQuery;
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeQuery regeocodeQuery, RegeocodeAddress regeocodeAddress) {
        this.regeocodeQuery = regeocodeQuery;
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return regeocodeQuery;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
