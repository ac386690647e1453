package databinding;

import android.widget.EditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.custom.UnitEditText;

/** View binding of layout/fragment_oil, built by fee.OilFragmentBindingInflater. */
public final class FragmentOilBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final EditText remarkInput;
  public final LeftRightTextView typeRow;
  public final LeftRightTextView cardRow;
  public final LeftRightTextView otherRow;
  public final LeftRightTextView timeRow;
  public final RecyclerView photoList;
  public final UnitEditText unitPriceInput;
  public final UnitEditText plateInput;
  public final UnitEditText litresInput;
  public final UnitEditText amountInput;

  public FragmentOilBinding(NestedScrollView rootView, EditText remarkInput, LeftRightTextView typeRow, LeftRightTextView cardRow, LeftRightTextView otherRow, LeftRightTextView timeRow, RecyclerView photoList, UnitEditText unitPriceInput, UnitEditText plateInput, UnitEditText litresInput, UnitEditText amountInput) {
    this.rootView = rootView;
    this.remarkInput = remarkInput;
    this.typeRow = typeRow;
    this.cardRow = cardRow;
    this.otherRow = otherRow;
    this.timeRow = timeRow;
    this.photoList = photoList;
    this.unitPriceInput = unitPriceInput;
    this.plateInput = plateInput;
    this.litresInput = litresInput;
    this.amountInput = amountInput;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
