package app.binding3;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.activity_team_analyze, as app.callbacks2.TeamAnalyzeBindingInflater builds
 * it: the back row, the team list, two icons and the title of the current team level.
 */
public final class ActivityBindingTeam implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final TextView tvTitle;

  public ActivityBindingTeam(@NonNull LinearLayout rootView, @NonNull LinearLayout llTeam,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivClear, @NonNull ImageView ivAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTeam = llTeam;
    this.recyclerView = recyclerView;
    this.ivClear = ivClear;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
