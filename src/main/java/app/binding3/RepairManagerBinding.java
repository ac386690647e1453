package app.binding3;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;

/** The rows of a repair record (ticket, car and terminal), bound on the screen that includes them. */
public final class RepairManagerBinding implements ViewBinding {
  private final View rootView;

  public final LeftRightTextView tickNameItem;
  public final LeftRightTextView tmnKeyItem;
  public final LeftRightTextView tickPhoneItem;
  public final LeftRightTextView plateItem;
  public final LeftRightTextView simCardItem;
  public final LeftRightTextView tickTimeItem;
  public final LeftRightTextView tmnNoItem;
  public final TextView tickDescText;
  public final int classId;

  public RepairManagerBinding(View rootView, LeftRightTextView tickNameItem, LeftRightTextView tmnKeyItem,
      LeftRightTextView tickPhoneItem, LeftRightTextView plateItem, LeftRightTextView simCardItem,
      LeftRightTextView tickTimeItem, LeftRightTextView tmnNoItem, TextView tickDescText, int classId) {
    this.rootView = rootView;
    this.tickNameItem = tickNameItem;
    this.tmnKeyItem = tmnKeyItem;
    this.tickPhoneItem = tickPhoneItem;
    this.plateItem = plateItem;
    this.simCardItem = simCardItem;
    this.tickTimeItem = tickTimeItem;
    this.tmnNoItem = tmnNoItem;
    this.tickDescText = tickDescText;
    this.classId = classId;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
