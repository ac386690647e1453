package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Map marker and label settings page (layout activity_map_marker2).
 */
public final class MapMakerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backColor;

  @NonNull
  public final ImageView locMarkerView;

  @NonNull
  public final ImageView speedBackColor;

  @NonNull
  public final ImageView textColor;

  @NonNull
  public final LinearLayout speedHint;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final LinearLayout verticalList;

  @NonNull
  public final RadioGroup horReLayout;

  @NonNull
  public final RadioGroup sizeGroup;

  @NonNull
  public final RadioButton commonColor;

  @NonNull
  public final RadioButton hasSpeed;

  @NonNull
  public final RadioButton horBtn;

  @NonNull
  public final RadioButton markerWidthMiddle;

  @NonNull
  public final RadioButton markerWidthNone;

  @NonNull
  public final RadioButton markerWidthOff;

  @NonNull
  public final RadioButton markerWidthOn;

  @NonNull
  public final RadioButton noSpeed;

  @NonNull
  public final RadioButton prevRecord;

  @NonNull
  public final RadioButton sizeBig;

  @NonNull
  public final RadioButton sizeLarge;

  @NonNull
  public final RadioButton sizeMedium;

  @NonNull
  public final RadioButton sizeSmall;

  @NonNull
  public final RadioButton solidColor;

  @NonNull
  public final RadioButton typeHorIs;

  @NonNull
  public final RadioButton typeVerIs;

  @NonNull
  public final RadioButton userChoose;

  @NonNull
  public final RadioButton verBtn;

  @NonNull
  public final TextView plateNoExample;

  @NonNull
  public final TextView textSpeedExample;

  @NonNull
  public final FrameLayout confirmBtn;

  private MapMakerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backColor,
      @NonNull ImageView locMarkerView,
      @NonNull ImageView speedBackColor,
      @NonNull ImageView textColor,
      @NonNull LinearLayout speedHint,
      @NonNull LinearLayout typeLayout,
      @NonNull LinearLayout verticalList,
      @NonNull RadioGroup horReLayout,
      @NonNull RadioGroup sizeGroup,
      @NonNull RadioButton commonColor,
      @NonNull RadioButton hasSpeed,
      @NonNull RadioButton horBtn,
      @NonNull RadioButton markerWidthMiddle,
      @NonNull RadioButton markerWidthNone,
      @NonNull RadioButton markerWidthOff,
      @NonNull RadioButton markerWidthOn,
      @NonNull RadioButton noSpeed,
      @NonNull RadioButton prevRecord,
      @NonNull RadioButton sizeBig,
      @NonNull RadioButton sizeLarge,
      @NonNull RadioButton sizeMedium,
      @NonNull RadioButton sizeSmall,
      @NonNull RadioButton solidColor,
      @NonNull RadioButton typeHorIs,
      @NonNull RadioButton typeVerIs,
      @NonNull RadioButton userChoose,
      @NonNull RadioButton verBtn,
      @NonNull TextView plateNoExample,
      @NonNull TextView textSpeedExample,
      @NonNull FrameLayout confirmBtn) {
    this.rootView = rootView;
    this.backColor = backColor;
    this.locMarkerView = locMarkerView;
    this.speedBackColor = speedBackColor;
    this.textColor = textColor;
    this.speedHint = speedHint;
    this.typeLayout = typeLayout;
    this.verticalList = verticalList;
    this.horReLayout = horReLayout;
    this.sizeGroup = sizeGroup;
    this.commonColor = commonColor;
    this.hasSpeed = hasSpeed;
    this.horBtn = horBtn;
    this.markerWidthMiddle = markerWidthMiddle;
    this.markerWidthNone = markerWidthNone;
    this.markerWidthOff = markerWidthOff;
    this.markerWidthOn = markerWidthOn;
    this.noSpeed = noSpeed;
    this.prevRecord = prevRecord;
    this.sizeBig = sizeBig;
    this.sizeLarge = sizeLarge;
    this.sizeMedium = sizeMedium;
    this.sizeSmall = sizeSmall;
    this.solidColor = solidColor;
    this.typeHorIs = typeHorIs;
    this.typeVerIs = typeVerIs;
    this.userChoose = userChoose;
    this.verBtn = verBtn;
    this.plateNoExample = plateNoExample;
    this.textSpeedExample = textSpeedExample;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The plate label preview, under the name the colour picker uses. */
  @NonNull
  public TextView getCarLabel() {
    return plateNoExample;
  }

  /** The speed label preview, under the name the colour picker uses. */
  @NonNull
  public TextView getSpeedLabel() {
    return textSpeedExample;
  }

  @NonNull
  public ImageView getTextColorView() {
    return textColor;
  }

  @NonNull
  public ImageView getCarColorView() {
    return backColor;
  }

  @NonNull
  public ImageView getSpeedColorView() {
    return speedBackColor;
  }

  @NonNull
  public static MapMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_marker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView backColor = ViewBindings.findChildViewById(rootView, id);
      if (backColor == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView locMarkerView = ViewBindings.findChildViewById(rootView, id);
      if (locMarkerView == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView speedBackColor = ViewBindings.findChildViewById(rootView, id);
      if (speedBackColor == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.activity_map_marker2_linear_layout;
      LinearLayout speedHint = ViewBindings.findChildViewById(rootView, id);
      if (speedHint == null) {
        break missingId;
      }

      id = R.id.activity_map_marker2_linear_layout2;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.activity_map_marker2_linear_layout3;
      LinearLayout verticalList = ViewBindings.findChildViewById(rootView, id);
      if (verticalList == null) {
        break missingId;
      }

      id = R.id.group1;
      RadioGroup horReLayout = ViewBindings.findChildViewById(rootView, id);
      if (horReLayout == null) {
        break missingId;
      }

      id = R.id.group2;
      RadioGroup sizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeGroup == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton commonColor = ViewBindings.findChildViewById(rootView, id);
      if (commonColor == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton hasSpeed = ViewBindings.findChildViewById(rootView, id);
      if (hasSpeed == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton horBtn = ViewBindings.findChildViewById(rootView, id);
      if (horBtn == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton markerWidthMiddle = ViewBindings.findChildViewById(rootView, id);
      if (markerWidthMiddle == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton markerWidthNone = ViewBindings.findChildViewById(rootView, id);
      if (markerWidthNone == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton markerWidthOff = ViewBindings.findChildViewById(rootView, id);
      if (markerWidthOff == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton markerWidthOn = ViewBindings.findChildViewById(rootView, id);
      if (markerWidthOn == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton noSpeed = ViewBindings.findChildViewById(rootView, id);
      if (noSpeed == null) {
        break missingId;
      }

      id = R.id.radio9;
      RadioButton prevRecord = ViewBindings.findChildViewById(rootView, id);
      if (prevRecord == null) {
        break missingId;
      }

      id = R.id.radio10;
      RadioButton sizeBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeBig == null) {
        break missingId;
      }

      id = R.id.radio11;
      RadioButton sizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = R.id.radio12;
      RadioButton sizeMedium = ViewBindings.findChildViewById(rootView, id);
      if (sizeMedium == null) {
        break missingId;
      }

      id = R.id.radio13;
      RadioButton sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = R.id.radio14;
      RadioButton solidColor = ViewBindings.findChildViewById(rootView, id);
      if (solidColor == null) {
        break missingId;
      }

      id = R.id.radio15;
      RadioButton typeHorIs = ViewBindings.findChildViewById(rootView, id);
      if (typeHorIs == null) {
        break missingId;
      }

      id = R.id.radio16;
      RadioButton typeVerIs = ViewBindings.findChildViewById(rootView, id);
      if (typeVerIs == null) {
        break missingId;
      }

      id = R.id.radio17;
      RadioButton userChoose = ViewBindings.findChildViewById(rootView, id);
      if (userChoose == null) {
        break missingId;
      }

      id = R.id.radio18;
      RadioButton verBtn = ViewBindings.findChildViewById(rootView, id);
      if (verBtn == null) {
        break missingId;
      }

      id = R.id.activity_map_marker2_text_view;
      TextView plateNoExample = ViewBindings.findChildViewById(rootView, id);
      if (plateNoExample == null) {
        break missingId;
      }

      id = R.id.speedView;
      TextView textSpeedExample = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedExample == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      FrameLayout confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new MapMakerBinding((LinearLayout) rootView, backColor, locMarkerView, speedBackColor, textColor, speedHint, typeLayout, verticalList, horReLayout, sizeGroup, commonColor, hasSpeed, horBtn, markerWidthMiddle, markerWidthNone, markerWidthOff, markerWidthOn, noSpeed, prevRecord, sizeBig, sizeLarge, sizeMedium, sizeSmall, solidColor, typeHorIs, typeVerIs, userChoose, verBtn, plateNoExample, textSpeedExample, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
