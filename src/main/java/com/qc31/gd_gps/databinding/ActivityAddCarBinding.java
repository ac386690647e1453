/*
 * Binds the add-car layout's root and its sixteen child views to typed final fields. Callers
 * either inflate the layout through one of the inflate overloads or hand an already inflated root
 * to bind. Every path ends in bind, which resolves all sixteen children by id in a fixed order and
 * throws on the first one it cannot find. Because the fields are final, a binding points at the
 * same views for its whole lifetime.
 */
package com.qc31.gd_gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.StartEndEditText;

public final class ActivityAddCarBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. It is typed as LinearLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSimEnd;

  @NonNull
  public final EditText editTmnEnd;

  @NonNull
  public final ImageView ivAddPhotoCar;

  @NonNull
  public final ImageView ivAddPhotoTmn;

  @NonNull
  public final LinearLayout llAddTmnSign;

  @NonNull
  public final LeftRightTextView lrTvChooseTeam;

  @NonNull
  public final LeftRightTextView lrTvPlateColor;

  @NonNull
  public final RadioButton rdbDefine;

  @NonNull
  public final RadioButton rdbSim;

  @NonNull
  public final RadioButton rdbTmn;

  @NonNull
  public final StartEndEditText seeLogoDefine;

  @NonNull
  public final StartEndEditText seePlate;

  @NonNull
  public final StartEndEditText seeVideoPass;

  @NonNull
  public final TextView tvSimCode;

  @NonNull
  public final TextView tvTmn;

  @NonNull
  public final TextView tvTmnCode;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityAddCarBinding(@NonNull LinearLayout rootView, @NonNull EditText editSimEnd,
      @NonNull EditText editTmnEnd, @NonNull ImageView ivAddPhotoCar,
      @NonNull ImageView ivAddPhotoTmn, @NonNull LinearLayout llAddTmnSign,
      @NonNull LeftRightTextView lrTvChooseTeam, @NonNull LeftRightTextView lrTvPlateColor,
      @NonNull RadioButton rdbDefine, @NonNull RadioButton rdbSim, @NonNull RadioButton rdbTmn,
      @NonNull StartEndEditText seeLogoDefine, @NonNull StartEndEditText seePlate,
      @NonNull StartEndEditText seeVideoPass, @NonNull TextView tvSimCode, @NonNull TextView tvTmn,
      @NonNull TextView tvTmnCode) {
    this.rootView = rootView;
    this.editSimEnd = editSimEnd;
    this.editTmnEnd = editTmnEnd;
    this.ivAddPhotoCar = ivAddPhotoCar;
    this.ivAddPhotoTmn = ivAddPhotoTmn;
    this.llAddTmnSign = llAddTmnSign;
    this.lrTvChooseTeam = lrTvChooseTeam;
    this.lrTvPlateColor = lrTvPlateColor;
    this.rdbDefine = rdbDefine;
    this.rdbSim = rdbSim;
    this.rdbTmn = rdbTmn;
    this.seeLogoDefine = seeLogoDefine;
    this.seePlate = seePlate;
    this.seeVideoPass = seeVideoPass;
    this.tvSimCode = tvSimCode;
    this.tvTmn = tvTmn;
    this.tvTmnCode = tvTmnCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params. Attaching
    // is left to the next step, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break out of this labeled block leaves id naming
    // the view that was not found. Because the lookups run in this order, the first absent child
    // is the one reported, even if later ones are absent too.
    missingId: {
      id = R.id.editSimEnd;
      // findChildViewById searches below the root; a null result means the layout has no view with
      // this id there.
      EditText editSimEnd = ViewBindings.findChildViewById(rootView, id);
      if (editSimEnd == null) {
        break missingId;
      }

      id = R.id.editTmnEnd;
      EditText editTmnEnd = ViewBindings.findChildViewById(rootView, id);
      if (editTmnEnd == null) {
        break missingId;
      }

      id = R.id.ivAddPhotoCar;
      ImageView ivAddPhotoCar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhotoCar == null) {
        break missingId;
      }

      id = R.id.ivAddPhotoTmn;
      ImageView ivAddPhotoTmn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhotoTmn == null) {
        break missingId;
      }

      id = R.id.llAddTmnSign;
      LinearLayout llAddTmnSign = ViewBindings.findChildViewById(rootView, id);
      if (llAddTmnSign == null) {
        break missingId;
      }

      id = R.id.lrTvChooseTeam;
      LeftRightTextView lrTvChooseTeam = ViewBindings.findChildViewById(rootView, id);
      if (lrTvChooseTeam == null) {
        break missingId;
      }

      id = R.id.lrTvPlateColor;
      LeftRightTextView lrTvPlateColor = ViewBindings.findChildViewById(rootView, id);
      if (lrTvPlateColor == null) {
        break missingId;
      }

      id = R.id.rdbDefine;
      // The lookup's result is cast to the declared type on assignment, so the view with this id
      // must really be a RadioButton or a ClassCastException follows.
      RadioButton rdbDefine = ViewBindings.findChildViewById(rootView, id);
      if (rdbDefine == null) {
        break missingId;
      }

      id = R.id.rdbSim;
      RadioButton rdbSim = ViewBindings.findChildViewById(rootView, id);
      if (rdbSim == null) {
        break missingId;
      }

      id = R.id.rdbTmn;
      RadioButton rdbTmn = ViewBindings.findChildViewById(rootView, id);
      if (rdbTmn == null) {
        break missingId;
      }

      id = R.id.seeLogoDefine;
      StartEndEditText seeLogoDefine = ViewBindings.findChildViewById(rootView, id);
      if (seeLogoDefine == null) {
        break missingId;
      }

      id = R.id.seePlate;
      StartEndEditText seePlate = ViewBindings.findChildViewById(rootView, id);
      if (seePlate == null) {
        break missingId;
      }

      id = R.id.seeVideoPass;
      StartEndEditText seeVideoPass = ViewBindings.findChildViewById(rootView, id);
      if (seeVideoPass == null) {
        break missingId;
      }

      id = R.id.tvSimCode;
      TextView tvSimCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCode == null) {
        break missingId;
      }

      id = R.id.tvTmn;
      TextView tvTmn = ViewBindings.findChildViewById(rootView, id);
      if (tvTmn == null) {
        break missingId;
      }

      id = R.id.tvTmnCode;
      TextView tvTmnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTmnCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityAddCarBinding((LinearLayout) rootView, editSimEnd, editTmnEnd,
          ivAddPhotoCar, ivAddPhotoTmn, llAddTmnSign, lrTvChooseTeam, lrTvPlateColor, rdbDefine,
          rdbSim, rdbTmn, seeLogoDefine, seePlate, seeVideoPass, tvSimCode, tvTmn, tvTmnCode);
    }
    // Turns the numeric id into its resource name so the error message names the missing view. For
    // example, a layout that lacks tvTmnCode reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
