package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * Holds the list of the included content layout (the include of wrapped_content).
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ContentBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ContentBinding((ViewGroup) rootView, recyclerView);
  }
}
