package app.binding3;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.qc31.gd_gps.custom.LeftRightTextView;

/** View binding of layout/fragment_car_fee, built by fee.CarFeeInflater. */
public final class FragmentCarFeeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LeftRightTextView carSelect;
  public final LeftRightTextView monthSelect;
  public final ViewPager2 pager;

  public FragmentCarFeeBinding(LinearLayout rootView, LeftRightTextView carSelect, LeftRightTextView monthSelect, ViewPager2 pager) {
    this.rootView = rootView;
    this.carSelect = carSelect;
    this.monthSelect = monthSelect;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
