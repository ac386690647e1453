package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

/** View binding of layout/activity_car_arrears. */
public final class CarArrearsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LeftRightTextView nameView;
  public final LeftRightTextView plateView;
  public final LeftRightTextView startDayView;
  public final LeftRightTextView endDayView;
  public final LeftRightTextView resultView;

  private CarArrearsBinding(LinearLayout rootView, LeftRightTextView nameView, LeftRightTextView plateView, LeftRightTextView startDayView, LeftRightTextView endDayView, LeftRightTextView resultView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.plateView = plateView;
    this.startDayView = startDayView;
    this.endDayView = endDayView;
    this.resultView = resultView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarArrearsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CarArrearsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_arrears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarArrearsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.carArrearsName;
      LeftRightTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.carArrearsPlate;
      LeftRightTextView plateView = ViewBindings.findChildViewById(rootView, id);
      if (plateView == null) {
        break missingId;
      }
      id = R.id.carArrearsStart;
      LeftRightTextView startDayView = ViewBindings.findChildViewById(rootView, id);
      if (startDayView == null) {
        break missingId;
      }
      id = R.id.carArrearsEnd;
      LeftRightTextView endDayView = ViewBindings.findChildViewById(rootView, id);
      if (endDayView == null) {
        break missingId;
      }
      id = R.id.carArrearsResult;
      LeftRightTextView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }
      return new CarArrearsBinding((LinearLayout) rootView, nameView, plateView, startDayView, endDayView, resultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
