package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the itinerary page (layout fragment_itinerary): the auto-load switch row, its label
 * and the list. ItineraryBindingInflater looks the views up.
 */
public final class ItineraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView autoLoadText;

  public ItineraryBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAction,
      @NonNull RecyclerView recyclerView, @NonNull TextView autoLoadText) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.recyclerView = recyclerView;
    this.autoLoadText = autoLoadText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
