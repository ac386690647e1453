package app.binding3;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_traffic, built by fee.TrafficBindingInflater. */
public final class TrafficFeeBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LeftRightTextView time;
  public final NestedScrollView scrollView;
  public final UnitEditText secondFeeEdit;
  public final UnitEditText fifthFeeEdit;
  public final UnitEditText firstFeeEdit;
  public final UnitEditText thirdFeeEdit;
  public final UnitEditText totalEdit;
  public final UnitEditText fourthFeeEdit;

  public TrafficFeeBinding(NestedScrollView rootView, LeftRightTextView time, NestedScrollView scrollView, UnitEditText secondFeeEdit, UnitEditText fifthFeeEdit, UnitEditText firstFeeEdit, UnitEditText thirdFeeEdit, UnitEditText totalEdit, UnitEditText fourthFeeEdit) {
    this.rootView = rootView;
    this.time = time;
    this.scrollView = scrollView;
    this.secondFeeEdit = secondFeeEdit;
    this.fifthFeeEdit = fifthFeeEdit;
    this.firstFeeEdit = firstFeeEdit;
    this.thirdFeeEdit = thirdFeeEdit;
    this.totalEdit = totalEdit;
    this.fourthFeeEdit = fourthFeeEdit;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
