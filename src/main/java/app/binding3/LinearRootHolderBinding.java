/*
 * Carries only a LinearLayout root as a ViewBinding, with no child fields and no lookup of its
 * own.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootHolderBinding implements ViewBinding {
  public final LinearLayout root;

  public LinearRootHolderBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
