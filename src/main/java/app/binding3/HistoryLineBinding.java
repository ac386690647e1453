package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.historyline.HistoryLineInflater;

import com.haibin.calendarview.CalendarView;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/**
 * Binding of the track query page (layout history_line). HistoryLineInflater looks up the views
 * it passes to the constructor; the result shortcuts, the info row, the remark input, the tab row
 * and the quick time list are looked up here. The getters give the same views under the other
 * names the page's helpers use.
 */
public final class HistoryLineBinding implements ViewBinding {
  @NonNull public final LinearLayout llRoot;
  @NonNull public final View rootView;
  @NonNull public final CalendarView calendarView;
  @NonNull public final CheckBox cbShowSpeed;
  @NonNull public final CheckBox cbFilterEffective;
  @NonNull public final CheckBox cbGps;
  @NonNull public final EditText etSpeed;
  @NonNull public final EditText etDuration;
  @NonNull public final ImageView btnLastDate;
  @NonNull public final ImageView btnNextDate;
  @NonNull public final ImageView btnNextCalendar;
  @NonNull public final LinearLayout llCalendar;
  @NonNull public final LinearLayout llNormal;
  @NonNull public final LeftRightTextView lrvCar;
  @NonNull public final RadioButton rbCustomRange;
  @NonNull public final RadioButton llTravel;
  @NonNull public final RadioButton llMileage;
  @NonNull public final RadioButton llHistoryTrack;
  @NonNull public final TextView tvAcSpeed;
  @NonNull public final TextView tvStopTime;
  @NonNull public final RadioGroup rgTimeRange;
  @NonNull public final TextView tvPlate;
  @NonNull public final TextView tvDateTime;
  @NonNull public final TextView tvDateDayTime;
  /** The year-month header above the calendar (tvDateTime), as DateRangeBinder writes it. */
  @NonNull public final TextView monthText;
  /** The shown month's mileage line. */
  @NonNull public final TextView mileText;
  @NonNull public final LinearLayout llStop;
  @NonNull public final LinearLayout llAlarm;
  @NonNull public final LinearLayout llOverspeed;
  @NonNull public final LinearLayout infoLayout;
  @NonNull public final EditText otherInput;
  @NonNull public final LinearLayout tabLayout;
  @NonNull public final RecyclerView recyclerViewChooseTime;

  public HistoryLineBinding(@NonNull LinearLayout llRoot, @NonNull CalendarView calendarView,
      @NonNull CheckBox cbShowSpeed, @NonNull CheckBox cbFilterEffective, @NonNull CheckBox cbGps,
      @NonNull EditText etSpeed, @NonNull EditText etDuration, @NonNull ImageView btnLastDate,
      @NonNull ImageView btnNextDate, @NonNull ImageView btnNextCalendar, @NonNull View rootView,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llNormal,
      @NonNull LeftRightTextView lrvCar, @NonNull RadioButton rbCustomRange,
      @NonNull RadioButton llTravel, @NonNull RadioButton llMileage,
      @NonNull RadioButton llHistoryTrack, @NonNull TextView tvAcSpeed,
      @NonNull TextView tvStopTime, @NonNull RadioGroup rgTimeRange, @NonNull TextView tvPlate,
      @NonNull TextView tvDateTime, @NonNull TextView tvDateDayTime,
      @NonNull TextView mileText) {
    this.llRoot = llRoot;
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cbShowSpeed = cbShowSpeed;
    this.cbFilterEffective = cbFilterEffective;
    this.cbGps = cbGps;
    this.etSpeed = etSpeed;
    this.etDuration = etDuration;
    this.btnLastDate = btnLastDate;
    this.btnNextDate = btnNextDate;
    this.btnNextCalendar = btnNextCalendar;
    this.llCalendar = llCalendar;
    this.llNormal = llNormal;
    this.lrvCar = lrvCar;
    this.rbCustomRange = rbCustomRange;
    this.llTravel = llTravel;
    this.llMileage = llMileage;
    this.llHistoryTrack = llHistoryTrack;
    this.tvAcSpeed = tvAcSpeed;
    this.tvStopTime = tvStopTime;
    this.rgTimeRange = rgTimeRange;
    this.tvPlate = tvPlate;
    this.tvDateTime = tvDateTime;
    this.tvDateDayTime = tvDateDayTime;
    this.monthText = tvDateTime;
    this.mileText = mileText;
    this.llStop = required(rootView, R.id.history_line_stop);
    this.llAlarm = required(rootView, R.id.history_line_alarm);
    this.llOverspeed = required(rootView, R.id.history_line_overspeed);
    this.infoLayout = required(rootView, R.id.history_line_info);
    this.otherInput = required(rootView, R.id.history_line_other);
    this.tabLayout = required(rootView, R.id.history_line_tabs);
    this.recyclerViewChooseTime = required(rootView, R.id.history_line_recycler_view);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return (T) view;
  }

  @NonNull
  public static HistoryLineBinding inflate(@NonNull LayoutInflater inflater) {
    return HistoryLineInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return llRoot;
  }

  @NonNull
  public CalendarView getBlCalendar() {
    return calendarView;
  }

  @NonNull
  public EditText getEtAcSpeed() {
    return etSpeed;
  }

  @NonNull
  public EditText getEtStopTime() {
    return etDuration;
  }

  @NonNull
  public ImageView getNextMonthButton() {
    return btnNextCalendar;
  }

  @NonNull
  public LeftRightTextView getLtPlate() {
    return lrvCar;
  }

  @NonNull
  public LeftRightTextView getCarText() {
    return lrvCar;
  }

  @NonNull
  public TextView getTitleText() {
    return mileText;
  }

  @NonNull
  public TextView getTvYearMonth() {
    return monthText;
  }

  @NonNull
  public TextView getSummaryText() {
    return tvDateDayTime;
  }
}
