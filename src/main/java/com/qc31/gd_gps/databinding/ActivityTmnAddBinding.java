package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/**
 * Add-terminal page (layout activity_tmn_add): the team row, the key type choice, the terminal
 * number with its scan button, the SIM / device id and terminal key inputs, the tip and the photos.
 */
public final class ActivityTmnAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LeftRightTextView teamRow;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView extraButton;

  /** The SIM / device id input. */
  @NonNull
  public final UnitEditText mainItem;

  /** The terminal key input, shown for the key type. */
  @NonNull
  public final UnitEditText extraItem;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView photoList;

  private ActivityTmnAddBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView teamRow,
      @NonNull RadioGroup typeGroup, @NonNull EditText inputText, @NonNull TextView extraButton,
      @NonNull UnitEditText mainItem, @NonNull UnitEditText extraItem, @NonNull TextView tipText,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.teamRow = teamRow;
    this.typeGroup = typeGroup;
    this.inputText = inputText;
    this.extraButton = extraButton;
    this.mainItem = mainItem;
    this.extraItem = extraItem;
    this.tipText = tipText;
    this.photoList = photoList;
  }

  /** The rows under the names the result callbacks and the screen read them by. */
  @NonNull
  public LeftRightTextView getItemTeam() {
    return teamRow;
  }

  @NonNull
  public EditText getEtCode() {
    return inputText;
  }

  @NonNull
  public UnitEditText getDeviceIdRow() {
    return mainItem;
  }

  @NonNull
  public UnitEditText getNumberRow() {
    return extraItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tmn_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmnAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.teamRow;
      LeftRightTextView teamRow = ViewBindings.findChildViewById(rootView, id);
      if (teamRow == null) break missingId;
      id = R.id.typeGroup;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) break missingId;
      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) break missingId;
      id = R.id.extraButton;
      TextView extraButton = ViewBindings.findChildViewById(rootView, id);
      if (extraButton == null) break missingId;
      id = R.id.mainItem;
      UnitEditText mainItem = ViewBindings.findChildViewById(rootView, id);
      if (mainItem == null) break missingId;
      id = R.id.extraItem;
      UnitEditText extraItem = ViewBindings.findChildViewById(rootView, id);
      if (extraItem == null) break missingId;
      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) break missingId;
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) break missingId;
      return new ActivityTmnAddBinding((LinearLayout) rootView, teamRow, typeGroup, inputText,
          extraButton, mainItem, extraItem, tipText, photoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
