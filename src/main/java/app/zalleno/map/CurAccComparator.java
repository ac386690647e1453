/*
 * A comparator for GpsDetail items keyed on their current ACC value.
 */
package app.zalleno.map;

import app.locale.Logger;

import com.qc31.gd_gps.entity.GpsDetail;

import java.util.Comparator;

// Orders vehicles by current ACC state, descending.
public final class CurAccComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // second is passed before first, which reverses the argument order.
        return Logger.compareValues(((GpsDetail) second).getCurAcc(), ((GpsDetail) first).getCurAcc());
    }
}
