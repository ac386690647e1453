package app.binding3;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.callbacks2.TeamAnalyzeBindingInflater;
import com.qc31.baselibrary.custom.MultipleStatusView;
import com.qc31.gd_gps.R;

/**
 * Binding for R.layout.activity_team_analyze, as app.callbacks2.TeamAnalyzeBindingInflater builds
 * it: the back row, the team list, two icons and the title of the current team level; and the
 * time row, the select icon and the page that TeamAnalyzeActivity binds.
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

  @NonNull
  public final RelativeLayout timeRl;

  @NonNull
  public final TextView titleTimeTv;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final MultipleStatusView pageView;

  public ActivityBindingTeam(@NonNull LinearLayout rootView, @NonNull LinearLayout llTeam,
      @NonNull RecyclerView recyclerView, @NonNull ImageView ivClear, @NonNull ImageView ivAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTeam = llTeam;
    this.recyclerView = recyclerView;
    this.ivClear = ivClear;
    this.ivAction = ivAction;
    this.tvTitle = tvTitle;
    this.timeRl = rootView.findViewById(R.id.time_rl);
    this.titleTimeTv = rootView.findViewById(R.id.title_time_tv);
    this.selectIv = rootView.findViewById(R.id.select_iv);
    this.pageView = rootView.findViewById(R.id.page_view);
  }

  @NonNull
  public static ActivityBindingTeam inflate(@NonNull LayoutInflater inflater) {
    return TeamAnalyzeBindingInflater.INSTANCE.invoke(inflater);
  }

  /** The page's hint: "no data" while no team is listed or no listed team has a car. */
  public void hint(boolean empty) {
    pageView.setText(empty ? pageView.getContext().getString(R.string.no_data) : "");
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
