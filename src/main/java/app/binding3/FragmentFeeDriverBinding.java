package app.binding3;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_fee_driver, built by fee.FeeDriverBindingInflater. */
public final class FragmentFeeDriverBinding implements ViewBinding {
  public final NestedScrollView a;

  public final LeftRightTextView b;
  public final LeftRightTextView c;
  public final NestedScrollView d;
  public final UnitEditText e;
  public final UnitEditText f;
  public final UnitEditText g;
  public final UnitEditText h;
  public final UnitEditText i;
  public final UnitEditText j;

  public FragmentFeeDriverBinding(NestedScrollView a, LeftRightTextView b, LeftRightTextView c, NestedScrollView d, UnitEditText e, UnitEditText f, UnitEditText g, UnitEditText h, UnitEditText i, UnitEditText j) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
  }

  @Override
  public NestedScrollView getRoot() {
    return a;
  }
}
