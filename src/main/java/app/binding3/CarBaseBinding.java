package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Views of a car's base-info tab, from either of its two layouts: fragment_car_base_old
 * (app.carinfo.CarBaseBindingInflater2, the labelled fields) or fragment_car_base
 * (app.carinfo.CarBaseBindingInflater, the lists and terminal buttons). The fields of the other
 * layout stay null.
 */
public final class CarBaseBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;
  public final ImageView ftvZk;
  public final ImageView ftvZj;
  public final ImageView ftvZz;
  public final CarBaseTextView tvAbsWarning;
  public final CarBaseTextView tvAirBrakeWarning;
  public final CarBaseTextView tvBatteryLow;
  public final CarBaseTextView tvCarCarrier;
  public final CarBaseTextView tvCarCategory;
  public final CarBaseTextView tvCarDptTm;
  public final CarBaseTextView tvCarEmps;
  public final CarBaseTextView tvCarFirm;
  public final CarBaseTextView tvCarVn;
  public final CarBaseTextView tvCarYear;
  public final CarBaseTextView tvCo2;
  public final CarBaseTextView tvEngineFail;
  public final CarBaseTextView tvEngineLowPressure;
  public final CarBaseTextView tvEngineTemperature;
  public final CarBaseTextView tvFrozenDate;
  public final CarBaseTextView tvNoxModel;
  public final CarBaseTextView tvOilCapacity;
  public final CarBaseTextView tvOilWarning;
  public final CarBaseTextView tvOilWarning2;
  public final CarBaseTextView tvSteeringFail;
  public final CarBaseTextView tvEmission;
  public final CarBaseTextView tvHydrogen;
  public final TextView tvKey1;
  public final TextView tvKey2;
  public final TextView tvMapSatellite;
  public final View rrv5;
  public final NestedScrollView scrollView;
  public final RadioButton rbAdas;
  public final RadioButton rbMain;
  public final RadioButton rbVideo;
  public final RadioGroup rgTmn;
  public final RecyclerView rvCarInfo;
  public final RecyclerView rvLocation;
  public final RecyclerView rvOwner;
  public final RecyclerView rvTmn;
  public final TextView tvTmnTitle;

  /** Fields of fragment_car_base_old. */
  public CarBaseBinding(@NonNull NestedScrollView rootView, ImageView ftvZk, ImageView ftvZj, ImageView ftvZz, CarBaseTextView tvAbsWarning, CarBaseTextView tvAirBrakeWarning, CarBaseTextView tvBatteryLow, CarBaseTextView tvCarCarrier, CarBaseTextView tvCarCategory, CarBaseTextView tvCarDptTm, CarBaseTextView tvCarEmps, CarBaseTextView tvCarFirm, CarBaseTextView tvCarVn, CarBaseTextView tvCarYear, CarBaseTextView tvCo2, CarBaseTextView tvEngineFail, CarBaseTextView tvEngineLowPressure, CarBaseTextView tvEngineTemperature, CarBaseTextView tvFrozenDate, CarBaseTextView tvNoxModel, CarBaseTextView tvOilCapacity, CarBaseTextView tvOilWarning, CarBaseTextView tvOilWarning2, CarBaseTextView tvSteeringFail, CarBaseTextView tvEmission, CarBaseTextView tvHydrogen, TextView tvKey1, TextView tvKey2, TextView tvMapSatellite, View rrv5) {
    this.rootView = rootView;
    this.ftvZk = ftvZk;
    this.ftvZj = ftvZj;
    this.ftvZz = ftvZz;
    this.tvAbsWarning = tvAbsWarning;
    this.tvAirBrakeWarning = tvAirBrakeWarning;
    this.tvBatteryLow = tvBatteryLow;
    this.tvCarCarrier = tvCarCarrier;
    this.tvCarCategory = tvCarCategory;
    this.tvCarDptTm = tvCarDptTm;
    this.tvCarEmps = tvCarEmps;
    this.tvCarFirm = tvCarFirm;
    this.tvCarVn = tvCarVn;
    this.tvCarYear = tvCarYear;
    this.tvCo2 = tvCo2;
    this.tvEngineFail = tvEngineFail;
    this.tvEngineLowPressure = tvEngineLowPressure;
    this.tvEngineTemperature = tvEngineTemperature;
    this.tvFrozenDate = tvFrozenDate;
    this.tvNoxModel = tvNoxModel;
    this.tvOilCapacity = tvOilCapacity;
    this.tvOilWarning = tvOilWarning;
    this.tvOilWarning2 = tvOilWarning2;
    this.tvSteeringFail = tvSteeringFail;
    this.tvEmission = tvEmission;
    this.tvHydrogen = tvHydrogen;
    this.tvKey1 = tvKey1;
    this.tvKey2 = tvKey2;
    this.tvMapSatellite = tvMapSatellite;
    this.rrv5 = rrv5;
    this.scrollView = null;
    this.rbAdas = null;
    this.rbMain = null;
    this.rbVideo = null;
    this.rgTmn = null;
    this.rvCarInfo = null;
    this.rvLocation = null;
    this.rvOwner = null;
    this.rvTmn = null;
    this.tvTmnTitle = null;
  }

  /** Fields of fragment_car_base. */
  public CarBaseBinding(@NonNull NestedScrollView rootView, NestedScrollView scrollView, RadioButton rbAdas, RadioButton rbMain, RadioButton rbVideo, RadioGroup rgTmn, RecyclerView rvCarInfo, RecyclerView rvLocation, RecyclerView rvOwner, RecyclerView rvTmn, TextView tvTmnTitle) {
    this.rootView = rootView;
    this.ftvZk = null;
    this.ftvZj = null;
    this.ftvZz = null;
    this.tvAbsWarning = null;
    this.tvAirBrakeWarning = null;
    this.tvBatteryLow = null;
    this.tvCarCarrier = null;
    this.tvCarCategory = null;
    this.tvCarDptTm = null;
    this.tvCarEmps = null;
    this.tvCarFirm = null;
    this.tvCarVn = null;
    this.tvCarYear = null;
    this.tvCo2 = null;
    this.tvEngineFail = null;
    this.tvEngineLowPressure = null;
    this.tvEngineTemperature = null;
    this.tvFrozenDate = null;
    this.tvNoxModel = null;
    this.tvOilCapacity = null;
    this.tvOilWarning = null;
    this.tvOilWarning2 = null;
    this.tvSteeringFail = null;
    this.tvEmission = null;
    this.tvHydrogen = null;
    this.tvKey1 = null;
    this.tvKey2 = null;
    this.tvMapSatellite = null;
    this.rrv5 = null;
    this.scrollView = scrollView;
    this.rbAdas = rbAdas;
    this.rbMain = rbMain;
    this.rbVideo = rbVideo;
    this.rgTmn = rgTmn;
    this.rvCarInfo = rvCarInfo;
    this.rvLocation = rvLocation;
    this.rvOwner = rvOwner;
    this.rvTmn = rvTmn;
    this.tvTmnTitle = tvTmnTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  // The detail rows of fragment_car_base_old, as the tab fills them (CallbackHandler kind 8); null
  // in the other layout. The three icons also stand for the phone groups they dial or switch.
  public LeftRightTextView getPlateRow() { return rootView.findViewById(R.id.plate_row); }
  public LeftRightTextView getBrandRow() { return rootView.findViewById(R.id.brand_row); }
  public LeftRightTextView getExpRow() { return rootView.findViewById(R.id.exp_row); }
  public LeftRightTextView getTimeRow() { return rootView.findViewById(R.id.time_row); }
  public LeftRightTextView getAccTimeRow() { return rootView.findViewById(R.id.acc_time_row); }
  public LeftRightTextView getStatusRow() { return rootView.findViewById(R.id.status_row); }
  public LeftRightTextView getOwnerRow() { return rootView.findViewById(R.id.owner_row); }
  public LeftRightTextView getTeamRow() { return rootView.findViewById(R.id.team_row); }
  public LeftRightTextView getStopRow() { return rootView.findViewById(R.id.stop_row); }
  public LeftRightTextView getMileRow() { return rootView.findViewById(R.id.mile_row); }
  public LeftRightTextView getPreMileRow() { return rootView.findViewById(R.id.pre_mile_row); }
  public LeftRightTextView getSignRow() { return rootView.findViewById(R.id.sign_row); }
  public LeftRightTextView getSimRow() { return rootView.findViewById(R.id.sim_row); }
  public LeftRightTextView getSatelliteRow() { return rootView.findViewById(R.id.satellite_row); }
  public LeftRightTextView getTerminalRow() { return rootView.findViewById(R.id.terminal_row); }
  public LeftRightTextView getTerminalKeyRow() { return rootView.findViewById(R.id.terminal_key_row); }
  public LeftRightTextView getTerminalTypeRow() { return rootView.findViewById(R.id.terminal_type_row); }
  public LeftRightTextView getTerminalExpiryRow() { return rootView.findViewById(R.id.terminal_expiry_row); }
  public LeftRightTextView getTerminalModelRow() { return rootView.findViewById(R.id.terminal_model_row); }
  public LeftRightTextView getSimMealRow() { return rootView.findViewById(R.id.sim_meal_row); }
  public LeftRightTextView getSimTypeRow() { return rootView.findViewById(R.id.sim_type_row); }
  public LeftRightTextView getDescRow() { return rootView.findViewById(R.id.desc_row); }
  public TextView getPhoneText() { return rootView.findViewById(R.id.phone_text); }
  public TextView getAddressText() { return rootView.findViewById(R.id.address_text); }
  public TextView getDriverNameText() { return rootView.findViewById(R.id.driver_name_text); }
  public View getPhoneGroup() { return ftvZz; }
  public View getDriverPhoneGroup() { return ftvZj; }
  public View getDriverSwitchGroup() { return ftvZk; }
}
