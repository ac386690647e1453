package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.qc31.gd_gps.R;

/**
 * View binding of layout/activity_recent_oil2 as RecentOilActivity reads it; trlOilStats is the tab
 * bar inside indicator, under the name the view model's recentInfo takes it by.
 */
public final class ActivityRecentOil2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout titleBar;
  public final ImageView ivBack;
  public final LinearLayout llChooseCar;
  public final TextView tvCar;
  public final ImageView ivRight;
  public final TextView tvTimeStart;
  public final TextView tvTimeEnd;
  public final RecyclerView rvList;
  public final LinearLayout indicator;
  public final TabLayout trlOilStats;
  public final FrameLayout flOilNoData;

  private ActivityRecentOil2Binding(LinearLayout rootView) {
    this.rootView = rootView;
    titleBar = need(rootView, R.id.titleBar);
    ivBack = need(rootView, R.id.iv_back);
    llChooseCar = need(rootView, R.id.ll_choose_car);
    tvCar = need(rootView, R.id.tvCar);
    ivRight = need(rootView, R.id.iv_right);
    tvTimeStart = need(rootView, R.id.tvTimeStart);
    tvTimeEnd = need(rootView, R.id.tvTimeEnd);
    rvList = need(rootView, R.id.rvList);
    indicator = need(rootView, R.id.indicator);
    trlOilStats = need(indicator, R.id.tabLayout);
    flOilNoData = need(rootView, R.id.flOilNoData);
  }

  private static <T extends View> T need(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRecentOil2Binding inflate(LayoutInflater inflater) {
    return new ActivityRecentOil2Binding((LinearLayout) inflater.inflate(R.layout.activity_recent_oil2, null, false));
  }
}
