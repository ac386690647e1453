package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Views of layout/regions_list: the region chooser's search box, its search button and the
 * region list (RegionsActivity).
 */
public final class RegionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final EditText searchInput;
  @NonNull public final TextView confirmView;
  @NonNull public final RecyclerView recyclerView;

  public RegionsListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull TextView confirmView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.confirmView = confirmView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionsListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.regions_list, null, false);
    int id = R.id.searchInput;
    EditText searchInput = ViewBindings.findChildViewById(root, id);
    if (searchInput != null) {
      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(root, id);
      if (confirmView != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
          return new RegionsListBinding((LinearLayout) root, searchInput, confirmView, recyclerView);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
