package app.binding3;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.SwitchView;

/** View binding of layout/system_set; built by app.binding.inflate.SystemSetBindingInflater. */
public final class SystemSetBinding implements ViewBinding {
  public final LinearLayout root;

  public final EditText addressEdit;
  public final LinearLayout backButton;
  public final LinearLayout adSettingRow;
  public final LeftRightTextView languageItem;
  public final SwitchView pushSwitch;
  public final SwitchView alarmSwitch;
  public final SwitchView sensorSwitch;
  public final SwitchView recordSwitch;
  public final SwitchView speedAlarmSwitch;
  public final SwitchView fatigueAlarmSwitch;
  public final SwitchView locationSwitch;
  public final SwitchView mapCarSwitch;
  public final TextView streamDefaultView;
  public final TextView streamOptionA;
  public final TextView streamOptionB;
  public final TextView speedText;
  public final TextView floatOnOption;
  public final TextView floatOffOption;
  public final TextView privacyItem;
  public final TextView permissionItem;

  public SystemSetBinding(LinearLayout root, EditText addressEdit, LinearLayout backButton,
      LinearLayout adSettingRow, LeftRightTextView languageItem, SwitchView pushSwitch,
      SwitchView alarmSwitch, SwitchView sensorSwitch, SwitchView recordSwitch,
      SwitchView speedAlarmSwitch, SwitchView fatigueAlarmSwitch, SwitchView locationSwitch,
      SwitchView mapCarSwitch, TextView streamDefaultView, TextView streamOptionA,
      TextView streamOptionB, TextView speedText, TextView floatOnOption, TextView floatOffOption,
      TextView privacyItem, TextView permissionItem) {
    this.root = root;
    this.addressEdit = addressEdit;
    this.backButton = backButton;
    this.adSettingRow = adSettingRow;
    this.languageItem = languageItem;
    this.pushSwitch = pushSwitch;
    this.alarmSwitch = alarmSwitch;
    this.sensorSwitch = sensorSwitch;
    this.recordSwitch = recordSwitch;
    this.speedAlarmSwitch = speedAlarmSwitch;
    this.fatigueAlarmSwitch = fatigueAlarmSwitch;
    this.locationSwitch = locationSwitch;
    this.mapCarSwitch = mapCarSwitch;
    this.streamDefaultView = streamDefaultView;
    this.streamOptionA = streamOptionA;
    this.streamOptionB = streamOptionB;
    this.speedText = speedText;
    this.floatOnOption = floatOnOption;
    this.floatOffOption = floatOffOption;
    this.privacyItem = privacyItem;
    this.permissionItem = permissionItem;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
