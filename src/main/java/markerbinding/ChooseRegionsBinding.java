package markerbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout/custom_mylocation_layout (a car marker: icon, speed and plate), which MarkerView
 * looks up itself and hands in.
 */
public final class ChooseRegionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final LinearLayout markerLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView plateText;

  public ChooseRegionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView carIcon,
      @NonNull LinearLayout markerLayout, @NonNull TextView speedText, @NonNull TextView plateText) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.markerLayout = markerLayout;
    this.speedText = speedText;
    this.plateText = plateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
