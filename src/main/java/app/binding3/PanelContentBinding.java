/*
 * Joins a LinearLayout root with a nested MultiViewBinding, so the panel is reached as a whole
 * binding rather than as a single view.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.MultiViewBinding;

public final class PanelContentBinding implements ViewBinding {
  public final LinearLayout root;

  public final MultiViewBinding panel;

  public PanelContentBinding(@NonNull LinearLayout rootView, @NonNull MultiViewBinding panel) {
    this.root = rootView;
    this.panel = panel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
