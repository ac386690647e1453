package binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of popup_cars (the cars popup). CarsPopup looks the views up itself and hands
 * them in.
 */
public final class CarsDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The plate search field (et_search). */
  @NonNull
  public final EditText searchText;

  /** The clear-search arrow (iv_arrow). */
  @NonNull
  public final ImageView arrowView2;

  /** The car list (rv_cars). */
  @NonNull
  public final RecyclerView drawableMenu;

  /** The state tabs (tab_layout). */
  @NonNull
  public final TabLayout groundingStatement;

  /** The search text view (tv_search). */
  @NonNull
  public final TextView searchButton;

  public CarsDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText searchText,
      @NonNull ImageView arrowView2, @NonNull RecyclerView drawableMenu,
      @NonNull TabLayout groundingStatement, @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.arrowView2 = arrowView2;
    this.drawableMenu = drawableMenu;
    this.groundingStatement = groundingStatement;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
