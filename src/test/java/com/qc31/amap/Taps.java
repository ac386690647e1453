package com.qc31.amap;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.map.cluster.ClusterItem;
import app.map.cluster.MarkerItem;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

/** Taps a list row the way a finger does: the row of a list (a RecyclerView's child) that shows a text. */
public final class Taps {

    private Taps() {
    }

    /** Waits for the row under {@code root} that shows {@code text} and clicks it; false when none shows. */
    public static boolean tapRow(View root, String text) throws InterruptedException {
        View[] row = new View[1];
        if (!AppDriver.waitFor(() -> (row[0] = find(root, text)) != null, 5000)) return false;
        row[0].performClick();
        AppDriver.idle();
        return true;
    }

    /** Touches {@code control}'s centre on its window as a finger does, so the view on top there takes it. */
    public static void touch(View control) throws Exception {
        com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach(control);
        AppDriver.waitFor(() -> false, 600);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        control.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The marker of the car {@code carId} standing alone (out of any cluster) on {@code map}; null while none shows. */
    public static Marker carMarker(AMap map, String carId) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getObject() instanceof MarkerItem && ((MarkerItem) m.getObject()).items.size() == 1
                    && ((ClusterItem) ((MarkerItem) m.getObject()).items.get(0)).getCarId().equals(carId)) return m;
        }
        return null;
    }

    /** Taps {@code marker} on the map view under {@code root} where a finger would: its icon's centre. */
    public static void tapMarker(View root, AMap map, Marker marker) {
        Point at = map.getProjection().toScreenLocation(marker.getPosition());
        View mapView = mapViewIn(root);
        float x = at.x + 24 * (0.5f - marker.getAnchorU()), y = at.y + 24 * (0.5f - marker.getAnchorV());
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View mapViewIn(View view) {
        if (view instanceof MapView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = mapViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
