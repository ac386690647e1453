/*
 * Callback that receives the CarLick entry for a car the user tapped.
 */
package app.ui.widget;

import com.qc31.gd_gps.entity.CarLick;

public interface CarClickListener {
   void onCarClick(CarLick car);
}
