package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.CarBaseTextView;

/**
 * Older car info page (layout activity_car_info_old): the car chooser row, the info list and the
 * two photo lists with their headings. Constructor order as app.carinfo.ui.CarInfoBindingInflater
 * calls it.
 */
public final class ActivityOnlyCarInfoOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CarBaseTextView id3Text;
  @NonNull
  public final NestedScrollView scrollBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView recyclerView1;
  @NonNull
  public final RecyclerView recyclerView2;
  @NonNull
  public final TextView startTxt;
  @NonNull
  public final TextView startTxt1;

  public ActivityOnlyCarInfoOldBinding(@NonNull LinearLayout rootView,
      @NonNull CarBaseTextView id3Text, @NonNull NestedScrollView scrollBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TextView startTxt,
      @NonNull TextView startTxt1) {
    this.rootView = rootView;
    this.id3Text = id3Text;
    this.scrollBar = scrollBar;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.startTxt = startTxt;
    this.startTxt1 = startTxt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyCarInfoOldBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_car_info_old, null, false);
    int id = R.id.id3Text;
    CarBaseTextView id3Text = ViewBindings.findChildViewById(root, id);
    if (id3Text != null) {
      id = R.id.scrollBar;
      NestedScrollView scrollBar = ViewBindings.findChildViewById(root, id);
      if (scrollBar != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
          id = R.id.recyclerView1;
          RecyclerView recyclerView1 = ViewBindings.findChildViewById(root, id);
          if (recyclerView1 != null) {
            id = R.id.recyclerView2;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(root, id);
            if (recyclerView2 != null) {
              id = R.id.startTxt;
              TextView startTxt = ViewBindings.findChildViewById(root, id);
              if (startTxt != null) {
                id = R.id.startTxt1;
                TextView startTxt1 = ViewBindings.findChildViewById(root, id);
                if (startTxt1 != null) {
                  return new ActivityOnlyCarInfoOldBinding((LinearLayout) root, id3Text, scrollBar,
                      recyclerView, recyclerView1, recyclerView2, startTxt, startTxt1);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
