// Stand-in for the AMap search SDK class com.amap.api.services.geocoder.GeocodeSearch (the
// real one asks AMap's remote web service). Reverse geocoding is answered locally, on the main
// thread, with code 1000: the address is the query point itself formatted as "lat, lng" (six
// decimals); no place names are invented, so the city is an empty string.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("reverse geocoding needs a query point");
        }
        LatLonPoint p = query.getPoint();
        String formatted = String.format(Locale.US, "%.6f, %.6f", p.getLatitude(), p.getLongitude());
        return new RegeocodeAddress(formatted, "");
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnGeocodeSearchListener l = listener;
            if (l == null) return;
            try {
                l.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)),
                        AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                l.onRegeocodeSearched(null, 1200);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
