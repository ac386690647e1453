package app.binding3;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_insure, built by fee.FragmentInsureBindingFactory. */
public final class FragmentInsureBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LeftRightTextView ll1;
  public final LeftRightTextView ll2;
  public final LeftRightTextView ll3;
  public final NestedScrollView scrollView;
  public final UnitEditText ue1;
  public final UnitEditText ue2;
  public final UnitEditText ue3;
  public final UnitEditText ue11;
  public final UnitEditText ue12;

  public FragmentInsureBinding(NestedScrollView rootView, LeftRightTextView ll1, LeftRightTextView ll2, LeftRightTextView ll3, NestedScrollView scrollView, UnitEditText ue1, UnitEditText ue2, UnitEditText ue3, UnitEditText ue11, UnitEditText ue12) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.scrollView = scrollView;
    this.ue1 = ue1;
    this.ue2 = ue2;
    this.ue3 = ue3;
    this.ue11 = ue11;
    this.ue12 = ue12;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
