package app.binding3;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_car_year, built by fee.CarYearBindingInflater. */
public final class CarYearFeeBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LeftRightTextView time;
  public final NestedScrollView scrollView;
  public final UnitEditText yearFeeEdit;

  public CarYearFeeBinding(NestedScrollView rootView, LeftRightTextView time, NestedScrollView scrollView, UnitEditText yearFeeEdit) {
    this.rootView = rootView;
    this.time = time;
    this.scrollView = scrollView;
    this.yearFeeEdit = yearFeeEdit;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
