package com.qc31.amap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.amap.R;

/** View binding of layout/activity_map_region2 (the region map screen). */
public final class ActivityMapRegion2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView rotateIcon;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView mapTypeLabel;

  @NonNull
  public final TextView plateLabel;

  @NonNull
  public final ImageView trafficButton;

  @NonNull
  public final ImageView mapTypeButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView locateButton;

  @NonNull
  public final Button zoomInButton;

  @NonNull
  public final Button zoomOutButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final Button followButton;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView carNameText;

  private ActivityMapRegion2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnMore, @NonNull LinearLayout loadingView, @NonNull ImageView rotateIcon, @NonNull TextView countdownText, @NonNull TextView mapTypeLabel, @NonNull TextView plateLabel, @NonNull ImageView trafficButton, @NonNull ImageView mapTypeButton, @NonNull ImageView settingsButton, @NonNull ImageView locateButton, @NonNull Button zoomInButton, @NonNull Button zoomOutButton, @NonNull Button exitButton, @NonNull Button followButton, @NonNull LinearLayout infoPanel, @NonNull RecyclerView recyclerView, @NonNull TextView carNameText) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.loadingView = loadingView;
    this.rotateIcon = rotateIcon;
    this.countdownText = countdownText;
    this.mapTypeLabel = mapTypeLabel;
    this.plateLabel = plateLabel;
    this.trafficButton = trafficButton;
    this.mapTypeButton = mapTypeButton;
    this.settingsButton = settingsButton;
    this.locateButton = locateButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.exitButton = exitButton;
    this.followButton = followButton;
    this.infoPanel = infoPanel;
    this.recyclerView = recyclerView;
    this.carNameText = carNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRegion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRegion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_region2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRegion2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rotateIcon;
      ImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.mapTypeLabel;
      TextView mapTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeLabel == null) {
        break missingId;
      }

      id = R.id.plateLabel;
      TextView plateLabel = ViewBindings.findChildViewById(rootView, id);
      if (plateLabel == null) {
        break missingId;
      }

      id = R.id.trafficButton;
      ImageView trafficButton = ViewBindings.findChildViewById(rootView, id);
      if (trafficButton == null) {
        break missingId;
      }

      id = R.id.mapTypeButton;
      ImageView mapTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.locateButton;
      ImageView locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      Button zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      Button zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.carNameText;
      TextView carNameText = ViewBindings.findChildViewById(rootView, id);
      if (carNameText == null) {
        break missingId;
      }

      return new ActivityMapRegion2Binding((RelativeLayout) rootView, btnMore, loadingView, rotateIcon, countdownText, mapTypeLabel, plateLabel, trafficButton, mapTypeButton, settingsButton, locateButton, zoomInButton, zoomOutButton, exitButton, followButton, infoPanel, recyclerView, carNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
