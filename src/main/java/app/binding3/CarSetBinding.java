package app.binding3;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.SwitchView;

/** View binding of layout/car_set (car-account settings); built by sydemex.CarSetBindingInflater. */
public final class CarSetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LeftRightTextView cycleItem;
  public final SwitchView voiceSwitch;
  public final SwitchView trackingSwitch;
  public final SwitchView firstRunSwitch;
  public final SwitchView centerModeSwitch;
  public final SwitchView lineInfoSwitch;
  public final SwitchView mapCarSwitch;
  public final SwitchView extraSwitch;
  public final TextView uploadItem;
  public final TextView secondItem;
  public final TextView thirdItem;

  public CarSetBinding(LinearLayout rootView, LeftRightTextView cycleItem, SwitchView voiceSwitch,
      SwitchView trackingSwitch, SwitchView firstRunSwitch, SwitchView centerModeSwitch,
      SwitchView lineInfoSwitch, SwitchView mapCarSwitch, SwitchView extraSwitch, TextView uploadItem,
      TextView secondItem, TextView thirdItem) {
    this.rootView = rootView;
    this.cycleItem = cycleItem;
    this.voiceSwitch = voiceSwitch;
    this.trackingSwitch = trackingSwitch;
    this.firstRunSwitch = firstRunSwitch;
    this.centerModeSwitch = centerModeSwitch;
    this.lineInfoSwitch = lineInfoSwitch;
    this.mapCarSwitch = mapCarSwitch;
    this.extraSwitch = extraSwitch;
    this.uploadItem = uploadItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
