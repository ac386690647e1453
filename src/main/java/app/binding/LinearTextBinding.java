/*
 * Holds a LinearLayout root and one TextView passed in by its caller. It has no factory and looks
 * no views up, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  public final @NonNull LinearLayout rootLayout;

  public final @NonNull TextView titleView;

  public LinearTextBinding(
      @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.rootLayout = linearLayout;
    this.titleView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
