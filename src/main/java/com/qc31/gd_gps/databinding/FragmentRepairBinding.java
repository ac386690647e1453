package com.qc31.gd_gps.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/repair, built by fee.RepairBindingInflater. */
public final class FragmentRepairBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final LeftRightTextView operatorView;
  public final NestedScrollView scrollView;
  public final UnitEditText discountFeeView;
  public final UnitEditText laborFeeView;
  public final UnitEditText materialFeeView;
  public final UnitEditText otherFeeView;
  public final UnitEditText repairItemView;
  public final UnitEditText repairShopView;
  public final UnitEditText tollFeeView;
  public final UnitEditText totalView;

  public FragmentRepairBinding(NestedScrollView rootView, LeftRightTextView operatorView, NestedScrollView scrollView, UnitEditText discountFeeView, UnitEditText laborFeeView, UnitEditText materialFeeView, UnitEditText otherFeeView, UnitEditText repairItemView, UnitEditText repairShopView, UnitEditText tollFeeView, UnitEditText totalView) {
    this.rootView = rootView;
    this.operatorView = operatorView;
    this.scrollView = scrollView;
    this.discountFeeView = discountFeeView;
    this.laborFeeView = laborFeeView;
    this.materialFeeView = materialFeeView;
    this.otherFeeView = otherFeeView;
    this.repairItemView = repairItemView;
    this.repairShopView = repairShopView;
    this.tollFeeView = tollFeeView;
    this.totalView = totalView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
