package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the five menu buttons of map_refresh_layout (MapMorePopup), in the
 * layout's order.
 */
public final class MapMorePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView satelliteButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView thirdButton;

  public MapMorePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView recordButton,
      @NonNull TextView refreshButton, @NonNull TextView satelliteButton,
      @NonNull TextView secondaryButton, @NonNull TextView thirdButton) {
    this.rootView = rootView;
    this.recordButton = recordButton;
    this.refreshButton = refreshButton;
    this.satelliteButton = satelliteButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.map_refresh_layout, null, false);
    int id;
    missingId: {
      id = R.id.map_refresh_layout_content_satellite_map;
      TextView recordButton = ViewBindings.findChildViewById(root, id);
      if (recordButton == null) {
        break missingId;
      }
      id = R.id.map_refresh_layout_content_standard_map;
      TextView refreshButton = ViewBindings.findChildViewById(root, id);
      if (refreshButton == null) {
        break missingId;
      }
      id = R.id.map_refresh_layout_content_terrain_map;
      TextView satelliteButton = ViewBindings.findChildViewById(root, id);
      if (satelliteButton == null) {
        break missingId;
      }
      id = R.id.map_refresh_layout_ic_more_arrow;
      TextView secondaryButton = ViewBindings.findChildViewById(root, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.map_refresh_layout_street_view_map;
      TextView thirdButton = ViewBindings.findChildViewById(root, id);
      if (thirdButton == null) {
        break missingId;
      }
      return new MapMorePopupBinding((LinearLayout) root, recordButton, refreshButton,
          satelliteButton, secondaryButton, thirdButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
