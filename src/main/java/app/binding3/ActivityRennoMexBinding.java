package app.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout/activity_fwd_rev (built by app.rennomex.ui.RennoMexBindingInflater): the tilt
 * report's three state check boxes, under the names RennoMexActivity uses.
 */
public final class ActivityRennoMexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final CheckBox buttonStart;
  @NonNull public final CheckBox buttonMiddle;
  @NonNull public final CheckBox buttonEnd;

  public ActivityRennoMexBinding(@NonNull LinearLayout rootView, @NonNull CheckBox buttonStart,
      @NonNull CheckBox buttonMiddle, @NonNull CheckBox buttonEnd) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.buttonMiddle = buttonMiddle;
    this.buttonEnd = buttonEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
