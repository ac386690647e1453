package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oil.electric.ActivityOilElectricInflater;

/**
 * Oil / power control page (layout activity_oil_electric): the four command options. Built by
 * oil.electric.ActivityOilElectricInflater.
 */
public final class ActivityOilElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton button;

  @NonNull
  public final RadioButton button1;

  @NonNull
  public final RadioButton button2;

  @NonNull
  public final RadioButton button3;

  public ActivityOilElectricBinding(@NonNull LinearLayout rootView, @NonNull RadioButton button,
      @NonNull RadioButton button1, @NonNull RadioButton button2, @NonNull RadioButton button3) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
  }

  /** The options under the names the screen reads them by, in the order of the model types. */
  @NonNull
  public RadioButton getOptionOne() {
    return button;
  }

  @NonNull
  public RadioButton getOptionTwo() {
    return button1;
  }

  @NonNull
  public RadioButton getOptionThree() {
    return button2;
  }

  @NonNull
  public RadioButton getOptionFour() {
    return button3;
  }

  @NonNull
  public static ActivityOilElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityOilElectricInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
