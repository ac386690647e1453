/*
 * Pairs a RelativeLayout root with a Material TabLayout as one ViewBinding; both views come from
 * the constructor, and getRoot returns the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabBinding implements ViewBinding {
  public final RelativeLayout root;

  public final TabLayout tabs;

  public TabBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout first) {
    this.root = rootView;
    this.tabs = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
