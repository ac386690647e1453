// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.GeocodeResult: the
// forward-geocoding result type of OnGeocodeSearchListener. The app never starts a forward
// geocode, so the stand-in search never creates one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
