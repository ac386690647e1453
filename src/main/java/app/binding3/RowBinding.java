/*
 * Pairs a LinearLayout root with a single LeftRightTextView row as one ViewBinding; both come from
 * the constructor, and getRoot returns the layout.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.custom.LeftRightTextView;

public final class RowBinding implements ViewBinding {
  public final LinearLayout root;

  public final LeftRightTextView row;

  public RowBinding(@NonNull LinearLayout rootView, @NonNull LeftRightTextView first) {
    this.root = rootView;
    this.row = first;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
