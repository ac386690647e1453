/*
 * Wraps a LinearLayout root and the DrawerLayout inside it as one ViewBinding; getRoot returns the
 * LinearLayout, not the drawer, and both views come from the caller.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class DrawerBinding implements ViewBinding {
  public final LinearLayout root;

  public final DrawerLayout drawer;

  public DrawerBinding(@NonNull LinearLayout rootView, @NonNull DrawerLayout drawer) {
    this.root = rootView;
    this.drawer = drawer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
