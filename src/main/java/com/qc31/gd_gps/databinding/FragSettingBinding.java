package com.qc31.gd_gps.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_setting, built by SettingFragmentInflater: the four video type buttons
 * (badge, badge_1, badge_2, badge_3) and the two stream mode buttons (badge_4, badge_5). The
 * constructor takes badge_3 before badge_2, in layout order.
 */
public final class FragSettingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton videoType0;

  @NonNull
  public final RadioButton videoType1;

  @NonNull
  public final RadioButton videoType3;

  @NonNull
  public final RadioButton videoType2;

  @NonNull
  public final RadioButton secondaryMode;

  @NonNull
  public final RadioButton primaryMode;

  public FragSettingBinding(@NonNull CardView rootView, @NonNull RadioButton videoType0,
      @NonNull RadioButton videoType1, @NonNull RadioButton videoType3,
      @NonNull RadioButton videoType2, @NonNull RadioButton secondaryMode,
      @NonNull RadioButton primaryMode) {
    this.rootView = rootView;
    this.videoType0 = videoType0;
    this.videoType1 = videoType1;
    this.videoType3 = videoType3;
    this.videoType2 = videoType2;
    this.secondaryMode = secondaryMode;
    this.primaryMode = primaryMode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
