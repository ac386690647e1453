package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of activity_cars_monitor_map.
 */
public final class CarsMonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout toolbarView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout loadingPanel;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView mapTypeText;

  @NonNull
  public final TextView trafficText;

  @NonNull
  public final ImageView trafficButton;

  @NonNull
  public final View zoomInButton;

  @NonNull
  public final View zoomOutButton;

  @NonNull
  public final View teamButton;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ImageView infoPanelToggle;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView carRecyclerView;

  private CarsMonitorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout toolbarView, @NonNull TextView label1, @NonNull TextView tvPlate, @NonNull LinearLayout titleView, @NonNull TextView titleText, @NonNull ImageView searchButton, @NonNull ImageView moreButton, @NonNull LinearLayout loadingPanel, @NonNull ImageView locationButton, @NonNull TextView tipView, @NonNull TextView tvCountdown, @NonNull TextView mapTypeText, @NonNull TextView trafficText, @NonNull ImageView trafficButton, @NonNull View zoomInButton, @NonNull View zoomOutButton, @NonNull View teamButton, @NonNull LinearLayout infoPanel, @NonNull ImageView infoPanelToggle, @NonNull LinearLayout panel, @NonNull LinearLayout bottomBar, @NonNull RecyclerView carRecyclerView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.label1 = label1;
    this.tvPlate = tvPlate;
    this.titleView = titleView;
    this.titleText = titleText;
    this.searchButton = searchButton;
    this.moreButton = moreButton;
    this.loadingPanel = loadingPanel;
    this.locationButton = locationButton;
    this.tipView = tipView;
    this.tvCountdown = tvCountdown;
    this.mapTypeText = mapTypeText;
    this.trafficText = trafficText;
    this.trafficButton = trafficButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.teamButton = teamButton;
    this.infoPanel = infoPanel;
    this.infoPanelToggle = infoPanelToggle;
    this.panel = panel;
    this.bottomBar = bottomBar;
    this.carRecyclerView = carRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarsMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cars_monitor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsMonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarView;
      LinearLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.loadingPanel;
      LinearLayout loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.locationButton;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.mapTypeText;
      TextView mapTypeText = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeText == null) {
        break missingId;
      }

      id = R.id.trafficText;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      id = R.id.trafficButton;
      ImageView trafficButton = ViewBindings.findChildViewById(rootView, id);
      if (trafficButton == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      View zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      View zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.teamButton;
      View teamButton = ViewBindings.findChildViewById(rootView, id);
      if (teamButton == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.infoPanelToggle;
      ImageView infoPanelToggle = ViewBindings.findChildViewById(rootView, id);
      if (infoPanelToggle == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.carRecyclerView;
      RecyclerView carRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carRecyclerView == null) {
        break missingId;
      }

      return new CarsMonitorBinding((RelativeLayout) rootView, toolbarView, label1, tvPlate, titleView, titleText, searchButton, moreButton, loadingPanel, locationButton, tipView, tvCountdown, mapTypeText, trafficText, trafficButton, zoomInButton, zoomOutButton, teamButton, infoPanel, infoPanelToggle, panel, bottomBar, carRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the screen's helpers read some views by.
  @NonNull
  public ImageView getBtnMore() {
    return moreButton;
  }

  @NonNull
  public ImageView getIvLoading() {
    return locationButton;
  }

  @NonNull
  public TextView getHintText() {
    return tipView;
  }
}
