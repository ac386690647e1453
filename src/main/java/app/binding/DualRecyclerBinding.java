/*
 * Wraps a root view and one RecyclerView found under it. Two factories look up different child ids
 * and tag the result with classId 0 or 1. bind delegates to the second factory and inflate to the
 * first, and both RecyclerView accessors return the same list. A factory whose child is absent
 * throws instead of returning a binding.
 */
package app.binding;

import app.util.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerBinding implements ViewBinding {
  /**
   * Records which factory built this binding; getRoot returns rootView for every value.
   */
  public final int classId;

  public final @NonNull View rootView;

  public final @NonNull RecyclerView listView;

  public DualRecyclerBinding(@NonNull View rootView, @NonNull RecyclerView listView,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (classId) {
      case 0:
      default:
        return rootView;
      case 1:
        return rootView;
    }
  }

  public static DualRecyclerBinding bindFirstList(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup store its id and jump to the one shared throw
    // below, while a successful lookup returns from inside the block.
    missingId: {
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.productRecyclerView, rootView);
      if (listView == null) {
        id = com.qc31.gd_gps.R.id.productRecyclerView;
        break missingId;
      }
      return new DualRecyclerBinding(rootView, listView, 0);
    }
    // The id is resolved to its resource name only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DualRecyclerBinding bindSecondList(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(
          com.qc31.gd_gps.R.id.recyclerView, rootView);
      if (listView == null) {
        id = com.qc31.gd_gps.R.id.recyclerView;
        break missingId;
      }
      return new DualRecyclerBinding(rootView, listView, 1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as bindSecondList.
   */
  public static DualRecyclerBinding bind(@NonNull View rootView) {
    return bindSecondList(rootView);
  }

  /** The list under the name some screens read it by. */
  @NonNull
  public RecyclerView getRecyclerView() {
    return listView;
  }

  @NonNull
  public RecyclerView getRecycler() {
    return listView;
  }

  /** A toolbar list page (activity_toolbar_recycler_top) bound through its first list. */
  @NonNull
  public static DualRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return bindFirstList(inflater.inflate(com.qc31.gd_gps.R.layout.activity_toolbar_recycler_top, null, false));
  }
}
