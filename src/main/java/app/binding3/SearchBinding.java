package app.binding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_list, the monitor list page (built by
 * app.monitor.list.FragmentListBindingInflater): the search box, its clear button (also named
 * clearButton) and the search action.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etSearch;

  @NonNull public final ImageView ivClean;

  @NonNull public final ImageView clearButton;

  @NonNull public final TextView tvSearch;

  public SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClean, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.clearButton = ivClean;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
