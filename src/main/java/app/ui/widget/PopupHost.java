package app.ui.widget;

import com.qc31.gd_gps.entity.CarLick;

/** Receives the car picked in the car search dropdown (EditPopup). */
public interface PopupHost {
   void onCarPicked(CarLick car);
}
