package com.qc31.gd_gps.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_other, built by fee.OtherBindingInflater. */
public final class FragmentOtherBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LeftRightTextView ltvDate;
  public final NestedScrollView scrollView;
  public final UnitEditText uetFee;

  public FragmentOtherBinding(NestedScrollView rootView, LeftRightTextView ltvDate, NestedScrollView scrollView, UnitEditText uetFee) {
    this.rootView = rootView;
    this.ltvDate = ltvDate;
    this.scrollView = scrollView;
    this.uetFee = uetFee;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
