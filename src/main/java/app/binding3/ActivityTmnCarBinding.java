package app.binding3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qc31.gd_gps.R;

import app.tmn.ui.TmnCarBindingInflater;

/**
 * Terminal-to-car page (layout tmn_car): the plate search box, the list container hidden when no
 * car is left and the clear-selection text. Built by app.tmn.ui.TmnCarBindingInflater.
 */
public final class ActivityTmnCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvClear;

  public ActivityTmnCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout resultsContainer, @NonNull TextView tvContentLeft) {
    this.rootView = rootView;
    this.searchEdit = etSearch;
    this.emptyLayout = resultsContainer;
    this.tvClear = tvContentLeft;
  }

  /** The car list (the page's productRecyclerView). */
  @NonNull
  public RecyclerView getRecyclerView() {
    return rootView.findViewById(R.id.productRecyclerView);
  }

  @NonNull
  public static ActivityTmnCarBinding inflate(@NonNull LayoutInflater inflater) {
    return TmnCarBindingInflater.INSTANCE.invoke(inflater);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
