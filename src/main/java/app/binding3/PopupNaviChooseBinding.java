package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the navigation-app chooser (layout navi_choose), built by
 * app.monitor.NaviChooseBindingInflater: one button per map app, a cancel button and the divider.
 */
public final class PopupNaviChooseBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView amapButton;

  @NonNull public final TextView baiduButton;

  @NonNull public final TextView tencentButton;

  @NonNull public final TextView cancelButton;

  @NonNull public final View divider;

  public PopupNaviChooseBinding(@NonNull FrameLayout rootView, @NonNull TextView amapButton,
      @NonNull TextView baiduButton, @NonNull TextView tencentButton,
      @NonNull TextView cancelButton, @NonNull View divider) {
    this.rootView = rootView;
    this.amapButton = amapButton;
    this.baiduButton = baiduButton;
    this.tencentButton = tencentButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
