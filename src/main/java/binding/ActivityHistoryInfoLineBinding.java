package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.historyline.map.HistoryInfoInflater;

/**
 * Track playback page (layout activity_history_info_line): the tab strip over the pages. Inflated
 * by HistoryInfoInflater.
 */
public final class ActivityHistoryInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The root, under the name the share popup anchors on. */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backTripBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityHistoryInfoLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView backTripBtn, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout recyclerViewContainer, @NonNull TextView title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.backBtn = backBtn;
    this.backTripBtn = backTripBtn;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return HistoryInfoInflater.INSTANCE.invoke(inflater);
  }
}
