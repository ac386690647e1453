package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of sign_fragment (built by app.carinfo.SignBindingInflater): the signal-table header
 * (view0), the reminder-table header (view1) and the shared list.
 */
public final class SignFragmentBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout view0;

  @NonNull public final LinearLayout view1;

  @NonNull public final RecyclerView recyclerView;

  public SignFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout view0,
      @NonNull LinearLayout view1, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.view0 = view0;
    this.view1 = view1;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
