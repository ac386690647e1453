package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds typed references to the views of popup_activity_map.
 */
public final class PopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View splashView;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final View btnMarker;

  @NonNull
  public final View btnPrev;

  @NonNull
  public final View btnLocate;

  @NonNull
  public final View expandButton;

  @NonNull
  public final View btnCenter;

  @NonNull
  public final View btnFold;

  @NonNull
  public final View btnSettings;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final LinearLayout llFeatureFooter;

  @NonNull
  public final FrameLayout flPopLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLightMode;

  private PopupBinding(@NonNull RelativeLayout rootView, @NonNull View splashView, @NonNull ImageView videoImage, @NonNull LinearLayout videoContainer, @NonNull View btnMarker, @NonNull View btnPrev, @NonNull View btnLocate, @NonNull View expandButton, @NonNull View btnCenter, @NonNull View btnFold, @NonNull View btnSettings, @NonNull LinearLayout panel, @NonNull LinearLayout llFeatureFooter, @NonNull FrameLayout flPopLocation, @NonNull TextView tvTitle, @NonNull ImageView ivLightMode) {
    this.rootView = rootView;
    this.splashView = splashView;
    this.videoImage = videoImage;
    this.videoContainer = videoContainer;
    this.btnMarker = btnMarker;
    this.btnPrev = btnPrev;
    this.btnLocate = btnLocate;
    this.expandButton = expandButton;
    this.btnCenter = btnCenter;
    this.btnFold = btnFold;
    this.btnSettings = btnSettings;
    this.panel = panel;
    this.llFeatureFooter = llFeatureFooter;
    this.flPopLocation = flPopLocation;
    this.tvTitle = tvTitle;
    this.ivLightMode = ivLightMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splashView;
      View splashView = ViewBindings.findChildViewById(rootView, id);
      if (splashView == null) {
        break missingId;
      }

      id = R.id.videoImage;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.btnMarker;
      View btnMarker = ViewBindings.findChildViewById(rootView, id);
      if (btnMarker == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      View btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnLocate;
      View btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.expandButton;
      View expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.btnCenter;
      View btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btnFold;
      View btnFold = ViewBindings.findChildViewById(rootView, id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      View btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.llFeatureFooter;
      LinearLayout llFeatureFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFeatureFooter == null) {
        break missingId;
      }

      id = R.id.flPopLocation;
      FrameLayout flPopLocation = ViewBindings.findChildViewById(rootView, id);
      if (flPopLocation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivLightMode;
      ImageView ivLightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivLightMode == null) {
        break missingId;
      }

      return new PopupBinding((RelativeLayout) rootView, splashView, videoImage, videoContainer, btnMarker, btnPrev, btnLocate, expandButton, btnCenter, btnFold, btnSettings, panel, llFeatureFooter, flPopLocation, tvTitle, ivLightMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
