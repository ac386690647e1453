// Stand-in for the AMap search SDK class com.amap.api.services.poisearch.PoiSearch (the real
// one asks AMap's remote POI web service). searchPOIAsyn looks through the small place list in
// PlaceList: the places whose name or kind holds the keyword (any case) and, with a bound, that
// lie within its range of its centre, nearest first; it answers one page of the query's size on
// the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        String key = q == null || q.getQueryString() == null ? "" : q.getQueryString().trim().toLowerCase();
        List<PoiItem> found = new ArrayList<>();
        List<Double> away = new ArrayList<>();
        for (Object[] p : PlaceList.PLACES) {
            if (!((String) p[1]).toLowerCase().contains(key) && !((String) p[2]).toLowerCase().contains(key)) continue;
            LatLonPoint at = new LatLonPoint((Double) p[4], (Double) p[5]);
            double metres = b == null ? 0 : metres(b.getCenter(), at);
            if (b != null && metres > b.getRange()) continue;
            int i = 0;
            while (i < away.size() && away.get(i) <= metres) i++;
            away.add(i, metres);
            found.add(i, new PoiItem((String) p[0], at, (String) p[1], (String) p[3]));
        }
        int size = q == null ? 20 : Math.max(1, q.getPageSize());
        int from = q == null ? 0 : Math.max(0, q.getPageNum() - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        int pages = (found.size() + size - 1) / size;
        new Handler(Looper.getMainLooper()).post(() -> {
            OnPoiSearchListener l = listener;
            if (l != null) {
                l.onPoiSearched(new PoiResult(q, b, page, pages), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }
}
