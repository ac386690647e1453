package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc31.gd_gps.R;

/**
 * View binding of layout/activity_oil_fee (the fuel fee photo form of
 * com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity): the date texts, the car chooser, back and
 * add-photo controls. One text shows the receipt date: the first one and each picked one.
 * The confirm editor and the photo list are bound by MultiViewBinding.bindEditor and
 * DualRecyclerBinding.bindFirstList.
 */
public final class ActivityOilFeeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final TextView pager;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView tvChooseBrand;
  @NonNull
  public final View back;
  @NonNull
  public final View addImage;

  public ActivityOilFeeBinding(@NonNull NestedScrollView rootView, @NonNull TextView pager,
      @NonNull TextView timeText, @NonNull TextView tvChooseBrand, @NonNull View back,
      @NonNull View addImage) {
    this.rootView = rootView;
    this.pager = pager;
    this.timeText = timeText;
    this.tvChooseBrand = tvChooseBrand;
    this.back = back;
    this.addImage = addImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOilFeeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_oil_fee, null, false);
    int id = R.id.pager;
    TextView pager = ViewBindings.findChildViewById(root, id);
    if (pager != null) {
      // The picked date (timeText) shows in the date row that the screen starts with today.
      TextView timeText = pager;
      id = R.id.tvChooseBrand;
      TextView tvChooseBrand = ViewBindings.findChildViewById(root, id);
      if (tvChooseBrand != null) {
        id = R.id.back;
        View back = ViewBindings.findChildViewById(root, id);
        if (back != null) {
          id = R.id.addImage;
          View addImage = ViewBindings.findChildViewById(root, id);
          if (addImage != null) {
            return new ActivityOilFeeBinding((NestedScrollView) root, pager, timeText,
                tvChooseBrand, back, addImage);
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: " + root.getResources().getResourceName(id));
  }
}
