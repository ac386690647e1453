package app.binding3;

import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Alarm handling page (layout activity_handle_alarm): two tabs, by alarm type and by car, over a
 * pager. Built by app.alarm.ActivityHandleAlarmBindingInflater.
 */
public final class ActivityHandleAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  /** The alarm-type tab. */
  @NonNull
  public final RadioButton tabFirst;

  /** The car tab. */
  @NonNull
  public final RadioButton tabSecond;

  public ActivityHandleAlarmBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull RadioButton alarmBtn, @NonNull RadioButton carBtn) {
    this.rootView = rootView;
    this.viewPager = pager;
    this.tabFirst = alarmBtn;
    this.tabSecond = carBtn;
  }

  @NonNull
  public ViewPager getPager() {
    return viewPager;
  }

  @NonNull
  public RadioButton getAlarmBtn() {
    return tabFirst;
  }

  @NonNull
  public RadioButton getCarBtn() {
    return tabSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
