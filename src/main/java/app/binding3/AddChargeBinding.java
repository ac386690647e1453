package app.binding3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

import app.charge.AddChargeBindingFactory;

/**
 * Add / modify charge page (layout activity_add_charge): the plate, dates, money, mode toggles,
 * days, interval, phone and remark. Built by app.charge.AddChargeBindingFactory.
 */
public final class AddChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dayEdit;

  @NonNull
  public final TextView dayUnitText;

  @NonNull
  public final EditText desEdit;

  @NonNull
  public final LeftRightTextView endDateItem;

  @NonNull
  public final TextView extraOptionItem;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EditText intervalEdit;

  @NonNull
  public final TextView modeAItem;

  @NonNull
  public final TextView modeBItem;

  @NonNull
  public final TextView modeCItem;

  @NonNull
  public final TextView modeDItem;

  @NonNull
  public final TextView modeEItem;

  @NonNull
  public final TextView modeFItem;

  @NonNull
  public final TextView modeGItem;

  @NonNull
  public final UnitEditText moneyInput;

  @NonNull
  public final TextView optionItem;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioButton ownerRadio;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LeftRightTextView plateItem;

  @NonNull
  public final LeftRightTextView startDateItem;

  public AddChargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dayEdit,
      @NonNull TextView dayUnitText,
      @NonNull EditText desEdit,
      @NonNull LeftRightTextView endDateItem,
      @NonNull TextView extraOptionItem,
      @NonNull LinearLayout infoLayout,
      @NonNull EditText intervalEdit,
      @NonNull TextView modeAItem,
      @NonNull TextView modeBItem,
      @NonNull TextView modeCItem,
      @NonNull TextView modeDItem,
      @NonNull TextView modeEItem,
      @NonNull TextView modeFItem,
      @NonNull TextView modeGItem,
      @NonNull UnitEditText moneyInput,
      @NonNull TextView optionItem,
      @NonNull RadioButton otherRadio,
      @NonNull RadioButton ownerRadio,
      @NonNull EditText phoneEdit,
      @NonNull LeftRightTextView plateItem,
      @NonNull LeftRightTextView startDateItem) {
    this.rootView = rootView;
    this.dayEdit = dayEdit;
    this.dayUnitText = dayUnitText;
    this.desEdit = desEdit;
    this.endDateItem = endDateItem;
    this.extraOptionItem = extraOptionItem;
    this.infoLayout = infoLayout;
    this.intervalEdit = intervalEdit;
    this.modeAItem = modeAItem;
    this.modeBItem = modeBItem;
    this.modeCItem = modeCItem;
    this.modeDItem = modeDItem;
    this.modeEItem = modeEItem;
    this.modeFItem = modeFItem;
    this.modeGItem = modeGItem;
    this.moneyInput = moneyInput;
    this.optionItem = optionItem;
    this.otherRadio = otherRadio;
    this.ownerRadio = ownerRadio;
    this.phoneEdit = phoneEdit;
    this.plateItem = plateItem;
    this.startDateItem = startDateItem;
  }

  /**
   * The fields under the short names the field handler uses: b days, d interval, and the mode
   * toggles p A, o B, q C, r D, u E, s F, l G.
   */
  @NonNull
  public EditText getB() {
    return dayEdit;
  }

  @NonNull
  public EditText getD() {
    return intervalEdit;
  }

  @NonNull
  public TextView getP() {
    return modeAItem;
  }

  @NonNull
  public TextView getO() {
    return modeBItem;
  }

  @NonNull
  public TextView getQ() {
    return modeCItem;
  }

  @NonNull
  public TextView getR() {
    return modeDItem;
  }

  @NonNull
  public TextView getU() {
    return modeEItem;
  }

  @NonNull
  public TextView getS() {
    return modeFItem;
  }

  @NonNull
  public TextView getL() {
    return modeGItem;
  }

  /** The date rows under the names the field handler (i, h) and the date picker use. */
  @NonNull
  public LeftRightTextView getI() {
    return startDateItem;
  }

  @NonNull
  public LeftRightTextView getH() {
    return endDateItem;
  }

  @NonNull
  public LeftRightTextView getStartTimeView() {
    return startDateItem;
  }

  @NonNull
  public LeftRightTextView getEndTimeView() {
    return endDateItem;
  }

  @NonNull
  public static AddChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return AddChargeBindingFactory.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
