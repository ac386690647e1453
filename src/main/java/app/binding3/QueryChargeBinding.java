package app.binding3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

import app.charge.QueryChargeBindingFactory;

/**
 * Charge query page (layout activity_query_charge): the car filter, the charge section with its
 * dates, money, modes, days, interval, phone and remark, and the add / modify / cancel actions.
 * Built by app.charge.QueryChargeBindingFactory.
 */
public final class QueryChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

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
  public final LeftRightTextView filterItem;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EditText intervalEdit;

  @NonNull
  public final TextView lastOptionItem;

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
  public final LeftRightTextView moneyItem;

  @NonNull
  public final TextView optionItem;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioButton ownerRadio;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LeftRightTextView startDateItem;

  public QueryChargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull EditText dayEdit,
      @NonNull TextView dayUnitText,
      @NonNull EditText desEdit,
      @NonNull LeftRightTextView endDateItem,
      @NonNull TextView extraOptionItem,
      @NonNull LeftRightTextView filterItem,
      @NonNull LinearLayout infoLayout,
      @NonNull EditText intervalEdit,
      @NonNull TextView lastOptionItem,
      @NonNull TextView modeAItem,
      @NonNull TextView modeBItem,
      @NonNull TextView modeCItem,
      @NonNull TextView modeDItem,
      @NonNull TextView modeEItem,
      @NonNull TextView modeFItem,
      @NonNull TextView modeGItem,
      @NonNull LeftRightTextView moneyItem,
      @NonNull TextView optionItem,
      @NonNull RadioButton otherRadio,
      @NonNull RadioButton ownerRadio,
      @NonNull EditText phoneEdit,
      @NonNull LeftRightTextView startDateItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dayEdit = dayEdit;
    this.dayUnitText = dayUnitText;
    this.desEdit = desEdit;
    this.endDateItem = endDateItem;
    this.extraOptionItem = extraOptionItem;
    this.filterItem = filterItem;
    this.infoLayout = infoLayout;
    this.intervalEdit = intervalEdit;
    this.lastOptionItem = lastOptionItem;
    this.modeAItem = modeAItem;
    this.modeBItem = modeBItem;
    this.modeCItem = modeCItem;
    this.modeDItem = modeDItem;
    this.modeEItem = modeEItem;
    this.modeFItem = modeFItem;
    this.modeGItem = modeGItem;
    this.moneyItem = moneyItem;
    this.optionItem = optionItem;
    this.otherRadio = otherRadio;
    this.ownerRadio = ownerRadio;
    this.phoneEdit = phoneEdit;
    this.startDateItem = startDateItem;
  }

  /** The charge section under the name the click handler uses. */
  @NonNull
  public LinearLayout getLlCharge() {
    return infoLayout;
  }

  /** The remark under the name the click handler uses. */
  @NonNull
  public EditText getEditFeeRemark() {
    return desEdit;
  }

  @NonNull
  public static QueryChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return QueryChargeBindingFactory.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
