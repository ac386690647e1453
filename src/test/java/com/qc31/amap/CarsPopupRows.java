package com.qc31.amap;

import androidx.recyclerview.widget.RecyclerView;

import com.qc31.gd_gps.entity.GpsDetail;
import com.qc31.gd_gps.ui.popup.CarsPopup;

import java.util.List;

/** Taps a car's row in a map screen's cars popup once the popup lists it. */
public final class CarsPopupRows {

    private CarsPopupRows() {
    }

    public static boolean tap(CarsPopup popup, String carId) throws InterruptedException {
        int[] row = {-1};
        RecyclerView list = popup.binding.drawableMenu;
        if (!AppDriver.waitFor(() -> {
            List<GpsDetail> cars = popup.getAdapter().getData();
            for (int i = 0; i < cars.size(); i++) if (carId.equals(cars.get(i).getCarId())) row[0] = i;
            if (row[0] >= 0) list.scrollToPosition(row[0]);
            return row[0] >= 0 && list.findViewHolderForAdapterPosition(row[0]) != null;
        }, 8000)) return false;
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        AppDriver.idle();
        return true;
    }
}
