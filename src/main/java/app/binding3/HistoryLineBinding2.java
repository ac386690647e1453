package app.binding3;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the single-car track query tab (layout fragment_car_line). CarLineBindingInflater
 * looks up the views and passes them in: the three filter boxes, the speed and stop-duration
 * inputs, the mileage calendar button and the quick time list.
 */
public final class HistoryLineBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final CheckBox box;
  @NonNull public final CheckBox box1;
  @NonNull public final CheckBox box2;
  @NonNull public final EditText speed;
  @NonNull public final EditText duration;
  @NonNull public final ImageView backButton;
  @NonNull public final RecyclerView timeLines;

  public HistoryLineBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox box,
      @NonNull CheckBox box1, @NonNull CheckBox box2, @NonNull EditText speed,
      @NonNull EditText duration, @NonNull ImageView backButton, @NonNull RecyclerView timeLines) {
    this.rootView = rootView;
    this.box = box;
    this.box1 = box1;
    this.box2 = box2;
    this.speed = speed;
    this.duration = duration;
    this.backButton = backButton;
    this.timeLines = timeLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
