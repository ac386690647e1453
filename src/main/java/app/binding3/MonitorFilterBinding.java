package app.binding3;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the car filter list (a search bar over a list, in a drawer), looked up and
 * handed in by FragmentSimpleListBindingInflater.
 */
public final class MonitorFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView tipText;

  public MonitorFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit,
      @NonNull ImageView clearIcon,
      @NonNull ImageView searchIcon,
      @NonNull ImageView backIcon,
      @NonNull TextView summaryText,
      @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout emptyContainer,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.summaryText = summaryText;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The search bar's icon that shows whether the drawer is open. */
  @NonNull
  public ImageView getDrawerIcon() {
    return searchIcon;
  }
}
