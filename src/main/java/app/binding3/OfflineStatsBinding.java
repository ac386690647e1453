package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.CarBaseTextView;

/**
 * Views of layout/offline_stats (built by app.ui.offline.OfflineStatsBindingInflater): the three
 * filter tabs (all / offline above / offline within N days), the two day inputs and the team row,
 * also under the names OfflineStatsActivity and MultiListener use.
 */
public final class OfflineStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final CarBaseTextView carView;

  @NonNull
  public final TextView tvShowMatch;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvShowClear;

  /* The same views under the names the screen and the team-result listener use. */
  @NonNull
  public final TextView tabToday;
  @NonNull
  public final TextView tabWeek;
  @NonNull
  public final TextView tabMonth;
  @NonNull
  public final EditText startTimeInput;
  @NonNull
  public final EditText endTimeInput;
  @NonNull
  public final CarBaseTextView pickerButton;
  @NonNull
  public final CarBaseTextView teamItem;

  public OfflineStatsBinding(@NonNull LinearLayout rootView, @NonNull EditText etMin,
      @NonNull EditText etMax, @NonNull CarBaseTextView carView, @NonNull TextView tvShowMatch,
      @NonNull TextView tvShowAll, @NonNull TextView tvShowClear) {
    this.rootView = rootView;
    this.etMin = etMin;
    this.etMax = etMax;
    this.carView = carView;
    this.tvShowMatch = tvShowMatch;
    this.tvShowAll = tvShowAll;
    this.tvShowClear = tvShowClear;
    this.tabToday = tvShowAll;
    this.tabWeek = tvShowClear;
    this.tabMonth = tvShowMatch;
    this.startTimeInput = etMin;
    this.endTimeInput = etMax;
    this.pickerButton = carView;
    this.teamItem = carView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
