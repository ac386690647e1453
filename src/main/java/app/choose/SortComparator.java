/*
 * Orders values of several kinds, picking the rule by the mode given to the constructor. One
 * instance handles one kind of object, and its unchecked casts throw ClassCastException for any
 * other kind. The modes compare menus by number, files by modification time, GPS details, repair
 * ranges, stop and region car counts, strings, triple values, or views by elevation.
 */
package app.choose;

import android.view.View;


import app.lazy.TripleValue;
import app.locale.Logger;

import com.qc31.gd_gps.entity.GpsDetail;
import com.qc31.gd_gps.entity.MenuNo;
import com.qc31.gd_gps.entity.PoiStati;
import com.qc31.gd_gps.entity.RegionStats;
import com.qc31.gd_gps.entity.RepairInfo;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int index) {
        this.mode = index;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 give the same ordering, by getNo with the first argument passed
                // first.
                return Logger.compareValues(((MenuNo) o1).getNo(), ((MenuNo) o2).getNo());
            case 1:
                return Logger.compareValues(((MenuNo) o1).getNo(), ((MenuNo) o2).getNo());
            case 2:
                long lastModified1 = ((File) o1).lastModified();
                long lastModified2 = ((File) o2).lastModified();
                // Modes 2 and 15 both put the older file first. A file that does not exist reports
                // 0 from lastModified, so it sorts before every existing file.
                return Long.compare(lastModified1, lastModified2);
            case 3:
                // Modes 3 and 4 pass the second argument first, so they give the reverse of the
                // order compareValues gives for getCurAcc.
                return Logger.compareValues(((GpsDetail) o2).getCurAcc(), ((GpsDetail) o1).getCurAcc());
            case 4:
                return Logger.compareValues(((GpsDetail) o2).getCurAcc(), ((GpsDetail) o1).getCurAcc());
            case 5:
                return Logger.compareValues(((RepairInfo) o1).getRange(), ((RepairInfo) o2).getRange());
            case 6:
                // Modes 6 and 7 also swap the arguments. Sizes 5 and 2 are compared as
                // compareValues(2, 5), which reverses the order of the car collection sizes.
                return Logger.compareValues(((PoiStati) o2).getCarIds().size(), ((PoiStati) o1).getCarIds().size());
            case 7:
                return Logger.compareValues(((RegionStats) o2).getCarList().size(), ((RegionStats) o1).getCarList().size());
            case 9:
                // A null sorts before every string. Two nulls or the same
                // reference compare equal. Otherwise case is ignored, so "abc" and "ABC" tie.
                String first = (String) o1;
                String second = (String) o2;
                if (first == second) {
                    return 0;
                }
                if (first == null) {
                    return -1;
                }
                if (second == null) {
                    return 1;
                }
                return String.CASE_INSENSITIVE_ORDER.compare(first, second);
            case 10:
                // Mode 10 reads the third element of each TripleValue, which must hold an Integer
                // or null, or the cast throws.
                Integer num1 = (Integer) ((TripleValue) o1).third;
                Integer num2 = (Integer) ((TripleValue) o2).third;
                return Logger.compareValues(num1, num2);
            case 11:
                // The view with the larger ViewCompat.getZ value sorts first; equal values tie.
                View v1 = (View) o1;
                View v2 = (View) o2;
                float z1 = ViewCompat.getZ(v1);
                float z2 = ViewCompat.getZ(v2);
                int dir = 0;
                if (z1 > z2) {
                    dir = -1;
                } else if (z1 < z2) {
                    dir = 1;
                }
                return dir;
            case 14:
                // Mode 14 and every mode without a case, such as 8, 12 or 13, always throw. Both
                // arguments null gives a NullPointerException; any other pair gives
                // ClassCastException.
                if (o1 == null) {
                    o2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 15:
                long lMod1 = ((File) o1).lastModified();
                long lMod2 = ((File) o2).lastModified();
                int order;
                // Gives the same result as mode 2, computed with explicit branches.
                if (lMod1 < lMod2) {
                    order = -1;
                } else {
                    if (lMod1 > lMod2) {
                        order = 1;
                    } else {
                        order = 0;
                    }
                }
                return order;
            default:
                if (o1 == null) {
                    o2.getClass();
                    throw new ClassCastException();
                }
                throw new ClassCastException();
        }
    }
}
