package app.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;

/**
 * Binding of activity_dialog_location (built by app.map.DialogLocationInflater): the root frame,
 * which also closes the dialog when tapped, and the map.
 */
public final class ActivityDialogLocationBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout confirmButton;

  @NonNull public final MapView mapView;

  public ActivityDialogLocationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout confirmButton, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
