/*
 * Wraps a LinearLayout the caller has already built in the ViewBinding interface. getRoot hands
 * back that same layout, and nothing is inflated or looked up here.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  public LinearPanelBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
