package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the alarm count page (layout alarm_search): the title bar, its left action and the
 * list. AlarmSearchInflater looks the views up.
 */
public final class FragmentAlarmSearchInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView leftText;

  public FragmentAlarmSearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView leftText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
